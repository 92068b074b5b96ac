/*
 * Builds the card benefit screen for logged-out users: login and register buttons, an agreements
 * link, and several text lines in which some parts are bold or tappable. findViews assembles each
 * line with a SpannableStringBuilder. It records the start offset before appending a fragment, so
 * that a style or click span covers exactly that fragment. Tappable fragments open a partner
 * offers web page, a benefits dialog or the help page. onResume redirects to the registered card
 * benefit page whenever the user is logged in, so this layout only stays visible while logged out.
 */
package com.mivivik.library.Pages.CardBenefit

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.dialogs.DialogCrmAggrements
import com.mivivik.library.Core.dialogs.DialogCrmBenefits
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User

class CrmCardBenefitPage : BenefitPageFragment(), View.OnClickListener {
    /**
     * Assigned in findViews. setListeners reads these buttons, so calling it before findViews
     * would throw an uninitialized property error.
     */
    private lateinit var loginButton: Button
    private lateinit var registerButton: Button
    private var progressBar: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_card_benefit_crm, container, false)
        NavBarUtils.on(this).setBottomBar().setMenu().commit()
        findViews(view)
        setListeners()

        return view
    }

    override fun findViews(mView: View) {
        super.findViews(mView)

        loginButton = mView.findViewById(R.id.page_card_benefit_button_login)
        registerButton = mView.findViewById(R.id.page_card_benefit_button_registe)
        // The agreements label opens its dialog through the parent fragment manager.
        mView.findViewById<TextView>(R.id.aggrementCheck).setOnClickListener {
            DialogCrmAggrements.show(parentFragmentManager)
        }

        val textViewTerms = mView.findViewById<TextView>(R.id.textView_line1)
        val textViewDetails = mView.findViewById<TextView>(R.id.textView_line2)
        val textViewLogin = mView.findViewById<TextView>(R.id.textView_line3)
        val textViewFaq = mView.findViewById<TextView>(R.id.faq_textview)

        // LinkMovementMethod is what delivers taps to ClickableSpans. The login line gets none
        // because it only has bold text.
        textViewTerms.movementMethod = LinkMovementMethod.getInstance()
        textViewDetails.movementMethod = LinkMovementMethod.getInstance()

        val ssb0 = SpannableStringBuilder()
        ssb0.append(getString(R.string.page_unlogged_line1_text1)).append(" ")

        // The offset is taken before appending, so the span starts at the fragment. For example,
        // if text1 plus its space is 11 characters, the bold runs from 11 to 11 plus the length of
        // text2.
        var startIndex = ssb0.length
        ssb0.append(getString(R.string.page_unlogged_line1_text2))
        // The exclusive end keeps the spaces and text appended afterwards outside the bold span.
        ssb0.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, ssb0.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        ssb0.append(" ").append(getString(R.string.page_unlogged_line1_text3)).append(" ")
        startIndex = ssb0.length
        ssb0.append(getString(R.string.page_unlogged_line1_text4))
        // Opens an authorized web view on the partner regulations address from AppConfig.
        ssb0.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                NavigationRequest.toPage(
                    AuthorizedWebviewPage.newInstance(
                        AppConfig.CRM_REGULATIONS_PARTNERS,
                        "Oferty Partnerów",
                        "",
                        true,
                        false
                    )
                ).go()
            }

            // Super applies the default link styling first, and the overrides then recolor the
            // text and drop the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_blue)
                ds.isUnderlineText = false
            }
        }, startIndex, ssb0.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // SpannedString stores an immutable copy of the finished text and its spans.
        textViewTerms.text = SpannedString(ssb0)

        val ssb1 = SpannableStringBuilder()
        ssb1.append(getString(R.string.page_unlogged_line2_text1)).append(" ")

        startIndex = ssb1.length
        ssb1.append(getString(R.string.page_unlogged_line2_text2))
        ssb1.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, ssb1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        ssb1.append(" ")
        startIndex = ssb1.length
        ssb1.append(getString(R.string.page_unlogged_line2_text3))
        ssb1.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                DialogCrmBenefits.show(parentFragmentManager)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_blue)
                ds.isUnderlineText = false
            }
        }, startIndex, ssb1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textViewDetails.text = SpannedString(ssb1)

        // This line only bolds its second fragment and ends with a trailing space. It has no
        // clickable part.
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.page_unlogged_line3_text1)).append(" ")

        startIndex = ssb.length
        ssb.append(getString(R.string.page_unlogged_line3_text2))
        ssb.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, ssb.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        ssb.append(" ")

        textViewLogin.text = SpannedString(ssb)


        textViewFaq.movementMethod = LinkMovementMethod.getInstance()
        val ssb2 = SpannableStringBuilder()
        ssb2.append(getString(R.string.faq_crm_textview1)).append(" ")

        startIndex = ssb2.length
        ssb2.append(getString(R.string.faq_crm_textview2))
        // Tapping the second FAQ fragment navigates to the help page.
        ssb2.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                NavigationRequest.toPage(SpecialPage.HELP).go()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_blue)
                ds.isUnderlineText = false
            }
        }, startIndex, ssb2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textViewFaq.text = SpannedString(ssb2)
    }

    override fun setListeners() {
        super.setListeners()
        loginButton.setOnClickListener(this)
        registerButton.setOnClickListener(this)
    }

    /**
     * Buttons are matched by reference against the views found in findViews.
     */
    override fun onClick(view: View) {
        if (view == loginButton) {
            NavigationRequest.toPage(SpecialPage.Login).go()
        } else if (view == registerButton) {
            NavigationRequest.toPage(SpecialPage.Register).go()
        }
    }

    /**
     * Runs on every resume, including a return from the login page. Once login succeeds, the user
     * is sent on to the CardBenefitRegistered page instead of seeing this one again.
     */
    override fun onResume() {
        super.onResume()
        if (User.getInstance().isLoggedIn) {
            NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go()
        }
    }

    override fun specialPage(): SpecialPage {
        return SpecialPage.CardBenefit
    }

    companion object {
        @JvmStatic
        fun newInstance(): CrmCardBenefitPage {
            return CrmCardBenefitPage()
        }
    }
}
