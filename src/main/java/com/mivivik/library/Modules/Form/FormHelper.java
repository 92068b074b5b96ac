/*
 * Builds the tappable consent and legal texts shown on form screens, and collects form field
 * values into request parameters. prepareWebParams walks the bound children of a view holder and
 * turns each tagged input view into a parameter keyed by its tag. The other helpers each rebuild a
 * TextView or a CheckBoxRegister label through the SpanUtils builder, mixing plain, colored or
 * bold string resources with clickable spans. A link tap either posts a NavigationRequest to a
 * special page on the UI thread, opens a browser or web dialog, or shows or dismisses an
 * InfoDialog.
 */
package com.mivivik.library.Modules.Form;

import com.mivivik.library.Utility.fonts.SpanUtils;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.Pages.CardBenefit.dialogs.WebViewDialog;
import com.mivivik.library.R;
import com.mivivik.library.Rest.WebParams;
import com.mivivik.library.Utility.UrlUtils;
import com.inverce.mod.core.IM;

/**
 * Static helpers with no fields, so each call works only on the views and dialogs passed in.
 */
public class FormHelper {

    /**
     * Only views with a non-null tag contribute, and that tag must be a String because it is cast
     * directly for the key; any other tag type throws ClassCastException. The type checks are
     * separate ifs rather than an else chain, so a view that is an instance of several listed
     * types is passed to param once per match, each time with the same key. Unlisted view types
     * add nothing, and an empty holder yields an empty WebParams.
     */
    public static WebParams prepareWebParams(BindViewHolder holder) {
        WebParams webParams = new WebParams();
        for (int i = 0; i < holder.children.size(); i++) {
            View view = holder.children.valueAt(i);
            if (view.getTag() == null) {
                continue;
            }
            if (view instanceof EditText) {
                webParams.param((String) view.getTag(), ((EditText) view).getText().toString());
            }

            if (view instanceof InputEditTextView) {
                webParams.param((String) view.getTag(), ((InputEditTextView) view).getText());
            }

            if (view instanceof FloatingLabelEditText) {
                webParams.param((String) view.getTag(), ((FloatingLabelEditText) view).getText());
            }

            // Plain checkboxes send the boolean as text, "true" or "false", while the two
            // CheckBoxRegister kinds below send "1" or "0".
            if (view instanceof CheckBox) {
                webParams.param((String) view.getTag(), "" + ((CheckBox) view).isChecked());
            }

            if (view instanceof CheckBoxRegister) {
                String checkbox = ((CheckBoxRegister) view).isChecked() ? "1" : "0";
                webParams.param((String) view.getTag(), checkbox);
            }

            if (view instanceof CheckBoxRegisterShort) {
                String checkbox = ((CheckBoxRegisterShort) view).isChecked() ? "1" : "0";
                webParams.param((String) view.getTag(), checkbox);
            }

            // The score is rounded up before truncating to int, so 3.2 is sent as "4" and 4.0
            // stays "4"; any fractional rating counts as the next whole star.
            if (view instanceof StarsView) {
                webParams.param((String) view.getTag(), "" + (int) Math.ceil((((StarsView) view).getScore())));
            }

        }

        return webParams;
    }

