/*
 * Shows a cart icon with a badge holding the item count and opens the cart page when tapped. While
 * attached to a window it is registered on the event bus as a ProductCounterListener, so refresh,
 * sync and add-to-cart animation events reach it on the UI thread. refreshCount reads the locally
 * stored quantity. syncCount asks the server, stores the answer, and falls back to the stored
 * value on error. An optional action runs before each tap's navigation.
 */
package com.mivivik.library.Modules.NavigationBar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.AutoResizeTextView;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.im.linq.Linq;
import com.inverce.mod.events.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasketView extends FrameLayout implements ProductCounterListener {

    private ImageView imageView;
    private AutoResizeTextView countTv;

    private View basketView;

    /**
     * Set while a badge pulse is running and cleared when it ends or is cancelled. While it is
     * set, animateProductsCount does not start another pulse.
     */
    private boolean isLoading = false;

    /**
     * The last count taken from syncCount, passed on as oldCount. refreshCount reads it but never
     * updates it.
     */
    private int count = 0;

    private Runnable preNavigationAction;

    public BasketView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public BasketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public BasketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public BasketView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor nothing is inflated or looked up, so the child views stay null.
        if (isInEditMode()) return;

        inflate(context, R.layout.view_basket, this);

        findViews();

        basketView.setOnClickListener(v -> {
            if (preNavigationAction != null) {
                preNavigationAction.run();
            }

            // Only when the cart page is already shown is a clear-stack request issued first. The
            // cart navigation below runs in both cases.
            if (Page.isOnPage(-1, SpecialPage.Cart)) {
                NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go();
            }

            NavigationRequest.toPage(SpecialPage.Cart).go();
        });

        // Shows the stored count right away, without a network call.
        refreshCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Event.Bus.register(ProductCounterListener.class, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering on detach stops bus events from reaching a view that is no longer on
        // screen.
        Event.Bus.unregister(ProductCounterListener.class, this);
    }

    private void findViews() {
        basketView = findViewById(R.id.basket_view);
        imageView = (ImageView) findViewById(R.id.basket_view_image);
        countTv = (AutoResizeTextView) findViewById(R.id.basket_view_number);
    }


    @Override
    public void countChanged(int newCount, int oldCount) {
        // A positive count shows the number, while zero or a negative count hides the badge. Both
        // branches set the same background.
        if (newCount > 0) {
            countTv.setVisibility(View.VISIBLE);
            countTv.setText(String.valueOf(newCount));
            imageView.setBackgroundResource(R.drawable.new_basket);
        } else {
            countTv.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.new_basket);
        }
    }

    private void animateProductsCount() {
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.5f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.5f);
        // Scales the badge up to 1.5x over 500 ms, then back through one REVERSE repeat, about one
        // second in total.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(countTv, scaleXHolder, scaleYHolder);
        animator.setDuration(500);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isLoading = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Scale is reset to 1 because a cancelled pulse may stop while still enlarged.
                countTv.setScaleX(1.0f);
                countTv.setScaleY(1.0f);
                isLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A new animator is built on every call, but it is only started when no pulse is already
        // running.
        if (isLoading) {
            animator.cancel();
        } else {
            isLoading = true;
            animator.start();
        }
    }

    @Override
    public void refreshCount() {
        // Passes the stored quantity, with the last synced count as the old value.
        countChanged(SharedUtils.getCartProductsQuantity(), count);
    }

    @Override
    public void syncCount() {
        // The request runs on the io scheduler and its results are handled on the main thread,
        // where the views can be touched.
        Rest.getServiceRest2().getCartProductsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    SharedUtils.setCartProductsQuantity(response.getCount());
                    // countChanged must get the previous value before count is overwritten, so
                    // these two lines must stay in this order.
                    countChanged(response.getCount(), count);
                    count = response.getCount();
                }, e -> {
                    // On any error the locally stored quantity is shown instead, and count follows
                    // it.
                    int cartProductsQuantity = SharedUtils.getCartProductsQuantity();
                    countChanged(cartProductsQuantity, count);
                    count = cartProductsQuantity;
                });
    }

    @Override
    public void addToCartAnimate() {
        animateProductsCount();
    }

    public void setPreNavigationAction(Runnable preNavigationAction) {
        this.preNavigationAction = preNavigationAction;
    }
}
