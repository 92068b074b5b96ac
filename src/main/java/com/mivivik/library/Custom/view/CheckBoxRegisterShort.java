/*
 * A custom checkbox row: an image that shows the state, a main text, and an optional "more" text
 * that opens an info dialog. The state lives in status (UNCHECKED, CHECKED or ERROR), and
 * isChecked is derived from it. Every change goes through setStatus, which swaps the image,
 * recolours the texts and link spans, and hides the soft keyboard. Taps on the image or the main
 * text toggle the state and then notify the listener; calls to setStatus from code never notify
 * it.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.inverce.mod.core.IM;

public class CheckBoxRegisterShort extends RelativeLayout {

    /**
     * Values for status. ERROR counts as unchecked, so isChecked() is false for both 0 and 2.
     */
    public static final int UNCHECKED = 0;
    public static final int CHECKED = 1;
    public static final int ERROR = 2;

    private RelativeLayout view;
    private TextView textView;
    private TextView moreTextView;
    private ImageView imageView;

    private Drawable checkedDrawable;
    private Drawable errorDrawable;
    private Drawable uncheckedDrawable;

    private CheckChangeListener listener = null;
    private String moreInfoText;


    private int status;
    /**
     * Mirrors status: only the CHECKED branch of setStatus sets it to true, and the other two
     * known codes set it to false.
     */
    private boolean isChecked;
    /**
     * When true, CHECKED and UNCHECKED keep the main text colour that came from XML or
     * setTextColor; ERROR still turns it red.
     */
    private boolean isBenefitChbx;
    /**
     * One-shot flag: the next tap on the main text is swallowed and clears the flag, so the box
     * does not toggle for that tap.
     */
    private boolean overrideOnClick;


    public CheckBoxRegisterShort(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public CheckBoxRegisterShort(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public CheckBoxRegisterShort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public CheckBoxRegisterShort(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * Order matters here. The layout must be inflated before findViews, and the views must exist
     * before listeners are attached and the XML values go through the setters below.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.inflate(context, R.layout.view_register_checkbox_short, this);

        getDrawables(context);
        findViews();
        setListeners();

        // Each getter falls back to its default argument when the attribute is absent, so a bare
        // tag gets a hidden more-text, uncentred text and the l_black_text colour.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CheckBoxRegister,
                0, 0);

        try {
            setMoreText(a.getString(R.styleable.CheckBoxRegister_moreText));
            setMoreInfoText(a.getString(R.styleable.CheckBoxRegister_moreTextInfo));
            setMoreAvailable(a.getBoolean(R.styleable.CheckBoxRegister_showMoreInfo, false));
            setText(a.getString(R.styleable.CheckBoxRegister_textCheck));
            setTextColor(a.getColor(R.styleable.CheckBoxRegister_normalTextColor, ResourcesCompat.getColor(IM.context().getResources(), R.color.l_black_text, null)));
            centerText(a.getBoolean(R.styleable.CheckBoxRegister_centerText, false));
            isBenefitChbx = a.getBoolean(R.styleable.CheckBoxRegister_isBenefitCheckbox, false);

            // getDimension returns pixels, hence the pixel unit in setTextSize. A value of 0 means
            // the attribute is absent, and the layout's own size stays; for example, 14sp at a
            // scale of 2 arrives as 28 and is applied as 28px.
            float textSize = a.getDimension(R.styleable.CheckBoxRegister_textSize, 0);
            if (textSize != 0)
                this.setTextSize(textSize);

            textSize = a.getDimension(R.styleable.CheckBoxRegister_moreTextSize, 0);
            if (textSize != 0)
                this.setMoreTextSize(textSize);
        } finally {
            // Recycled in finally, so the array is released even if a setter throws.
            a.recycle();
        }

    }

    private void findViews() {
        textView = findViewById(R.id.view_register_checkbox_text);
        imageView = findViewById(R.id.view_register_checkbox_image);
        moreTextView = findViewById(R.id.view_register_checkbox_text_more);
        view = findViewById(R.id.view_register_checkbox_view);
    }

    private void setListeners() {
        // Any state other than CHECKED, including ERROR, becomes CHECKED. The listener runs after
        // setStatus, so isChecked() already holds the new value.
        imageView.setOnClickListener(view -> {
            if (status == CHECKED)
                setStatus(UNCHECKED);
            else
                setStatus(CHECKED);
            if (listener != null)
                listener.onCheckChange(this, isChecked());
        });

        textView.setOnClickListener(view -> {
            // A pending override consumes this one tap and resets itself, leaving the state and
            // listener untouched.
            if (overrideOnClick) {
                overrideOnClick = false;
                return;
            }
            if (status == CHECKED)
                setStatus(UNCHECKED);
            else
                setStatus(CHECKED);
            if (listener != null)
                listener.onCheckChange(this, isChecked());
        });

        moreTextView.setOnClickListener(view -> {
            InfoDialog.show(moreInfoText);
        });
    }



    private void getDrawables(Context context) {
        checkedDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.checked, null);
        uncheckedDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.unchecked, null);
        errorDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.checkbox_register_error, null);
    }



    public void setText(String text) {
        this.textView.setText(text);
    }

    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setMoreTextSize(float size) {
        moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Only true has an effect; false leaves the gravity set by the layout.
     */
    public void centerText(boolean isCentered) {
        if (isCentered) {
            textView.setGravity(Gravity.CENTER_VERTICAL);
            this.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setMoreInfoText(String text) {
        moreInfoText = text;
    }

    public void setMoreText(String text) {
        this.moreTextView.setText(text);
    }

    public void setMoreAvailable(boolean isAvailable) {
        UI.visible(moreTextView, isAvailable);
    }

    /**
     * Puts the box into the error state (unchecked, red texts and links, error image) without
     * calling the listener.
     */
    public void setError() {
        imageView.setImageDrawable(errorDrawable);
        setStatus(ERROR);
    }

    /**
     * Stores the code, then applies the image, colours and isChecked for the three known codes.
     * Any other value is stored but changes nothing visible, and hasError() is false for it. Each
     * known case hides the keyboard of the focused view, and no listener is notified.
     */
    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case ERROR: {
                setChecked(false);
                UI.hideSoftInput(getRootView().findFocus());
                imageView.setImageDrawable(errorDrawable);
                // Red text regardless of isBenefitChbx.
                textView.setTextColor(Util.getColor(R.color.l_warning_red));

                SpanUtils.on(textView)
                        .setLinkColor(R.color.l_warning_red);
                moreTextView.setTextColor(Util.getColor(R.color.l_warning_red));
                break;
            }
            case CHECKED: {
                setChecked(true);
                UI.hideSoftInput(getRootView().findFocus());
                imageView.setImageDrawable(checkedDrawable);
                if (!isBenefitChbx)
                    textView.setTextColor(Util.getColor(R.color.l_black_text));

                SpanUtils.on(textView)
                        .setLinkColor(R.color.base_blue);
                moreTextView.setTextColor(Util.getColor(R.color.base_blue));
                break;
            }
            case UNCHECKED: {
                setChecked(false);
                UI.hideSoftInput(getRootView().findFocus());
                imageView.setImageDrawable(uncheckedDrawable);
                if (!isBenefitChbx)
                    textView.setTextColor(Util.getColor(R.color.l_black_text));

                SpanUtils.on(textView)
                        .setLinkColor(R.color.base_blue);
                moreTextView.setTextColor(Util.getColor(R.color.base_blue));
                break;
            }
        }
    }

    public boolean hasError() {
        return status == ERROR;
    }

    private void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Same as a tap but without the listener call; an ERROR box becomes CHECKED or UNCHECKED.
     */
    public void setStatusChecked(boolean checked) {
        if (checked)
            setStatus(CHECKED);
        else
            setStatus(UNCHECKED);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Arms the one-shot skip for the next main-text tap; passing false disarms it.
     */
    public void overrideTextOnClickListener(boolean isOverriden) {
        overrideOnClick = isOverriden;
    }

    public void setCheckedChangeListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    public interface CheckChangeListener {
        void onCheckChange(CheckBoxRegisterShort view, boolean isChecked);
    }
}