    /**
     * Replaces the checkbox label with a red asterisk, the first text part, a link to the
     * terms-of-use page, the third part, a link to the privacy-policy page and the closing part.
     * No space is added before the last part, so that resource must carry any leading spacing
     * itself.
     */
    public static void prepareRulesCheckbox(CheckBoxRegister chbx) {
        SpanUtils.on(chbx.getTextView())
                .setLinkColor(R.color.base_blue)
                .coloredText("*", R.color.obligatory_red)
                .space()
                .normalText(R.string.form_term_a1_part_1)
                .space()
                .clickableText(R.string.form_term_a1_part_2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View view) {
                        // Each link handler first calls overrideTextOnClickListener(true) on the
                        // checkbox, and only then hands the navigation to the UI executor from
                        // IM.onUi().
                        chbx.overrideTextOnClickListener(true);
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.TermsOfUse).go());
                    }
                })
                .space()
                .normalText(R.string.form_term_a1_part_3)
                .space()
                .clickableText(R.string.form_term_a1_part_4, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View view) {
                        chbx.overrideTextOnClickListener(true);
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go());
                    }
                })
                .normalText(R.string.form_term_a1_part_5)
                .done();
    }

    /**
     * Same shape as the rules checkbox but without the asterisk: the first link opens a fixed PDF
     * address in a WebViewDialog, and the second navigates to the privacy-policy page.
     */
    public static void prepareBenefitCheckbox(CheckBoxRegister chbx) {
        SpanUtils.on(chbx.getTextView())
                .setLinkColor(R.color.base_blue)
                .normalText(R.string.form_term_a2_part_1)
                .space()
                .clickableText(R.string.form_term_a2_part_2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View view) {
                        chbx.overrideTextOnClickListener(true);
                        // The dialog is created and shown directly inside the click handler, not
                        // posted through IM.onUi() like the page navigations.
                        WebViewDialog.newInstance("https://program.shop.example/regulamin.pdf", null, false).show();
                    }
                })
                .space()
                .normalText(R.string.form_term_a2_part_3)
                .space()
                .clickableText(R.string.form_term_a2_part_4, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View view) {
                        chbx.overrideTextOnClickListener(true);
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go());
                    }
                })
                .normalText(R.string.form_term_a2_part_5)
                .done();
    }

    /**
     * Sets the checkbox to checked before building its label, overwriting any earlier state each
     * time this runs. The label has the same asterisk-and-two-links shape as prepareRulesCheckbox,
     * plus a space before the final part.
     */
    public static void prepareLoginCheckbox(CheckBoxRegister chbx) {
        chbx.setStatusChecked(true);
        SpanUtils.on(chbx.getTextView())
                .coloredText("*", R.color.obligatory_red)
                .space()
                .setLinkColor(R.color.base_blue)
                .normalText(R.string.login_agreement_part1)
                .space()
                .clickableText(R.string.login_agreement_part2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View view) {
                        chbx.overrideTextOnClickListener(true);
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.TermsOfUse).go());
                    }
                })
                .space()
                .normalText(R.string.login_agreement_part3)
                .space()
                .clickableText(R.string.login_agreement_part4, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View view) {
                        chbx.overrideTextOnClickListener(true);
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go());
                    }
                })
                .space()
                .normalText(R.string.login_agreement_part5)
                .done();
    }

    /**
     * A null view is ignored. The first link opens the account address from UrlUtils in a browser
     * using the current activity, and the second navigates to the privacy policy. There is no
     * checkbox here, so no overrideTextOnClickListener call is made.
     */
    public static void prepareEnclosure(TextView tv) {
        if (tv == null) return;

        SpanUtils.on(tv)
                .setLinkColor(R.color.base_blue)
                .normalText(R.string.agreements_txt_prompt_part_1)
                .space()
                .clickableText(R.string.agreements_txt_prompt_part_2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        // The link does nothing when no account address is available, because the
                        // browser is opened only for a non-null value.
                        if (UrlUtils.getSmykAccountUrl() != null)
                            UrlUtils.openInBrowser(IM.activity(), UrlUtils.getSmykAccountUrl());
                    }
                })
                .space()
                .normalText(R.string.agreements_txt_prompt_part_3)
                .space()
                .clickableText(R.string.agreements_txt_prompt_part_4, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go());
                    }
                })
                .space()
                .normalText(R.string.agreements_txt_prompt_part_5)
                .done();
    }

    /**
     * Both bold links share one Runnable, so tapping either one fires the same ACTION_VIEW intent
     * for the fixed PDF address, started from IM.context() on the UI thread.
     */
    public static void prepareSmykProgram(TextView tv) {
        if (tv == null) return;
        Runnable r = () -> IM.context().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://program.shop.example/program-lojalnosciowy/regulamin.pdf")));

        SpanUtils.on(tv)
                .setLinkColor(R.color.base_blue)
                .boldText(R.string.smyk_program_confirm_text_1)
                .space()
                .clickableBoldText(R.string.smyk_program_confirm_text_2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        IM.onUi().execute(r);
                    }
                })
                .space()
                .boldText(R.string.smyk_program_confirm_text_3)
                .space()
                .clickableBoldText(R.string.smyk_program_confirm_text_4, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        IM.onUi().execute(r);
                    }
                })
                .space()
                .boldText(R.string.smyk_program_confirm_text_5)
                .done();
    }

    /**
     * Two-part text with the second part in green and no links.
     */
    public static void prepareBenefits(TextView tv) {
        if (tv == null) return;
        SpanUtils.on(tv)
                .normalText(R.string.register_in_program_more_benefits_part1)
                .space()
                .coloredText(R.string.register_in_program_more_benefits_part2, R.color.text_color_green)
                .done();
    }

    /**
     * Same as prepareBenefits, with a plain third part appended after a space.
     */
    public static void prepareBenefitsWithThreeParts(TextView tv) {
        if (tv == null) return;
        SpanUtils.on(tv)
                .normalText(R.string.register_in_program_more_benefits_part1)
                .space()
                .coloredText(R.string.register_in_program_more_benefits_part2, R.color.text_color_green)
                .space()
                .normalText(R.string.register_in_program_more_benefits_part3)
                .done();
    }

    /**
     * Builds the same spans, from the same string resources and with the same link actions, as
     * prepareEnclosure.
     */
    public static void prepareEnclosureLoginForm(TextView tv) {
        if (tv == null) return;
        SpanUtils.on(tv)
                .setLinkColor(R.color.base_blue)
                .normalText(R.string.agreements_txt_prompt_part_1)
                .space()
                .clickableText(R.string.agreements_txt_prompt_part_2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        if (UrlUtils.getSmykAccountUrl() != null)
                            UrlUtils.openInBrowser(IM.activity(), UrlUtils.getSmykAccountUrl());
                    }
                })
                .space()
                .normalText(R.string.agreements_txt_prompt_part_3)
                .space()
                .clickableText(R.string.agreements_txt_prompt_part_4, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go());
                    }
                })
                .space()
                .normalText(R.string.agreements_txt_prompt_part_5)
                .done();
    }

    /**
     * The single privacy-policy link first dismisses the passed dialog through dismissDialog,
     * which tolerates a null dialog, and then queues the navigation on the UI thread.
     */
    public static void prepareA1A2Unchecked(TextView tv, InfoDialog dialog) {
        if (tv == null) return;
        SpanUtils.on(tv)
                .setLinkColor(R.color.base_blue)
                .normalText(R.string.a1_a2_uncheck_part_1)
                .space()
                .clickableText(R.string.a1_a2_uncheck_part_2, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        dismissDialog(dialog);
                        IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go());
                    }
                })
                .space()
                .normalText(R.string.a1_a2_uncheck_part_3)
                .done();
    }

    /**
     * Writes a single plain text resource and builds no clickable span.
     */
    public static void prepareA1Unchecked(TextView tv, InfoDialog dialog) {
        if (tv == null) return;
        SpanUtils.on(tv)
                .setLinkColor(R.color.base_blue)
                .normalText(R.string.a1_uncheck)
                .done();
    }

    /**
     * Rebuilds the view from its current text, followed with no space by a clickable "more"
     * resource that shows the given dialog on the UI thread. Because the existing text is read
     * back, calling this again on the same view appends a second link. The dialog must be
     * non-null: the bound reference dialog::show is evaluated when the link is tapped and throws
     * NullPointerException on null.
     */
    public static void prepareShowMore(TextView tv, InfoDialog dialog) {
        if (tv == null) return;
        SpanUtils.on(tv)
                .setLinkColor(R.color.base_blue)
                .normalText(tv.getText().toString())
                .clickableText(R.string.more, new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        IM.onUi().execute(dialog::show);
                    }
                })
                .done();
    }

    /**
     * Package-private, so helpers in this package can close an InfoDialog without checking its
     * state: a null dialog is skipped and any exception thrown by dismiss is swallowed.
     */
    static void dismissDialog(InfoDialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // dialog may already be detached; nothing to do
            }
        }
    }
}
