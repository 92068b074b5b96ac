/*
 * Builds a snackbar view showing a title, a formatted description and a left image, inflating its
 * layout and applying optional XML attributes in init. setAction binds one action to the root view
 * and to each of its three children. Each binding carries a pre-step that posts removeSnackbar for
 * the stored model, so tapping anywhere on the snackbar dismisses it and runs the action.
 * setSnackBarModel returns void, so unlike the other setters it cannot be chained.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.R;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarImageModel;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.inverce.mod.events.Event;

public class SnackbarDialogImage extends SnackbarDialog {
    private TextView descriptionTxt;
    private ImageView leftImageImg;
    /**
     * Package-private; stays null until init runs, and while it is null setAction binds nothing.
     */
    ViewGroup rootView;
    /**
     * Model passed to removeSnackbar; null if setSnackBarModel was never called.
     */
    private SnackbarImageModel snackBarModel;

    public SnackbarDialogImage(Context context) {
        super(context);
    }

    public SnackbarDialogImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnackbarDialogImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SnackbarDialogImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SnackbarDialogImage newInstance(Context context) {
        return new SnackbarDialogImage(context);
    }

    @Override
    public SnackbarDialogImage setTitle(String title) {
        return (SnackbarDialogImage) super.setTitle(title);
    }

    public SnackbarDialogImage setDescription(String description) {
        // The text goes through SpanUtils boldFromHtml instead of a plain setText, so markup in
        // the string changes the formatting; this needs descriptionTxt from init.
        SpanUtils.on(descriptionTxt).boldFromHtml(description).done();
        return this;
    }

    /**
     * Expects a drawable resource id.
     */
    public SnackbarDialogImage setImage(int image) {
        leftImageImg.setImageResource(image);
        return this;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        rootView = (ViewGroup) inflate(context, R.layout.snackbar_with_image, null);

        titleTxt = rootView.findViewById(R.id.l_title);
        descriptionTxt = rootView.findViewById(R.id.l_description);
        leftImageImg = rootView.findViewById(R.id.l_image);

        this.addView(rootView);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SnackbarDialogImage, 0, 0);
            String title = a.getString(R.styleable.SnackbarDialogImage_title_with_img);
            String description = a.getString(R.styleable.SnackbarDialogImage_description);
            // A result of -1 means the attribute is absent, and then the image from the layout is
            // kept.
            int leftImage = a.getResourceId(R.styleable.SnackbarDialogImage_left_image, -1);
            setText(titleTxt, title);
            setText(descriptionTxt, description);
            if(leftImage!=-1)
                leftImageImg.setImageResource(leftImage);
            a.recycle();
        }
    }

    public SnackbarDialogImage setAction(IAction action) {
        // Calling this before init binds nothing and still returns this for chaining.
        if (rootView != null) {
            // Each of the four views gets its own binding, so a click on any of them runs the
            // action together with the removal pre-step.
            ActionBindHelper.create().withRoot(rootView)
                    .bind(action, rootView, ActionWrapEditUtils.withPre((a, w, c) -> performDefaultAction()))
                    .bind(action, titleTxt, ActionWrapEditUtils.withPre((a, w, c) -> performDefaultAction()))
                    .bind(action, descriptionTxt, ActionWrapEditUtils.withPre((a, w, c) -> performDefaultAction()))
                    .bind(action, leftImageImg, ActionWrapEditUtils.withPre((a, w, c) -> performDefaultAction()));
        }
        return this;
    }


    private void performDefaultAction() {
        Event.Bus.post(SnackbarListener.class).removeSnackbar(snackBarModel);
    }

    public void setSnackBarModel(SnackbarImageModel snackBarModel) {
        this.snackBarModel = snackBarModel;
    }
}
