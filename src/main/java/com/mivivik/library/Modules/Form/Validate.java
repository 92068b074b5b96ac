/*
 * Validates the login, registration, contact, remind and review forms held in a BindViewHolder by
 * running PreConditions checks against view ids, passing one CancellationToken into each check.
 * Most forms combine every check result into a flag with the non-short-circuit | operator, so all
 * checks run. If any check returned true, showDialog displays the text gathered in the static
 * messageBuilder by appendMessage and then clears it. Boolean variants create their own token and
 * return true when it was not cancelled; void variants take the caller's token, which the caller
 * then reads.
 */
package com.mivivik.library.Modules.Form;

import android.widget.Toast;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

public class Validate {
    /**
     * Shared across every form and call: appendMessage adds to it, and showDialog resets it to
     * null after showing it, so text left unshown carries over to the next showDialog.
     */
    private static StringBuilder messageBuilder;
    /**
     * One PreConditions instance, created when the class loads, serves every form.
     */
    private static PreConditions preConditions=PreConditions.create();

    public static boolean form_login(BindViewHolder view) {
        CancellationToken cancellationToken = new CancellationToken();
        boolean clear=false;

        // Chaining with | rather than || makes the agreement check below run even when this one
        // already returned true, so both fields are checked in one pass.
        clear = preConditions.checkIfCredentialsAreValid(view,R.id.page_join_program_account_login_email,R.id.page_join_program_account_login_password,cancellationToken)
            | clear;

        clear = preConditions.checkIfAgreementChecked(view, R.id.l_login_agreement, cancellationToken, R.string.login_agreement_required) | clear;

        if (clear) {
            Validate.showDialog();
        }

        // The result comes from the token, not from clear: the checks receive the token, and the
        // form passes only if none of them cancelled it.
        return !cancellationToken.isCancel();
    }
    public static boolean form_login_floatedit(BindViewHolder view, BindViewHolder viewFormEdit) {
        CancellationToken cancellationToken = new CancellationToken();
        boolean clear=false;

        // Same flow as form_login, but the credentials are read from view while the agreement
        // checkbox is read from the separate viewFormEdit holder.
        clear = preConditions.checkIfFloatingCredentialsAreValid(view,
                R.id.page_login_without_register_mail,
                R.id.page_login_without_register_password,
                cancellationToken)
            | clear;
        clear = preConditions.checkIfAgreementChecked(viewFormEdit, R.id.l_login_agreement, cancellationToken, R.string.login_agreement_required) | clear;

        if (clear) {
            Validate.showDialog();
        }

        return !cancellationToken.isCancel();
    }
    /**
     * Checks only the agreement box held in viewFormEdit.
     */
    public static boolean form_login_floatPrivacyPolicy(BindViewHolder view, BindViewHolder viewFormEdit) {
        CancellationToken cancellationToken = new CancellationToken();
        boolean clear=false;

        clear = preConditions.checkIfAgreementChecked(viewFormEdit, R.id.l_login_agreement, cancellationToken, R.string.login_agreement_required) | clear;

        if (clear) {
            Validate.showDialog();
        }

        return !cancellationToken.isCancel();
    }



    /**
     * Caller-token variant: nothing is returned, and the outcome is left on cancellationToken for
     * the caller to read.
     */
    public static void form_login(BindViewHolder view, IAction action, ActionWrapper request, CancellationToken cancellationToken) {
        boolean clear=false;

        clear = preConditions.checkIfCredentialsAreValid(view,R.id.l_login,R.id.l_password,cancellationToken)
            | clear;

        clear = preConditions.checkIfAgreementChecked(view, R.id.l_login_agreement, cancellationToken, R.string.login_agreement_required) | clear;

        if(clear){
            Validate.showDialog();
        }
    }

    public static boolean form_register(BindViewHolder view) {
        CancellationToken cancellationToken = new CancellationToken();
        // The cast needs the child stored under l_term_c_email to be a CheckBoxRegisterShort; any
        // other view type throws ClassCastException here.
        CheckBoxRegisterShort visiblePrivacy = (CheckBoxRegisterShort) view.children.get(R.id.l_term_c_email);
        if (!visiblePrivacy.isChecked()) {
            boolean clear = false;

            //email
            clear = preConditions.checkIfEmailIsCorrect(view, R.id.l_email, cancellationToken) | clear;
            //password
            clear = preConditions.checkIfPasswordValid(view, R.id.l_password, cancellationToken) | clear;
            //password conf
            clear = preConditions.checkIfPasswordIsRepeated(view, R.id.l_password, R.id.l_password_repeat, cancellationToken) | clear;

            //agreement
            clear = preConditions.checkIfRegisterBoxChecked(view, R.id.l_term_a1, cancellationToken) | clear;
            if (clear) {
                Validate.showDialog();
            }
        } else {
            boolean clear = false;

            //email
            clear = preConditions.checkIfEmailIsCorrect(view, R.id.l_email, cancellationToken) | clear;
            //password
            clear = preConditions.checkIfPasswordValid(view, R.id.l_password, cancellationToken) | clear;
            //password conf
            clear = preConditions.checkIfPasswordIsRepeated(view, R.id.l_password, R.id.l_password_repeat, cancellationToken) | clear;

            //agreement
            clear = preConditions.checkIfRegisterBoxChecked(view, R.id.l_term_a1, cancellationToken) | clear;
            if (clear) {
                Validate.showDialog();
            }
        }
        return !cancellationToken.isCancel();
    }

