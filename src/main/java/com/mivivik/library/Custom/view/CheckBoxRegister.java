/*
 * A custom checkbox row inflated from a layout, made of an image that shows the state, a text
 * label, and an optional "more" link that opens an info dialog. The state lives in status
 * (unchecked, checked or error) plus an isChecked flag. setStatus is the single path that updates
 * both and restyles the image, the label and the link colours. Taps on the image or the label
 * toggle the state and then notify the CheckChangeListener, whereas programmatic calls to
 * setStatus, setStatusChecked or setError never notify it. init must inflate the layout before
 * findViews, and findViews must run before the listeners and the attribute setters touch the
 * views.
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

public class CheckBoxRegister extends RelativeLayout {
    private TextView        textView;
    private ImageView       imageView;
    private TextView        moreTextView;
    private RelativeLayout  view;

    /**
     * Loaded once in init and swapped into the image view on each status change.
     */
    private Drawable checkedDrawable, uncheckedDrawable, errorDrawable;
    private String  moreInfoText;
    /**
     * One-shot flag: when it is set, the next label tap is swallowed and the flag clears itself.
     */
    private boolean overrideOnClick;
    private boolean isChecked;
    /**
     * When true, checking or unchecking leaves the label colour as configured instead of resetting
     * it to the default black.
     */
    private boolean isBenefitChbx;

    /**
     * Starts at 0, which equals UNCHECKED, although init itself assigns no image.
     */
    private int status;
    /**
     * These are the values setStatus acts on; any other value is stored but changes no styling.
     */
    public  static final int CHECKED    = 1;
    public  static final int UNCHECKED  = 0;
    public  static final int ERROR      = 2;

    private CheckChangeListener listener = null;
    public interface CheckChangeListener{
        void onCheckChange(CheckBoxRegister checkBox, boolean isChecked);
    }

    public CheckBoxRegister(Context context){
        super(context);
        init(context, null, -1, -1);
    }

    public CheckBoxRegister(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public CheckBoxRegister(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, -1);
    }

    public CheckBoxRegister(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes){
        inflate(context, R.layout.view_register_checkbox, this);

        IM.enableInEditModeForView(this);
        getDrawables(context);
        findViews();
        setListeners();

        // Attributes are read through the theme with no default style, so defStyle and defStyleRes
        // don't affect these values.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CheckBoxRegister, 0, 0);
        try{
            // The setters run in a fixed order: setText must come before setTextBold, which
            // rebuilds the label from its current text.
            setMoreText(a.getString(R.styleable.CheckBoxRegister_moreText));
            setMoreInfoText(a.getString(R.styleable.CheckBoxRegister_moreTextInfo));
            setMoreAvailable(a.getBoolean(R.styleable.CheckBoxRegister_showMoreInfo, false));
            setText(a.getString(R.styleable.CheckBoxRegister_textCheck));
            setTextColor(a.getColor(R.styleable.CheckBoxRegister_normalTextColor, ResourcesCompat.getColor(IM.context().getResources(), R.color.l_black_text, null)));
            centerText(a.getBoolean(R.styleable.CheckBoxRegister_centerText, false));
            setTextBold(a.getBoolean(R.styleable.CheckBoxRegister_textBold, false));
            isBenefitChbx = a.getBoolean(R.styleable.CheckBoxRegister_isBenefitCheckbox, false);
            // A size of 0 counts as unset and keeps the layout's size; any other value is applied
            // in pixels.
            float mTextSize = a.getDimension(R.styleable.CheckBoxRegister_textSize, 0);
            if(mTextSize != 0){
                setTextSize(mTextSize);
            }

        }finally {
            // The finally block recycles the TypedArray even if a setter throws.
            a.recycle();
        }
    }
    private void findViews(){
        textView        = (TextView) findViewById(R.id.view_register_checkbox_text);
        imageView       = (ImageView) findViewById(R.id.view_register_checkbox_image);
        moreTextView    = (TextView) findViewById(R.id.view_register_checkbox_text_more);
        view            = (RelativeLayout) findViewById(R.id.view_register_checkbox_view);
    }
    private void setListeners(){
        // Toggling treats ERROR like UNCHECKED, so from either state a tap checks the box. The
        // listener receives the new state after the styling has been applied.
        imageView.setOnClickListener(v -> {
            if(status == CHECKED){
                setStatus(UNCHECKED);
            }else {
                setStatus(CHECKED);
            }
            if(listener != null) listener.onCheckChange(this,isChecked());
        });
        textView.setOnClickListener(v -> {
            // Lets a caller handle one label tap itself without toggling the box.
            if(overrideOnClick){
                overrideOnClick = false;
                return;
            }
            if(status == CHECKED){
                setStatus(UNCHECKED);
            }else {
                setStatus(CHECKED);
            }
            if(listener != null) listener.onCheckChange(this,isChecked());
        });
        moreTextView.setOnClickListener(v -> InfoDialog.show(moreInfoText));
    }
    private void getDrawables(Context context){
        //noinspection ResourcesType
        checkedDrawable     = ResourcesCompat.getDrawable(context.getResources(), R.drawable.checked, null);
        uncheckedDrawable   = ResourcesCompat.getDrawable(context.getResources(), R.drawable.unchecked, null);
        errorDrawable       = ResourcesCompat.getDrawable(context.getResources(), R.drawable.checkbox_register_error, null);
    }
    //Auxiliary setX() methods
    public void setText(String string) {
        textView.setText(string);
    }
    public void setTextSize(float size){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }
    public void centerText(boolean center){
        if (center){
            textView.setGravity(Gravity.CENTER_VERTICAL);
            this.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
    public void setTextColor(int color){
        textView.setTextColor(color);
    }
    public void setTextBold(boolean bold){
        // In the layout preview the label keeps its plain style.
        if (isInEditMode()){
            return;
        }
        if (bold){
            SpanUtils.on(textView)
                    .boldText(textView.getText().toString())
                    .done();
        }else {
            SpanUtils.on(textView)
                    .normalText(textView.getText().toString())
                    .done();
        }
    }
    public void setMoreInfoText(String text){
        moreInfoText = text;
    }
    public void setMoreText(String text) {
        moreTextView.setText(text);
    }
    public void setMoreAvailable(boolean isAvailable) {
        UI.visible(moreTextView, isAvailable);
    }

    //public errors

    public void setError(){
        imageView.setImageDrawable(errorDrawable);
        setStatus(ERROR);
    }

    /**
     * Each case sets isChecked, hides the keyboard, and picks the image and colours. ERROR forces
     * red text even when isBenefitChbx is true.
     */
    public void setStatus(int status){
        this.status = status;
        switch (status){
            case CHECKED:
                setChecked(true);
                // Closes the soft keyboard for whichever view holds focus in the window, so
                // ticking a box after typing dismisses the keyboard.
                UI.hideSoftInput(getRootView().findFocus());
                imageView.setImageDrawable(checkedDrawable);
                if(!isBenefitChbx) {
                    textView.setTextColor(Util.getColor(R.color.l_black_text));
                }
                SpanUtils.on(textView).setLinkColor(R.color.base_blue);
                moreTextView.setTextColor(Util.getColor(R.color.base_blue));
                break;
            case UNCHECKED:
                setChecked(false);
                UI.hideSoftInput(getRootView().findFocus());
                imageView.setImageDrawable(uncheckedDrawable);
                if(!isBenefitChbx) {
                    textView.setTextColor(Util.getColor(R.color.l_black_text));
                }
                SpanUtils.on(textView).setLinkColor(R.color.base_blue);
                moreTextView.setTextColor(Util.getColor(R.color.base_blue));
                break;
            case ERROR:
                setChecked(false);
                UI.hideSoftInput(getRootView().findFocus());
                imageView.setImageDrawable(errorDrawable);
                textView.setTextColor(Util.getColor(R.color.l_warning_red));
                SpanUtils.on(textView).setLinkColor(R.color.l_warning_red);
                moreTextView.setTextColor(Util.getColor(R.color.l_warning_red));
                break;
        }
    }
    public boolean hasError(){
        return status == ERROR;
    }
    /**
     * Private, so isChecked changes only through setStatus and stays in step with status.
     */
    private void setChecked(boolean isChecked){
        this.isChecked = isChecked;
    }
    /**
     * Maps a boolean onto CHECKED or UNCHECKED, which also clears any error; it doesn't call the
     * listener.
     */
    public void setStatusChecked(boolean isChecked){
        if(isChecked){
            setStatus(CHECKED);
        }else{
            setStatus(UNCHECKED);
        }
    }

    //public getXXX methods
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
     * Must be set again before each label tap that should be swallowed, because the click handler
     * resets it.
     */
    public void overrideTextOnClickListener(boolean overrideOnClick) {
        this.overrideOnClick = overrideOnClick;
    }

    public void setCheckedChangeListener(CheckChangeListener listener){
        this.listener = listener;
    }
}
