/*
 * A text view that fills a closed path behind its text. The path is rebuilt in onSizeChanged,
 * which also widens the right padding by half the height to keep the text clear of the right end.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mivivik.library.R;

/** Promo tape: text on a band whose right end is cut into an arrow point. */
public class ArrowView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.red));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setPadding(getPaddingLeft(), getPaddingTop(), h / 2 + getPaddingLeft(), getPaddingBottom());
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        // The right side runs in from each corner to a point half the height inside the edge, at
        // mid-height.
        path.lineTo(w - h / 2f, h / 2f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is drawn first, so the text is drawn over it.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
