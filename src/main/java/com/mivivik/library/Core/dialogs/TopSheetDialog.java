/*
 * Shows content as a sheet at the top of the screen. Every setContentView overload wraps the
 * content in a CoordinatorLayout whose FrameLayout is driven by TopSheetBehavior. show() expands
 * the sheet, and the behavior callback dismisses the dialog once the sheet is hidden or collapsed.
 * A short, nearly still tap on the touch-outside view cancels the dialog. setContentView must run
 * before show(), because only wrapInTopSheet assigns topSheetBehavior.
 */
package com.mivivik.library.Core.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mivivik.library.R;

import java.util.Calendar;

public class TopSheetDialog extends AppCompatDialog {

    /**
     * Replaced on each setContentView call; show() uses the latest one.
     */
    private TopSheetBehavior<FrameLayout> topSheetBehavior;

    /**
     * Sliding the sheet closed ends the dialog, so no collapsed sheet stays on screen.
     */
    private TopSheetBehavior.TopSheetCallback mTopSheetCallback =
            new TopSheetBehavior.TopSheetCallback() {
                @Override
                public void onStateChanged(View topSheet, int newState) {
                    // hidden (5) or collapsed (4)
                    if (newState == 5 || newState == 4) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(View topSheet, float slideOffset) {
                }
            };

    public TopSheetDialog(Context context) {
        // A theme of 0 means getThemeResId picks one.
        this(context, 0);
    }

    public TopSheetDialog(Context context, int theme) {
        super(context, getThemeResId(context, theme));
        // We hide the title bar for any style configuration.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected TopSheetDialog(
            Context context,
            boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        // The theme is not resolved here; the superclass gets the cancel settings directly.
        super(context, cancelable, cancelListener);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads route through wrapInTopSheet, with 0 or a null view meaning "not
        // given".
        super.setContentView(wrapInTopSheet(layoutResID, null, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window fills the screen, so the container, including the touch-outside area, can
        // span it instead of wrapping only the sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInTopSheet(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInTopSheet(0, view, params));
    }

    private View wrapInTopSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        final CoordinatorLayout container = (CoordinatorLayout) View.inflate(getContext(), R.layout.top_sheet_dialog, null);
        // A given view wins over a layout id. The layout is inflated against the container only
        // for its layout params and is then added to the sheet.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, container, false);
        }
        FrameLayout topSheet = container.findViewById(R.id.design_top_sheet);
        // The behavior is read from the sheet's layout params inside the CoordinatorLayout.
        topSheetBehavior = TopSheetBehavior.from(topSheet);
        topSheetBehavior.setTopSheetCallback(mTopSheetCallback);
        if (params == null) {
            topSheet.addView(view);
        } else {
            topSheet.addView(view, params);
        }
        container.findViewById(R.id.top_sheet_touch_outside).setOnTouchListener(new View.OnTouchListener() {
            // Limits for a press to count as a tap: under 10 px of movement on each axis and under
            // 1000 ms.
            int maxDistance = 10; // px
            int maxTime = 1000; // ms
            long time = 0;
            float pressX = 0.0F;
            float pressY = 0.0F;

            @Override
            public boolean onTouch(View view, MotionEvent mEvent) {
                if (TopSheetDialog.this.isShowing()) {
                    switch (mEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // On press, time holds a timestamp; on release it is reused as the
                            // press duration.
                            time = Calendar.getInstance().getTimeInMillis();
                            pressX = mEvent.getX();
                            pressY = mEvent.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // On release, pressX and pressY change from the start point to the
                            // distance moved.
                            time = Calendar.getInstance().getTimeInMillis() - time;
                            pressX = Math.abs(mEvent.getX() - pressX);
                            pressY = Math.abs(mEvent.getY() - pressY);
                            break;
                    }

                    // The check runs on every event. On a press, time is still a timestamp, far
                    // above maxTime, so the event is consumed. Example: release 300 ms after the
                    // press, moved 4 px and 6 px, so the dialog cancels.
                    if (time < maxTime && pressX < maxDistance && pressY < maxDistance) {
                        cancel();
                        return false;
                    }
                    // Drags and long presses are consumed, so they neither close the dialog nor
                    // pass through.
                    return true;
                }

                // Once the dialog is no longer showing, touches are not consumed.
                return false;
            }
        });
        return container;
    }

    @Override
    public void show() {
        // Must come before setState, since the sheet views only exist once the dialog has been
        // created and shown.
        super.show();
        // expanded
        topSheetBehavior.setState(3);
    }

    private static int getThemeResId(Context context, int themeId) {
        if (themeId == 0) {
            // If the provided theme is 0, then retrieve the dialogTheme from our theme
            TypedValue outValue = new TypedValue();
            // Uses the theme's bottomSheetDialogTheme attribute when it resolves, otherwise the
            // library's top sheet style.
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.Theme_Design_Light_TopSheetDialog;
            }
        }
        return themeId;
    }

    /**
     * Returns whether the window of the top sheet should close when the touch happens outside it.
     */
    private boolean shouldWindowCloseOnTouchOutside() {
        return true;
    }

}
