/*
 * Builds a compound control from an image button with a small text label laid out below it, both
 * created in code inside a RelativeLayout. Every constructor funnels into init, which reads the
 * ButtonText XML attributes when they are present and then applies the final layout params. Clicks
 * and tags set on the container are copied to both children, so tapping either one behaves like
 * tapping the whole control.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.R;

public class ButtonText extends RelativeLayout {

	private ImageButton button;
	private TextView text;

	public ButtonText(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public ButtonText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public ButtonText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle, 0);
	}


	public ButtonText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Protected so subclasses can extend the setup; it runs from inside the superclass
	 * constructor, before any subclass field initializers run.
	 */
	protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		button 	= new ImageButton(context);
		// The fixed id lets the label's BELOW rule, and subclasses, position views relative to the
		// button.
		button.setId(R.id.idBtIcImg);
		text 	= new TextView(context);

		addView(button);
		addView(text);

		button.setAdjustViewBounds(true);
		// The default label size is 9 sp; a text_font attribute later replaces it with a pixel
		// size.
		text.setTextSize(9);
		text.setGravity(Gravity.CENTER_HORIZONTAL);

		LayoutParams btParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams tParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tParams.addRule(BELOW, R.id.idBtIcImg);
		btParams.addRule(CENTER_HORIZONTAL);

		if(attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonText, defStyle, 0);

			// The same pb_width and pb_height values size both the button and the label; without
			// them the button wraps its content and the label spans the parent's width.
			btParams.width = ta.getDimensionPixelSize(R.styleable.ButtonText_pb_width, btParams.width);
			btParams.height = ta.getDimensionPixelSize(R.styleable.ButtonText_pb_height, btParams.height);
			tParams.width = ta.getDimensionPixelSize(R.styleable.ButtonText_pb_width, tParams.width);
			tParams.height = ta.getDimensionPixelSize(R.styleable.ButtonText_pb_height, tParams.height);
			tParams.topMargin = ta.getDimensionPixelSize(R.styleable.ButtonText_mt_top, tParams.topMargin);

			Drawable d = ta.getDrawable(R.styleable.ButtonText_image);
			if(d != null)
			button.setImageDrawable(d);
			String t = ta.getString(R.styleable.ButtonText_text);
			if(t != null)
			text.setText(t);

			// Paddings default to 0 px, so any side left unset ends up with no padding.
			int sl 		= ta.getDimensionPixelSize(R.styleable.ButtonText_pb_left, 0);
			int sr 		= ta.getDimensionPixelSize(R.styleable.ButtonText_pb_right, 0);
			int sb 		= ta.getDimensionPixelSize(R.styleable.ButtonText_pb_bottom, 0);
			int st 		= ta.getDimensionPixelSize(R.styleable.ButtonText_pb_top, 0);
			int ssl		= ta.getDimensionPixelSize(R.styleable.ButtonText_pt_left, 0);
			int ssr		= ta.getDimensionPixelSize(R.styleable.ButtonText_pt_right, 0);
			int ssbb	= ta.getDimensionPixelSize(R.styleable.ButtonText_pt_bottom, 0);
			int sstt	= ta.getDimensionPixelSize(R.styleable.ButtonText_pt_top, 0);
			// An unset colour, or a size of -1, leaves the label's defaults.
			int stcc	= ta.getColor(R.styleable.ButtonText_text_color, -1);
			int stss 	= ta.getDimensionPixelSize(R.styleable.ButtonText_text_font, -1);

			button.setPadding(sl, st, sr, sb);
			text.setPadding(ssl, sstt, ssr, ssbb);
			// hasValue is checked rather than comparing with -1, because -1 is also opaque white
			// and so a valid colour.
			if(ta.hasValue(R.styleable.ButtonText_text_color))
				text.setTextColor(stcc);
			if(stss != -1)
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, stss);

			// Recycled only after every attribute has been read.
			ta.recycle();
		}
		// add final params
		button.setLayoutParams(btParams);
		text.setLayoutParams(tParams);
		// A transparent background leaves only the image visible, without the default button
		// frame.
		button.setBackgroundResource(R.color.transparent);
	}

	@Override public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		// The guard skips forwarding when this is called before init has created the children.
		if (button != null && text != null) {
			button.setOnClickListener(l);
			text.setOnClickListener(l);
		}
	}

	public ImageButton getButton() {
		return button;
	}
	public TextView getText() {
		return text;
	}

	@Override public void setTag(Object tag) {
		super.setTag(tag);
		// Each child carries the same tag, so a listener that receives a child view can read the
		// tag directly.
		this.button.setTag(tag);
		this.text.setTag(tag);
	}
	@Override public void setTag(int key, Object tag) {
		super.setTag(key, tag);
		this.button.setTag(key, tag);
		this.text.setTag(key, tag);
	}

	public void setImage(int resId) {
		this.button.setImageResource(resId);
	}



}
