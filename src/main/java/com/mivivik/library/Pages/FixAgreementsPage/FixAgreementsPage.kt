/*
 * Presents a form where the user answers yes or no to programme participation and to email, SMS
 * and a further agreement, enters personal details, and passes the result to
 * FixAgreementsViewModel. onCreateView inflates the layout, locks the navigation bar and wires the
 * "show more" dialogs. onViewCreated then attaches the view-model observers and the checkbox, date
 * and button listeners, which must run after inflation because they use requireView(). Changes to
 * the programme or SMS answer run updateDisplayLayout, which switches hints and shows or hides the
 * birth date and zip code fields. Confirm runs validateForm, which either submits or lists every
 * problem in a toast, and a success event leads to a dialog that navigates Home.
 */
package com.mivivik.library.Pages.FixAgreementsPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.CheckBoxRegister
import com.mivivik.library.Custom.view.InputEditTextView
import com.mivivik.library.Custom.view.ZipCodeListener
import com.mivivik.library.Modules.Form.FormHelper
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.CardBenefit.registerPage.DatePickerFragmentNew
import com.mivivik.library.Pages.FixAgreementsPage.model.FixAgreementsViewModel
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Validator
import com.mivivik.library.Utility.setVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FixAgreementsPage : BasePageFragment() {

    /**
     * Created lazily on first access, which is setupObservables during onViewCreated. It is scoped
     * to this fragment through ViewModelProvider(this), so it outlives view recreation while the
     * fragment stays.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FixAgreementsViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // container is passed only so the root's layout params resolve.
        val view = inflater.inflate(R.layout.page_fix_agreements, container, false)

        // With both bar buttons disabled and onBackPressed cancelling its token, the shown ways
        // off this page are the success dialog and the logout button.
        view.findViewById<SimpleNavigationBar>(R.id.page_fix_agreements_navigation_bar).apply {
            disableBackButton(true)
            disableBasketButton(true)
        }

        view.findViewById<TextView>(R.id.page_fix_agreements_smyk_program_text).apply {
            FormHelper.prepareSmykProgram(this)
        }

        // The three agreement "more" links and the withdraw-info link each get a show-more handler
        // bound to an InfoDialog built from its own term text.
        view.findViewById<TextView>(R.id.page_fix_agreements_email_agreement_text_more).apply {
            FormHelper.prepareShowMore(this, InfoDialog.create(R.string.form_term_c_email))
        }

        view.findViewById<TextView>(R.id.page_fix_agreements_sms_agreement_text_more).apply {
            FormHelper.prepareShowMore(this, InfoDialog.create(R.string.form_term_c_sms))
        }

        view.findViewById<TextView>(R.id.page_fix_agreements_d_agreement_text_more).apply {
            FormHelper.prepareShowMore(this, InfoDialog.create(R.string.form_term_d_more))
        }

        view.findViewById<TextView>(R.id.page_fix_agreements_withdraw_info_text).apply {
            FormHelper.prepareShowMore(this, InfoDialog.create(R.string.enclosure))
        }

        return view
    }

    /**
     * Observers are registered before listeners, so any event delivered on (re)observation finds
     * the dialog and toast wiring in place. Both steps rely on requireView(), which is valid only
     * once onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupObservables()
        setupViewsListeners()
    }

    private fun setupObservables() {
        // The dialog can be closed neither by the back key nor by an outside touch. Its only exit
        // is the OK action, which navigates Home.
        viewModel.formSuccessEvent.observe(viewLifecycleOwner) {
            InfoDialog.create()
                .setTitle(R.string.update_data)
                .setMessage(R.string.thank_you_for_updating_data)
                .setCancelableOnBackKey(false)
                .setCanceledOnTouchOutside(false)
                .setPositive(R.string.ok, object : IAction() {
                    override fun performAction(v: View?, wrapper: ActionWrapper) {
                        NavigationRequest.toPage(SpecialPage.Home).go()
                    }
                })
                .show()
        }
        viewModel.formFailureEvent.observe(viewLifecycleOwner) {
            // The failure payload is shown as-is in a TopToast, using the same extra arguments as
            // the validation-error toast in validateForm.
            TopToast.show(it, 0, 5000L)
        }
    }

    private fun setupViewsListeners() {
        // Every yes/no pair below follows one pattern. Checking one box unchecks its partner, and
        // unchecking a box checks it again, so a tap cannot clear a pair once an answer has been
        // chosen.
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes).setStatusChecked(true)
                    }
                    // The programme answer drives which fields are visible and required, so the
                    // layout is refreshed after each change.
                    updateDisplayLayout()
                }
            }

        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no)
            .apply {
                // Unlike the yes box, "no" is not accepted straight away. A confirmation dialog
                // decides the final state of both boxes.
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Leaving the program needs confirmation; the dialog's actions set the final state
                        InfoDialog.showLeaveSmykProgram(
                            object : IAction() {
                                // The first action keeps the user in the programme: yes is
                                // checked, no is cleared, and the layout is refreshed.
                                override fun performAction(v: View?, wrapper: ActionWrapper) {
                                    requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes).setStatusChecked(true)
                                    requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no).setStatusChecked(false)
                                    updateDisplayLayout()
                                }
                            },
                            object : IAction() {
                                // The second action commits leaving: yes is cleared, no is
                                // checked, and the layout is refreshed to hide the programme-only
                                // fields.
                                override fun performAction(v: View?, wrapper: ActionWrapper) {
                                    requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes).setStatusChecked(false)
                                    requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no).setStatusChecked(true)
                                    updateDisplayLayout()
                                }
                            }
                        )
                        // This clears the tap on "no" right away, so until the user answers the
                        // dialog the pair keeps its previous answer.
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no).setStatusChecked(false)
                        // If validation has already flagged the pair through the yes box, the no
                        // box is flagged too, so both halves show the error while no answer is
                        // committed.
                        if (requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes).hasError()) {
                            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no).setError()
                        }
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no).setStatusChecked(true)
                    }
                }
            }

        // The field is made non-focusable so tapping it never opens the keyboard. Instead the
        // click forces the soft input closed and opens the date picker, whose selection comes back
        // through onDateSet.
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
            .apply {
                edit.isFocusable = false
                edit.setOnClickListener {
                    UI.hideSoftInputForce()
                    DatePickerFragmentNew.newInstance().apply {
                        onDateSelected = this@FixAgreementsPage::onDateSet
                    }.show()
                }
            }

        // ZipCodeListener is given the same EditText it listens to, so it works on that field's
        // text as the user types.
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_zip_code_input)
            .apply {
                edit.addTextChangedListener(
                    ZipCodeListener(edit)
                )
            }

        // "Accept all" drives the email, SMS and d pairs. Checking it selects yes in each pair and
        // clears each no. Unchecking it only clears the three yes boxes and leaves the no boxes
        // untouched.
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_accept_all_checkbox)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    val acceptAllIsChecked = isChecked
                    if (acceptAllIsChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes).setStatusChecked(true)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes).setStatusChecked(true)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes).setStatusChecked(true)

                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_no).setStatusChecked(false)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_no).setStatusChecked(false)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_no).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes).setStatusChecked(false)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes).setStatusChecked(false)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes).setStatusChecked(false)

                    }
                    // The layout is refreshed because the SMS answer may have changed, and that
                    // answer controls whether the phone hint is marked required.
                    updateDisplayLayout()
                }
            }
        // The email answer does not change any field's visibility or hint, so this listener and
        // its partner do not call updateDisplayLayout.
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_no).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes).setStatusChecked(true)
                    }
                }
            }
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_no)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes).setStatusChecked(false)
                        // Choosing "no" for any agreement means not everything is accepted, so the
                        // accept-all box is cleared as well. The SMS and d "no" listeners do the
                        // same.
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_accept_all_checkbox).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_no).setStatusChecked(true)
                    }
                }
            }
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_no).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes).setStatusChecked(true)
                    }
                    // The SMS answer feeds isPhoneRequired, so both SMS listeners refresh the
                    // layout to update the phone hint.
                    updateDisplayLayout()
                }
            }
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_no)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes).setStatusChecked(false)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_accept_all_checkbox).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_no).setStatusChecked(true)
                    }
                    updateDisplayLayout()
                }
            }
        // The d agreement behaves like email: the pair is kept exclusive, and the layout is not
        // refreshed.
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_no).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes).setStatusChecked(true)
                    }
                }
            }
        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_no)
            .apply {
                setCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes).setStatusChecked(false)
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_accept_all_checkbox).setStatusChecked(false)
                    } else {
                        requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_no).setStatusChecked(true)
                    }
                }
            }

        requireView().findViewById<Button>(R.id.page_fix_agreements_logout).setOnClickListener {
            InfoDialog.showLogout()
        }

        requireView().findViewById<Button>(R.id.page_fix_agreements_confirm).setOnClickListener {
            validateForm()
        }
    }

    /**
     * The month is passed straight into Calendar.MONTH, which is zero-based, so the picker must
     * report months from 0. For example, (1990, 4, 7) becomes "1990-05-07".
     */
    private fun onDateSet(year: Int, month: Int, day: Int) {
        // Locale.US keeps the digits and separators as ASCII whatever the device locale is,
        // matching the yyyy-MM-dd text that Validator later checks.
        val format = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        )
        // Calendar.getInstance() starts from the current moment. Only the date fields are
        // overwritten, and the pattern ignores the time of day left over.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, day)
        }
        val date: Date = calendar.time

        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
            .apply {
                setText(format.format(date))
                // Picking a date clears any error that an earlier validateForm run left on the
                // field.
                setError(false)
            }
    }

    /**
     * This reads every input into FormData, then checks it and collects one message per line. Only
     * a run with no messages reaches viewModel.submitForm. Otherwise the page scrolls to the top
     * and shows all messages in a single toast.
     */
    private fun validateForm() {
        val data = FormData(
            firstName = requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_name_input).getText(),
            lastName = requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_last_name_input).getText(),
            phoneNumber = requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_phone_number_input).getText(),
            birthDate = requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input).getText(),
            zipCode = requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_zip_code_input).getText(),

            a2Agreement = FormDataHelper.yesNoOrNull(
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes),
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no)
            ),
            emailAgreement = FormDataHelper.yesNoOrNull(
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes),
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_no)
            ),
            smsAgreement = FormDataHelper.yesNoOrNull(
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes),
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_no)
            ),
            dAgreement = FormDataHelper.yesNoOrNull(
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes),
                requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_no)
            )
        )

        // The builder doubles as the error flag: the final isEmpty check decides between
        // submitting and reporting.
        val formErrorsStringBuilder = StringBuilder()

        // A null answer from yesNoOrNull is treated as "nothing selected". Both boxes of the pair
        // are flagged, and the message reads "<label> - <select one option>". The same check runs
        // for each of the four pairs.
        if (data.a2Agreement == null) {
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes)
                .setError()
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_no)
                .setError()
            formErrorsStringBuilder.append(
                getString(R.string.program_participation) + " - " +
                        getString(R.string.select_one_option)
            )
            formErrorsStringBuilder.appendLine()
        }
        if (data.emailAgreement == null) {
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_yes)
                .setError()
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_email_agreement_no)
                .setError()
            formErrorsStringBuilder.append(
                getString(R.string.email_agreement) + " - " +
                        getString(R.string.select_one_option)
            )
            formErrorsStringBuilder.appendLine()
        }
        if (data.smsAgreement == null) {
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes)
                .setError()
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_no)
                .setError()
            formErrorsStringBuilder.append(
                getString(R.string.sms_agreement) + " - " +
                        getString(R.string.select_one_option)
            )
            formErrorsStringBuilder.appendLine()
        }
        if (data.dAgreement == null) {
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_yes)
                .setError()
            requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_d_agreement_no)
                .setError()
            formErrorsStringBuilder.append(
                getString(R.string.d_agreement) + " - " +
                        getString(R.string.select_one_option)
            )
            formErrorsStringBuilder.appendLine()
        }

        // The first name is validated when the programme answer is yes or when anything was typed.
        // For example, an empty name with programme "no" passes, while "x" typed with programme
        // "no" is still checked.
        if (data.a2Agreement == true || data.firstName.isNotEmpty()) {
            if (!Validator.firstNameIsValid(data.firstName)) {
                formErrorsStringBuilder.append(getString(R.string.firstname_required))
                formErrorsStringBuilder.appendLine()

                requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_name_input)
                    .setError(true)
            }
        }
        if (data.a2Agreement == true || data.lastName.isNotEmpty()) {
            if (!Validator.lastNameIsValid(data.lastName)) {
                formErrorsStringBuilder.append(getString(R.string.lastname_required))
                formErrorsStringBuilder.appendLine()

                requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_last_name_input)
                    .setError(true)
            }
        }
        // The phone is required by a programme yes or an SMS yes, which matches the condition in
        // isPhoneRequired. Typed text is checked in any case.
        if (data.a2Agreement == true || data.smsAgreement == true || data.phoneNumber.isNotEmpty()) {
            if (!Validator.isPhoneNumberValid(data.phoneNumber)) {
                formErrorsStringBuilder.append(getString(R.string.incorrect_phone_number))
                formErrorsStringBuilder.appendLine()

                requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_phone_number_input)
                    .setError(true)
            }
        }
        // Birth date is checked only for programme members. The format check runs first, and the
        // adult check runs only on a well-formed date, so at most one date message is added.
        if (data.a2Agreement == true) {
            if (!Validator.birthDateIsValid(data.birthDate)) {
                formErrorsStringBuilder.append(getString(R.string.incorrect_date))
                formErrorsStringBuilder.appendLine()

                requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
                    .setError(true)
            } else if (!Validator.userIsAdult(data.birthDate)) {
                formErrorsStringBuilder.append(getString(R.string.programme_adult_users))
                formErrorsStringBuilder.appendLine()

                requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
                    .setError(true)
            }

        }
        // The zip code is checked only for programme members, since updateDisplayLayout shows that
        // field only then.
        if (data.a2Agreement == true) {
            if (!Validator.zipCodeIsValid(data.zipCode)) {
                formErrorsStringBuilder.append(getString(R.string.incorrect_zipcode))
                formErrorsStringBuilder.appendLine()

                requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_zip_code_input)
                    .setError(true)
            }
        }

        if (formErrorsStringBuilder.isEmpty()) {
            viewModel.submitForm(data)
        } else {
            // The scroll is posted so it runs after pending layout work on the ScrollView,
            // bringing the form's top into view next to the toast.
            requireView().findViewById<ScrollView>(R.id.page_fix_agreements_scrollview)
                .post {
                    requireView().findViewById<ScrollView>(R.id.page_fix_agreements_scrollview)
                        .scrollTo(0, 0)
                }
            // Each message ends with a line break, so the toast text carries a trailing newline.
            TopToast.show(formErrorsStringBuilder.toString(), 0, 5000L)
        }
    }

    /**
     * This recomputes everything that depends on the programme and SMS answers from the current
     * checkbox states rather than from any stored flag, so calling it repeatedly gives the same
     * result. Unlike the other helpers it is not private.
     */
    fun updateDisplayLayout() {
        val a2Data = isSmykProgram()
        val smsData = isPhoneRequired()
        requireView().findViewById<TextView>(R.id.page_fix_agreements_update_data_text)
            .setText(
                getString(if (a2Data) R.string.update_smyk_program_data else R.string.update_data)
            )
        // The underline under the title is shown only outside the programme, the inverse of the
        // birth date and zip code fields.
        requireView().findViewById<View>(R.id.page_fix_agreements_update_data_underline)
            .setVisible(!a2Data)
        // Each hint switches between a "required" and a plain variant, following the same
        // conditions validateForm uses to enforce the field. The phone hint follows smsData, and
        // the others follow a2Data.
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_name_input)
            .setHintText(
                getString(if (a2Data) R.string.hint_name_required else R.string.hint_name)
            )
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_last_name_input)
            .setHintText(
                getString(if (a2Data) R.string.hint_last_name_required else R.string.hint_last_name)
            )
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_phone_number_input)
            .setHintText(
                getString(if (smsData) R.string.hint_phone_number_required else R.string.hint_phone_number)
            )
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
            .setHintText(
                getString(if (a2Data) R.string.hint_birth_date_required else R.string.hint_birth_date)
            )
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_zip_code_input)
            .setHintText(
                getString(if (a2Data) R.string.hint_zip_code_required else R.string.hint_zip_code)
            )

        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
            .setVisible(a2Data)
        requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_zip_code_input)
            .setVisible(a2Data)

        // Hidden fields are emptied because FormData still reads birthDate and zipCode on submit.
        // Without this, values typed while in the programme would be sent after leaving it.
        if (!a2Data) {
            requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_birth_date_input)
                .setText("")
            requireView().findViewById<InputEditTextView>(R.id.page_fix_agreements_zip_code_input)
                .setText("")
        }
    }

    /**
     * Programme membership is read only from the yes box. Both an unanswered pair and a "no" count
     * as false.
     */
    private fun isSmykProgram(): Boolean {
        return requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes)
            .isChecked
    }

    /**
     * This is true when the user is in the programme or has agreed to SMS, the same two answers
     * that force the phone check in validateForm.
     */
    private fun isPhoneRequired(): Boolean {
        return requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_smyk_program_yes)
            .isChecked || requireView().findViewById<CheckBoxRegister>(R.id.page_fix_agreements_sms_agreement_yes)
            .isChecked
    }

    /**
     * The only action is to cancel the given token, and a null token does nothing.
     */
    override fun onBackPressed(token: CancellationToken?) {
        token?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = FixAgreementsPage()
    }

}

/**
 * Shows the same hint whether or not the field has focus or text.
 */
private fun InputEditTextView.setHintText(hint: String) = setShortHintText(false, hint, hint)
