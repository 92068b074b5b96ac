/*
 * Extends ButtonText with a small badge label laid over one corner of the image button. Its init
 * runs the parent setup first, then reads the ButtonTextWithIcon attributes for corner, size,
 * colours and initial text. It adds the badge as the last child, so the badge draws above the
 * button. Click listeners and tags are forwarded to the badge as well as to the parent's children.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.mivivik.library.R;
import com.inverce.mod.core.Screen;

public class ButtonTextWithIcon extends ButtonText implements TextWatcher {

	/**
	 * Assigned in init, which runs inside the superclass constructor; the value set there survives
	 * only because this field has no initializer.
	 */
	private TextView counter;

	public ButtonTextWithIcon(Context context) {
		super(context);
	}

	public ButtonTextWithIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonTextWithIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ButtonTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super.init(context, attrs, defStyle, defStyleRes);

		// Defaults are 8 dp badge text, blue background, white text, and the bottom-left corner
		// (position 2).
		int textSize = Screen.dpToPx(8);
		int px = Screen.dpToPx(1);
		String def = "";

		int position = 2;
		int bg = Color.BLUE;
		boolean hasBg = false;
		int fg = Color.WHITE;

		if(attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonTextWithIcon, defStyle, 0);
			position 	= ta.getInt(R.styleable.ButtonTextWithIcon_icon_position, position);
			textSize 	= ta.getDimensionPixelSize(R.styleable.ButtonTextWithIcon_icon_font_size, textSize);
			bg 			= ta.getColor(R.styleable.ButtonTextWithIcon_icon_color_background, bg);
			// hasBg records whether the background colour was set explicitly; the oval is tinted
			// below only in that case.
			hasBg 		= ta.hasValue(R.styleable.ButtonTextWithIcon_icon_color_background);
			fg 			= ta.getColor(R.styleable.ButtonTextWithIcon_icon_color_foreground, fg);
			def 		= ta.getString(R.styleable.ButtonTextWithIcon_icon_text);

			ta.recycle();
		}

		this.counter = new TextView(context);

		// position: 0/1 align top, 2/3 align bottom; even align left, odd align right
		LayoutParams params = new LayoutParams(px * 27, LayoutParams.WRAP_CONTENT);
		if(position < 2) {
			params.addRule(ALIGN_TOP, R.id.idBtIcImg);
		} else {
			params.addRule(ALIGN_BOTTOM, R.id.idBtIcImg);
		}
		if(position % 2 == 0) {
			params.addRule(ALIGN_LEFT, R.id.idBtIcImg);
		} else {
			params.addRule(ALIGN_RIGHT, R.id.idBtIcImg);
		}

		// The negative left margin pushes the badge 16 dp past the button's left edge.
		params.leftMargin	= -16  * px;
		params.bottomMargin	= 3  * px;
		params.rightMargin	= 6  * px;

		counter.setLayoutParams(params);
		counter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		counter.setBackgroundColor(bg);
		counter.setTextColor(fg);
		counter.setGravity(Gravity.CENTER);
		counter.setPadding(px*2, px, px*2, px);
		// This replaces the solid colour set a few lines above with the oval drawable. mutate
		// gives this view its own drawable state, so the tint doesn't reach other views that load
		// the same resource.
		counter.setBackgroundResource(R.drawable.orange_oval_background);
		if(hasBg && counter.getBackground() != null) {
			counter.getBackground().mutate().setColorFilter(bg, PorterDuff.Mode.SRC_IN);
		}
		// The watcher callbacks below are empty, so registering it has no effect on the badge
		// text.
		counter.addTextChangedListener(this);
		counter.setText(def);

		addView(counter);
	}

	@Override public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		if (counter != null) {
			counter.setOnClickListener(l);
		}
	}

	public TextView getCounter() {
		return counter;
	}

	@Override public void setTag(Object tag) {
		super.setTag(tag);
		counter.setTag(tag);
	}

	@Override public void setTag(int key, Object tag) {
		super.setTag(key, tag);
		counter.setTag(key, tag);
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
	@Override public void afterTextChanged(Editable s) {}
}
