/*
 * Shows a three-stage order progress bar: a stage image plus labels for delivery, payment and
 * confirmation. The stage comes from the progress XML attribute, read once in init. Stages up to
 * and including the current one get black text, later ones light gray, and the image is the
 * matching progress drawable.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mivivik.library.R;

public class OrderProgressView extends LinearLayout {

    private ImageView progress;
    private TextView delivery;
    private TextView payment;
    private TextView confirm;

    private int colorBlack;
    private int colorGray;

    public OrderProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public OrderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public OrderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public OrderProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * findViews and setResources must run before setProgress, which uses both the views and the
     * cached colours.
     */
    private void init(Context context, AttributeSet attrs) {
        this.inflate(context, R.layout.view_order_progress, this);

        findViews();
        setResources();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OrderProgressView,
                0, 0);

        try {
            // Defaults to stage 1 when the attribute is absent.
            setProgress(a.getInt(R.styleable.OrderProgressView_progress, 1));
        } finally {
            a.recycle();
        }
    }

    private void findViews() {
        progress = findViewById(R.id.view_order_progress);
        delivery = findViewById(R.id.view_order_progress_stage_1);
        payment = findViewById(R.id.view_order_progress_stage_2);
        confirm = findViewById(R.id.view_order_progress_stage_3);
    }

    /**
     * Colours are resolved once here and reused by every setProgress branch.
     */
    private void setResources() {
        colorBlack = ResourcesCompat.getColor(getResources(), R.color.l_black_text, null);
        colorGray = ResourcesCompat.getColor(getResources(), R.color.gray_light, null);
    }

    /**
     * The parameter hides the field of the same name, hence this.progress for the image. Values
     * outside 1 to 3 match no case and leave the layout's own image and colours.
     */
    private void setProgress(int progress) {
        switch (progress) {
            case 1: {
                this.progress.setBackgroundResource(R.drawable.order_progress_1);
                delivery.setTextColor(colorBlack);
                payment.setTextColor(colorGray);
                confirm.setTextColor(colorGray);
                break;
            }
            // Stage 2: delivery and payment are black, and only confirmation stays gray.
            case 2: {
                this.progress.setBackgroundResource(R.drawable.order_progress_2);
                delivery.setTextColor(colorBlack);
                payment.setTextColor(colorBlack);
                confirm.setTextColor(colorGray);
                break;
            }
            // Stage 3 makes every label black.
            case 3: {
                this.progress.setBackgroundResource(R.drawable.order_progress_3);
                delivery.setTextColor(colorBlack);
                payment.setTextColor(colorBlack);
                confirm.setTextColor(colorBlack);
                break;
            }
        }
    }
}
