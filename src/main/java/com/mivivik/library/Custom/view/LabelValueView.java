/*
 * A row of two texts, a label and its value, from the view_label_value layout; ConfirmPaymentView
 * creates one per payment method.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.R;

public class LabelValueView extends LinearLayout {

    private TextView labelView;
    private TextView valueView;


    public LabelValueView(Context context) {
        super(context);
        init(context);
    }

    public LabelValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public LabelValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LabelValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this and ignores attrs and style arguments, so the row's text is set
     * only through the two setters.
     */
    public void init(Context context) {
        this.inflate(context, R.layout.view_label_value, this);

        findViews();

    }

    private void findViews() {
        // The layout must provide children with ids label and value for the setters to reach.
        labelView = findViewById(R.id.label);
        valueView = findViewById(R.id.value);
    }

    public void setLabelTxt(String label) {
        labelView.setText(label);
    }

    public void setValueTxt(String value) {
        valueView.setText(value);
    }
}
