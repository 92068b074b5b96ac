/*
 * Abstract RelativeLayout base for snackbar rows. Every constructor calls init, where subclasses
 * build their views and are expected to set titleTxt. setText skips null or empty text, so the
 * current label stays. setTitle renders the title as bold HTML through SpanUtils and returns this
 * for chaining.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.fonts.SpanUtils;

public abstract class SnackbarDialog extends RelativeLayout {

    protected TextView titleTxt;

    public SnackbarDialog(Context context) {
        super(context);
        init(context, null);
    }

    public SnackbarDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SnackbarDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SnackbarDialog(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    /**
     * Runs inside the base constructor, before subclass field initializers, so any subclass field
     * declared with an initializer is overwritten after init assigns it.
     */
    public abstract void init(Context context, AttributeSet attrs);

    protected void setText(TextView txt, String text) {
        if (!Util.nullOrEmpty(text)) {
            txt.setText(text);
        }
    }

    protected SnackbarDialog setTitle(String title) {
        SpanUtils
            .on(titleTxt)
            .boldFromHtml(title)
            .done();
        return this;
    }
}