    public static void form_register(BindViewHolder view, IAction action, ActionWrapper request, CancellationToken cancellationToken) {
        boolean clear = false;

        //email
        clear = preConditions.checkIfEmailIsCorrect(view, R.id.l_email, cancellationToken) | clear;
        //password
        clear = preConditions.checkIfPasswordValid(view, R.id.l_password, cancellationToken) | clear;
        //password conf
        clear = preConditions.checkIfPasswordIsRepeated(view, R.id.l_password, R.id.l_password_repeat, cancellationToken) | clear;

        //agreement
        clear = preConditions.checkIfRegisterBoxChecked(view, R.id.l_term_a1, cancellationToken) | clear;
        // Only when no check returned true does the request get a success navigation target
        // pointing at the Home special page; on failure, request is left untouched.
        if (clear) {
            Validate.showDialog();
        }else {
            request.set(ActionSendRequest.SUCCESS_NAV_TAG, NavigationRequest.toPage(SpecialPage.Home));
        }
    }

    /**
     * The name, email and message checks all run before any message is shown.
     */
    public static void form_contact(BindViewHolder view, IAction action, ActionWrapper request, CancellationToken cancellationToken) {

        boolean clear=false;

        //firstname_surname
        clear = preConditions.checkIfNameAndLastNameIsCorrect(view, R.id.l_surname, cancellationToken) | clear;
        //email
        clear = preConditions.checkIfEmailIsCorrect(view, R.id.l_email, cancellationToken) | clear;
        //message
        clear = preConditions.checkIfMessageIsCorrect(view, R.id.l_message, cancellationToken) | clear;

        if(clear){
            Validate.showDialog();
        }
    }


    public static void form_remind(BindViewHolder view, IAction createFormAction, ActionWrapper request, CancellationToken cancellationToken) {
        boolean clear=false;

        // The single email check decides whether the gathered message is shown.
        clear = preConditions.checkIfEmailIsCorrect(view, R.id.l_email, cancellationToken) | clear;
        if(clear){
            Validate.showDialog();
        }
    }

    /**
     * Unlike the other forms, this stops at the first check that returns true and shows that
     * field's fixed message, in the order title, text, stars; for example, when the text check
     * returns true, only form_review_need_text is shown, even if the star check would also return
     * true.
     */
    public static void form_review(BindViewHolder view, IAction action, ActionWrapper request, CancellationToken cancellationToken) {

        if(preConditions.checkIfNotEmpty(view, R.id.l_title, cancellationToken)) {
            Validate.showDialog(R.string.form_review_need_title);
            return;
        }
        if(preConditions.checkIfNotEmpty(view, R.id.l_review, cancellationToken)) {
            Validate.showDialog(R.string.form_review_need_text);
            return;
        }
        if(preConditions.checkIfNotZero(view, R.id.l_stars, cancellationToken)) {
            Validate.showDialog(R.string.form_review_need_rate);
        }
    }

    /**
     * Resolves the string through the application context and appends it; the first call after a
     * reset creates the builder with no leading newline, so adding A then B yields A, a newline,
     * then B.
     */
    public static void appendMessage(int resourceId){
        StringBuilder sb = messageBuilder;
        if(sb==null){
            messageBuilder = new StringBuilder();
        }else{
            messageBuilder.append("\n");
        }
        messageBuilder.append(IM.application().getString(resourceId));
    }

    public static void showDialog(){
        StringBuilder sb = messageBuilder;
        // Shows nothing when no text was gathered, and in that case leaves the builder as it is.
        if(sb!=null && !Util.nullOrEmpty(sb.toString())){
            TopToast.show(messageBuilder.toString(), Toast.LENGTH_SHORT,5000L);
            // Resetting here makes the next validation start with an empty message list.
            messageBuilder=null;
        }
    }

    /**
     * Shows one resource message directly, without reading or changing messageBuilder.
     */
    public static void showDialog(int message){
        TopToast.show(message, Toast.LENGTH_SHORT,5000L);
    }
}
