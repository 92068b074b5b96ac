/*
 * Renders one loyalty-program registration form in a list row, validates its fields and reports
 * every edit back to the host as an updated `ActivateLoyaltyResponse`. `prepareListeners` wires up
 * the buttons, date picker and consent checkboxes, and `fillForm` loads the starting values and
 * attaches the text watchers. Both kinds of listener build a new snapshot from `localInputtedData`
 * with `copy`, store it and pass it to the callback, so each change sees the previous one. Until
 * `fillForm` has set that snapshot, the listeners change the UI but report nothing. `isValid` and
 * `getFormData` read the current widget state on demand.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Custom.view.ZipCodeListener
import com.mivivik.library.Modules.Form.FormHelper
import com.mivivik.library.Pages.CardBenefit.BenefitPageFragment
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse
import com.mivivik.library.Pages.CardBenefit.models.Gender
import com.mivivik.library.Pages.CardBenefit.registerPage.DatePickerFragmentNew
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Validator
import com.mivivik.library.databinding.ItemRegisterLoyaltyProgramFormBinding
import com.inverce.mod.core.IM

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegisterFormVH(val binding: ItemRegisterLoyaltyProgramFormBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Latest snapshot of the user's input. It is null until `fillForm` runs, so the
     * `?.copy(...)?.let` chains in every listener skip the update before then.
     */
    private var localInputtedData: ActivateLoyaltyResponse? = null

    /**
     * Receives the picker's result and writes it as "yyyy-MM-dd". `Calendar.MONTH` counts from
     * zero, so (1990, 0, 15) becomes "1990-01-15". The time of day left from `getInstance` is not
     * printed.
     */
    private fun onDateSet(year: Int, month: Int, day: Int) {
        // `Locale.US` keeps the digits in ASCII whatever the device locale, so `Validator` sees a
        // stable format.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val myCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        binding.lBirthdate.text = simpleDateFormat.format(myCalendar.time)
        // A date chosen from the picker clears any error left by an earlier `isValid` call.
        binding.lBirthdate.setError(false)
    }

    /**
     * Checks each field in a fixed order: name, surname, phone, birthdate, zip code, then the
     * required term. It marks each widget as in error or clear, and returns the messages joined by
     * newlines. An empty string means the form is valid. For example, an empty surname plus an
     * unchecked term gives two lines.
     */
    fun isValid(
    ): String {
        var errors = StringBuilder("")

        if (Validator.firstNameIsValid(binding.lName.text).not()) {
            binding.lName.setError(true)
            errors = errors.appendErrorMsg(R.string.firstname_required)
        } else {
            binding.lName.setError(false)
        }

        if (Validator.lastNameIsValid(binding.lSurname.text).not()) {
            binding.lSurname.setError(true)
            errors = errors.appendErrorMsg(R.string.lastname_required)
        } else {
            binding.lSurname.setError(false)
        }

        // Each field uses an if/else-if chain, so it adds at most one message. The empty check
        // comes first, so the format validator never sees empty text.
        if (binding.lPhoneNumber.text.isNullOrEmpty()) {
            binding.lPhoneNumber.setError(true)
            errors = errors.appendErrorMsg(R.string.phone_required)
        } else if (Validator.phoneNumberFormatIsValid(binding.lPhoneNumber.text.toString()).not()) {
            binding.lPhoneNumber.setError(true)
            errors = errors.appendErrorMsg(R.string.incorrect_phone_number)
        } else {
            binding.lPhoneNumber.setError(false)
        }

        if (binding.lBirthdate.text.isNullOrEmpty()) {
            binding.lBirthdate.setError(true)
            errors = errors.appendErrorMsg(R.string.birthday_required)
        } else if (Validator.dateIsValid(binding.lBirthdate.text).not()) {
            binding.lBirthdate.setError(true)
            errors = errors.appendErrorMsg(R.string.incorrect_date)
        } else if (Validator.userIsAdult(binding.lBirthdate.text).not()) {
            binding.lBirthdate.setError(true)
            errors = errors.appendErrorMsg(R.string.programme_adult_users)
        } else {
            binding.lBirthdate.setError(false)
        }

        if (binding.lZipCode.text.isNullOrEmpty()) {
            binding.lZipCode.setError(true)
            errors = errors.appendErrorMsg(R.string.zip_code_is_required)
        } else if (Validator.zipCodeIsValid(binding.lZipCode.text).not()) {
            binding.lZipCode.setError(true)
            errors = errors.appendErrorMsg(R.string.incorrect_zipcode)
        } else {
            binding.lZipCode.setError(false)
        }

        // Only `lTermA1` is required. A checked box calls `setStatus(1)`; an unchecked one calls
        // `setStatus(2)` and adds the agreement message.
        if (binding.lTermA1.isChecked) {
            binding.lTermA1.setStatus(1)
        } else {
            binding.lTermA1.setStatus(2)
            errors = errors.appendErrorMsg(R.string.rules_agreement_required)
        }

        return errors.toString()
    }

    /**
     * Puts a newline before a message only when the builder already has text, so the result has no
     * leading or trailing newline. It returns the same builder, so the reassignments in `isValid`
     * keep one instance.
     */
    private fun StringBuilder.appendErrorMsg(resLine: Int): StringBuilder {
        if (this.toString().isNotEmpty()) {
            this.append("\n")
        }

        // Resolves the resource through the application context from `IM`, not through the view's
        // context.
        this.append(IM.application().getString(resLine))

        return this
    }

    private fun checkDConsent(): Boolean {
        return binding.lTermD.isChecked
    }

    /**
     * Reads `lTermA1`, the same box that `isValid` requires.
     */
    private fun checkA2Consent(): Boolean {
        return binding.lTermA1.isChecked
    }

    private fun checkCEmailConsent(): Boolean {
        return binding.lTermCEmail.isChecked
    }

    private fun checkCSmsConsent(): Boolean {
        return binding.lTermCSms.isChecked
    }

    /**
     * Reads the widgets directly rather than `localInputtedData`. Gender is passed as the state of
     * the male radio button only.
     */
    fun getFormData() =
        BaseFormData(
            binding.lName.text,
            binding.lSurname.text,
            binding.lPhoneNumber.text,
            binding.lBirthdate.text,
            binding.lZipCode.text,
            binding.registerToLoyaltyProgramRadioMale.isChecked,
            checkDConsent(),
            checkA2Consent(),
            checkCEmailConsent(),
            checkCSmsConsent()
        )

    /**
     * Call once when the holder is set up. The callback receives every consent change made here.
     */
    fun prepareListeners(onUserInputtedData: (data: ActivateLoyaltyResponse) -> Unit) {
        binding.apply {
            closeBtn.setOnClickListener {
                // Passes `clearStack` a predicate that matches every page except
                // `BenefitPageFragment`.
                NavigationRequest.clearStack { it !is BenefitPageFragment }.go()
            }
            // The field cannot take focus, so the keyboard cannot edit it. Its value comes only
            // from the picker through `onDateSet`.
            lBirthdate.edit.isFocusable = false
            lBirthdate.edit.setOnClickListener {
                UI.hideSoftInputForce()
                DatePickerFragmentNew.newInstance()
                    .apply {
                        onDateSelected = ::onDateSet
                    }.show()
            }

            lZipCode.edit.addTextChangedListener(ZipCodeListener(lZipCode.edit))

            // Applies the master state to all four consent boxes. It then reports one combined
            // copy with all four flags set, so the host does not have to rely on four separate
            // updates.
            checkAllCheckboxes.setCheckedChangeListener { _, isChecked ->
                lTermA1.setStatusChecked(isChecked)
                lTermCEmail.setStatusChecked(isChecked)
                lTermCSms.setStatusChecked(isChecked)
                lTermD.setStatusChecked(isChecked)
                getInputtedData()?.copy(
                    consentA2Loyalty = isChecked,
                    consentCEmail = isChecked,
                    consentCSms = isChecked,
                    consentDDataProfiling = isChecked
                )?.let { updateInputtedData(it, onUserInputtedData) }
            }

            FormHelper.prepareBenefitCheckbox(lTermA1)
            FormHelper.prepareBenefits(registerToLoyaltyProgramMoreBenefits)

            // Clearing any single consent also clears the master box. Checking one does not
            // re-check the master, even when all four end up checked.
            lTermA1.setCheckedChangeListener { _, isChecked ->
                getInputtedData()?.copy(
                    consentA2Loyalty = isChecked
                )?.let { updateInputtedData(it, onUserInputtedData) }

                if (!isChecked) {
                    checkAllCheckboxes.setStatusChecked(false)
                }
            }

            lTermCEmail.setCheckedChangeListener { _, isChecked ->
                getInputtedData()?.copy(
                    consentCEmail = isChecked
                )?.let { updateInputtedData(it, onUserInputtedData) }

                if (!isChecked) {
                    checkAllCheckboxes.setStatusChecked(false)
                }
            }

            lTermCSms.setCheckedChangeListener { _, isChecked ->
                getInputtedData()?.copy(
                    consentCSms = isChecked
                )?.let { updateInputtedData(it, onUserInputtedData) }

                if (!isChecked) {
                    checkAllCheckboxes.setStatusChecked(false)
                }
            }

            lTermD.setCheckedChangeListener { _, isChecked ->
                getInputtedData()?.copy(
                    consentDDataProfiling = isChecked
                )?.let { userData ->
                    updateInputtedData(userData, onUserInputtedData)
                }

                if (!isChecked) {
                    checkAllCheckboxes.setStatusChecked(false)
                }
            }

            // Default selection. `fillForm` replaces it based on `data.gender`.
            registerToLoyaltyProgramRadioFemale.isChecked = true
        }
    }

    /**
     * Loads `data` into the widgets and makes it the base for later edits.
     * `startedConsentSettings` decides which optional consents are shown.
     */
    fun fillForm(
        data: ActivateLoyaltyResponse,
        startedConsentSettings: ActivateLoyaltyResponse,
        onUserInputtedData: (data: ActivateLoyaltyResponse) -> Unit
    ) {
        // Set before any watcher is attached, so the first edit already has a snapshot to copy
        // from.
        localInputtedData = data
        binding.apply {
            // Any gender other than `Gender.MALE.word`, including null, selects the female radio
            // button.
            if (data.gender == Gender.MALE.word) {
                registerToLoyaltyProgramRadioMale.isChecked = true
            } else {
                registerToLoyaltyProgramRadioFemale.isChecked = true
            }
            lName.text = data.firstName
            // The watcher is attached after the initial text is set, so that text is assigned
            // before the watcher exists. Each edit copies only `firstName` into the snapshot.
            lName.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    getInputtedData()
                        ?.copy(firstName = editable.getStringFromEditable())
                        ?.let { newData ->
                            updateInputtedData(newData, onUserInputtedData)
                        }
                }
            })
            lSurname.text = data.lastName
            lSurname.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    getInputtedData()
                        ?.copy(lastName = editable.getStringFromEditable())
                        ?.let { newData ->
                            updateInputtedData(newData, onUserInputtedData)
                        }
                }
            })
            lBirthdate.text = data.birthDate
            // Picker results written by `onDateSet` reach the snapshot through this watcher.
            lBirthdate.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    getInputtedData()
                        ?.copy(birthDate = editable.getStringFromEditable())
                        ?.let { newData ->
                            updateInputtedData(newData, onUserInputtedData)
                        }
                }
            })
            lPhoneNumber.text = data.mobile
            lPhoneNumber.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    getInputtedData()
                        ?.copy(mobile = editable.getStringFromEditable())
                        ?.let { newData ->
                            updateInputtedData(newData, onUserInputtedData)
                        }
                }
            })
            lZipCode.text = data.zipCode
            // This is the second watcher on this field, after the `ZipCodeListener` added in
            // `prepareListeners`. It stores the text as it reads after that change.
            lZipCode.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    getInputtedData()
                        ?.copy(zipCode = editable.getStringFromEditable())
                        ?.let { newData ->
                            updateInputtedData(newData, onUserInputtedData)
                        }
                }
            })

            // The required term is always visible. Only its checked state comes from `data`.
            lTermA1.setStatusChecked(data.consentA2Loyalty)

            // Consents already granted at start are hidden
            lTermCEmail.apply {
                // The box is hidden when this consent was already granted at the start, but its
                // checked state still follows `data`. For example, with `consentCEmail` true in
                // both objects the box is hidden and checked.
                UI.visible(this, startedConsentSettings.consentCEmail.not())
                setStatusChecked(data.consentCEmail)
            }

            lTermCSms.apply {
                UI.visible(this, startedConsentSettings.consentCSms.not())
                setStatusChecked(data.consentCSms)
            }

            lTermD.apply {
                UI.visible(this, startedConsentSettings.consentDDataProfiling.not())
                setStatusChecked(data.consentDDataProfiling)
            }
        }
    }

    /**
     * Turns a null `Editable` into "" so the copied field is never null.
     */
    private fun Editable?.getStringFromEditable() = this?.toString() ?: ""

    /**
     * Stores the new snapshot before notifying the host. This way the next listener, or a callback
     * that reads back, builds on the latest values.
     */
    private fun updateInputtedData(
        newData: ActivateLoyaltyResponse,
        onUserInputtedData: (data: ActivateLoyaltyResponse) -> Unit
    ) {
        localInputtedData = newData
        onUserInputtedData.invoke(newData)
    }

    private fun getInputtedData(): ActivateLoyaltyResponse? = localInputtedData
}
