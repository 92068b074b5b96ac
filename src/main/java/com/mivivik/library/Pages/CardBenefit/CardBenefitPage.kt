/*
 * Shows a swipeable carousel of loyalty benefit slides with page-indicator dots and two buttons
 * whose destination depends on whether the user is logged in. onCreateView inflates the layout,
 * configures the navigation bar, looks up views and attaches click listeners, then binds an
 * adapter built from the shared slide list. findViews has to run before setListeners, because the
 * listeners are attached to the buttons it finds. The click handler tells the two buttons apart by
 * reference.
 */
package com.mivivik.library.Pages.CardBenefit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.CardBenefit.adapters.ViewPagerAdapter
import com.mivivik.library.Pages.CardBenefit.models.SlideElement
import com.mivivik.library.Pages.CardBenefit.registerPage.ActivationPage
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.google.android.material.tabs.TabLayout

class CardBenefitPage : BenefitPageFragment(), View.OnClickListener {
    /**
     * Each view reference stays null until findViews runs inside onCreateView, which is why later
     * uses check for null first.
     */
    private var viewPager: ViewPager? = null
    private var joinButton: Button? = null
    private var haveCardButton: Button? = null
    private var dotsView: TabLayout? = null
    private var progressBar: View? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_card_benefit, container, false)
        NavBarUtils.on(this).setBottomBar().setMenu().commit()
        findViews(view)
        setListeners()

        // A new adapter is built each time the view is created, but it is fed the companion list,
        // which every instance of the page shares.
        viewPagerAdapter = ViewPagerAdapter(sliderElements)
        if (viewPager != null) {
            viewPager!!.setAdapter(viewPagerAdapter)

            if (dotsView != null) {
                // Linking after setAdapter lets the tab layout create one dot per adapter page,
                // which is four with the current slide list.
                dotsView!!.setupWithViewPager(viewPager)
            }
        }
        return view
    }

    override fun findViews(mView: View) {
        super.findViews(mView)

        viewPager = mView.findViewById<View>(R.id.page_card_benefit_view_pager) as ViewPager
        joinButton = mView.findViewById<View>(R.id.page_card_benefit_button_join) as Button
        haveCardButton = mView.findViewById<View>(R.id.page_card_benefit_button_have_card) as Button
        dotsView = mView.findViewById<View>(R.id.page_card_tab_layout) as TabLayout
        progressBar = mView.findViewById<View>(R.id.page_card_benefit_progress_bar)
    }

    override fun setListeners() {
        super.setListeners()
        if (haveCardButton != null) {
            haveCardButton!!.setOnClickListener(this)
        }
        if (joinButton != null) {
            joinButton!!.setOnClickListener(this)
        }
    }

    /**
     * Logged-out users always go to the account page, and the flag tells which button was pressed:
     * true for the have-card button, false for join. Logged-in users go to card activation or to
     * loyalty program registration instead.
     */
    override fun onClick(view: View) {
        if (view == haveCardButton) {
            if (User.getInstance().isLoggedIn) {
                NavigationRequest.toPage(ActivationPage.newInstance()).go()
            } else {
                NavigationRequest.toPage(SmykAccountPage.newInstance(true)).go()
            }
        } else if (view == joinButton) {
            if (User.getInstance().isLoggedIn) {
                NavigationRequest.toPage(RegisterToLoyaltyProgramPage.newInstance()).go()
            } else {
                NavigationRequest.toPage(SmykAccountPage.newInstance(false)).go()
            }
        }
    }

    /**
     * Returns the same CardBenefit tag as CrmCardBenefitPage.
     */
    override fun specialPage(): SpecialPage {
        return SpecialPage.CardBenefit
    }


    companion object {
        @JvmStatic
        fun newInstance(): CardBenefitPage {
            return CardBenefitPage()
        }

        /**
         * Slides are listed in display order. They all use the same title string and differ only
         * in drawable and subtitle, and each passes -1 as its last argument.
         */
        val sliderElements: List<SlideElement> = listOf<SlideElement>(
            SlideElement(
                R.string.benefit_title, R.drawable.voucher1,
                R.string.benefit_subtitle_0, -1
            ),
            SlideElement(
                R.string.benefit_title, R.drawable.loyal1,
                R.string.benefit_subtitle_1, -1
            ),
            SlideElement(
                R.string.benefit_title, R.drawable.loyal2,
                R.string.benefit_subtitle_2, -1
            ),
            SlideElement(
                R.string.benefit_title, R.drawable.loyal3,
                R.string.benefit_subtitle_3, -1
            )
        )
    }
}
