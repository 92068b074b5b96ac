/*
 * Custom RelativeLayout that inflates a navigation bar into itself and offers chained setters for
 * a title and a left and a right slot, each slot being an icon plus a text label. Every
 * constructor runs init, which inflates the layout, wires ActionGoBack to the left icon and caches
 * the child views the setters use. Text setters swap a slot between its label and its icon, and
 * asClose moves the go-back wiring to the right slot.
 */
package com.mivivik.library.Modules.MiviVikNavigation.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class TopNavBar extends RelativeLayout {
	TextView title, actionRightText, actionLeftText;
	ImageView titleImage, actionLeft, actionRight;
	private View rootView;

	public TopNavBar(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public TopNavBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public TopNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	public TopNavBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	@SuppressWarnings("ConstantConditions")
	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// With this as a non-null root, inflate attaches the layout to the bar and returns the bar
		// itself, so rootView refers to this view.
		rootView = inflate(context, R.layout.module_soup_navigation, this);
		// ActionGoBack is wired to the left icon by default, so a bar built with no further calls
		// already has that action.
		ActionBindHelper.create()
				.withRoot(this)
				.setWrapData(null, null, null)
				.bind(new ActionGoBack(), R.id.mod_nav_primary_action, null);

		actionLeft = findViewById(R.id.mod_nav_primary_action);
		actionLeftText = findViewById(R.id.mod_nav_primary_text);

		actionRight = findViewById(R.id.mod_nav_secondary_action);
		actionRightText = findViewById(R.id.mod_nav_secondary_text);

		titleImage = findViewById(R.id.mod_nav_image_title);
		title = findViewById(R.id.mod_nav_title);

		UI.visible(actionLeft, true, true);
	}

	public TopNavBar darkClose() {
		return asClose(R.drawable.icon_x_dark);
	}

	public TopNavBar asClose() {
		return asClose(R.drawable.icon_x);
	}

	/**
	 * Shared by darkClose and asClose, which differ only in the icon. It wires ActionGoBack to
	 * both right-slot views, hides the left icon and shows the right one, leaving a single close
	 * control.
	 */
	private TopNavBar asClose(int closeIcon) {
		ActionBindHelper.create()
				.withRoot(this)
				.setWrapData(null, null, null)
				.bind(new ActionGoBack(), R.id.mod_nav_secondary_text, null)
				.bind(new ActionGoBack(), R.id.mod_nav_secondary_action, null);

		actionRight.setImageResource(closeIcon);
		UI.visible(actionLeft, false, true);
		UI.visible(actionRight, true, true);
		return this;
	}

	public ImageView getPrimary() {
		return actionLeft;
	}

	public ImageView getSecondary() {
		return actionRight;
	}

	public TextView getRightText() {
		return actionRightText;
	}

	public TextView getLeftText() {
		return actionLeftText;
	}

	public TextView getTitle() {
		return title;
	}

	public TopNavBar setTitle(int title) {
		this.title.setText(title);
		return this;
	}

	public TopNavBar setTitle(String title) {
		this.title.setText(title);
		return this;
	}

	/**
	 * An id of 0 means no text: setRightText(0) hides the label and keeps its old text, while any
	 * non-zero id is shown and applied.
	 */
	public TopNavBar setRightText(int text) {
		UI.visible(actionRightText, text != 0, true);

		if (text != 0) {
			actionRightText.setText(text);
		}
		return this;
	}

	/**
	 * Unlike the int overload, null is still passed to setText, so the label is hidden and
	 * cleared.
	 */
	public TopNavBar setRightText(String text) {
		UI.visible(actionRightText, text != null, true);

		actionRightText.setText(text);
		return this;
	}

	/**
	 * Left label and left icon exclude each other: a non-zero id shows the label and hides the
	 * icon, and 0 shows the icon again without touching the text.
	 */
	public TopNavBar setLeftText(int text) {
		UI.visible(actionLeftText, text != 0, true);
		UI.visible(actionLeft, text == 0, true);

		if (text != 0) {
			actionLeftText.setText(text);
		}
		return this;
	}

	public TopNavBar setLeftText(String text) {
		UI.visible(actionLeftText, text != null, true);
		UI.visible(actionLeft, text == null, true);

		actionLeftText.setText(text);
		return this;
	}

	/**
	 * The same listener goes on icon and label, so a tap on either one triggers it.
	 */
	public TopNavBar setLeftAction(View.OnClickListener onClickListener) {
		actionLeft.setOnClickListener(onClickListener);
		actionLeftText.setOnClickListener(onClickListener);
		return this;
	}

	public TopNavBar setRightAction(View.OnClickListener onClickListener) {
		actionRightText.setOnClickListener(onClickListener);
		actionRight.setOnClickListener(onClickListener);
		return this;
	}

	public TopNavBar setLeftBtn(int drawable) {
		actionLeft.setImageResource(drawable);
		UI.visible(actionLeft, true);
		return this;
	}

	public TopNavBar setRightBtn(int drawable) {
		actionRight.setImageResource(drawable);
		UI.visible(actionRight, true);
		return this;
	}

	public TopNavBar setTransparentBackground() {
		// Only the inner module_content view loses its background, not the bar itself.
		rootView.findViewById(R.id.module_content).setBackgroundColor(Color.TRANSPARENT);
		return this;
	}
}
