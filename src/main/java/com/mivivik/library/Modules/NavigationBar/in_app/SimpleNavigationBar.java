/*
 * Compound navigation header view. Each constructor inflates the same layout into this FrameLayout
 * and runs init, which caches the child views, binds the back image to ActionGoBack and applies
 * the XML attributes. After construction, the public setters change the visibility, text, logo
 * image and click handling of the cached children.
 */
package com.mivivik.library.Modules.NavigationBar.in_app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class SimpleNavigationBar extends FrameLayout {
    private BasketView basketView;
    private TextView title;
    private ImageView logo;
    private ImageView goBackButton;
    private View bottomLine;
    private ImageView settings;
    private TextView resetTv;

    public SimpleNavigationBar(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SimpleNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SimpleNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public SimpleNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.module_navigation_simple, this);

        // Must run after inflate and before the attribute setters below, because those setters
        // dereference the cached child views.
        findViews();

        // Skipped in the layout editor preview, where isInEditMode is true, so the action binding
        // runs only in the real app.
        if (!isInEditMode()) {
            ActionBindHelper.create().withRoot(this)
                    .bind(new ActionGoBack(), R.id.go_back_image, null);
        }

        // Without XML attributes the views keep the layout's own state. When an attribute is
        // absent, the bottom line and back button are shown and the settings icon and reset button
        // are hidden.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleNavigationBar, defStyleAttr, defStyleRes);

            setBottomLineVisible(typedArray.getBoolean(R.styleable.SimpleNavigationBar_showBottomLine, true));
            setTitle(typedArray.getString(R.styleable.SimpleNavigationBar_title));
            showSettings(typedArray.getBoolean(R.styleable.SimpleNavigationBar_showSettingIcon, false));
            hideBasket(typedArray.getBoolean(R.styleable.SimpleNavigationBar_hideBasket, false));
            hideGoBackButton(typedArray.getBoolean(R.styleable.SimpleNavigationBar_hideGoBackButton, false));
            showResetButton(typedArray.getBoolean(R.styleable.SimpleNavigationBar_showReset, false));

            // The TypedArray is returned to the system here, so it must not be read after this
            // line.
            typedArray.recycle();
        }

        hideBasket(true);
    }

    private void findViews() {
        bottomLine = findViewById(R.id.separator);
        title = findViewById(R.id.navigation_title);
        logo = findViewById(R.id.navigation_logo);
        goBackButton = findViewById(R.id.go_back_image);
        settings = findViewById(R.id.settings_image);
        resetTv = findViewById(R.id.navigation_reset);
    }

    public void showSettings(boolean show) {
        UI.visible(settings, show);
    }

    public void setBottomLineVisible(boolean visible) {
        UI.visible(bottomLine, visible);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Takes a string resource id rather than the text itself.
     */
    public void setTitle(int id) {
        this.title.setText(id);
    }

    public void hideGoBackButton(boolean hide) {
        UI.visible(goBackButton, !hide);
    }

    public void showResetButton(boolean show) {
        UI.visible(resetTv, show);
    }

    /**
     * Takes a View visibility constant such as View.GONE, unlike the boolean toggles above.
     */
    public void setTitleVisibility(int visibility) {
        this.title.setVisibility(visibility);
    }

    public void setLogoVisibility(int visibility) {
        this.logo.setVisibility(visibility);
    }

    public void setLogoResource(int resId) {
        this.logo.setImageResource(resId);
    }

    public void setLogoDrawable(Drawable drw) {
        this.logo.setImageDrawable(drw);
    }

    public void setBackListener(OnClickListener listener) {
        goBackButton.setOnClickListener(listener);
    }

    public void setResetListener(OnClickListener listener) {
        resetTv.setOnClickListener(listener);
    }

    public ImageView getSettings() {
        return settings;
    }

    /**
     * Only changes clickability. View.setOnClickListener makes a view clickable again, so a later
     * setBackListener call undoes this.
     */
    public void disableBackButton(boolean disable) {
        goBackButton.setClickable(!disable);
    }

    public void hideBasket(boolean b) {}
    public void disableBasketButton(boolean b) {}
}
