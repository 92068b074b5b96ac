/*
 * Searches down from a ceiling size until the text, laid out at the inner width, fits the inner
 * height and line limit. The ceiling is the size from XML or setTextSize, and each change of text,
 * size or dimensions restarts the search from it.
 */
package com.mivivik.library.Utility;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text (down to a minimum size, in sp) until the text fits its bounds.
 */
public class AutoResizeTextView extends AppCompatTextView {
    /**
     * Ceiling in pixels; set only by the constructor and setTextSize, never by the shrinking.
     */
    private float maxTextSize;
    private float minTextSizePx;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        setMinTextSize(8);
    }

    public void setMinTextSize(float minTextSizeSp) {
        minTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSizeSp, getResources().getDisplayMetrics());
        resizeText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        resizeText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) resizeText();
    }

    private void resizeText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // While the superclass constructor sets the initial text, maxTextSize is still 0, so that
        // early onTextChanged call stops here.
        if (width <= 0 || height <= 0 || maxTextSize <= 0 || getText() == null) return;
        // A copy, so trial sizes never change the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSizePx && !fits(paint, size, width, height)) size = Math.max(minTextSizePx, size - 1);
        // The superclass setter in pixels bypasses the override, which would otherwise make the
        // shrunk size the new ceiling.
        if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private boolean fits(TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).build();
        // With one line allowed, the whole text's unwrapped width must also fit the inner width.
        return layout.getHeight() <= height && layout.getLineCount() <= getMaxLines()
                && (getMaxLines() > 1 || paint.measureText(getText().toString()) <= width);
    }
}
