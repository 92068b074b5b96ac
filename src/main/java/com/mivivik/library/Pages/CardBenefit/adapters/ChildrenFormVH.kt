/*
 * Drives one child entry form in a RecyclerView: it checks the fields, reads them into a Children
 * model and fills them back in. Reading does not check validity, so callers must validate first,
 * and reading also empties the form. Date picker results arrive through onDateSet, which writes a
 * yyyy-MM-dd string into the birth date field and clears its error mark.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.CardBenefit.models.Children
import com.mivivik.library.Pages.CardBenefit.models.Gender
import com.mivivik.library.R
import com.mivivik.library.Utility.Validator
import com.mivivik.library.Utility.ErrorMessageUtils.appendErrorMsg
import com.mivivik.library.databinding.ItemChildrenFormBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class ChildrenFormVH(val binding: ItemChildrenFormBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Runs all three checks rather than stopping at the first failure, marking each failing field
     * and showing one joined message. Returns true only if the name passes Validator, a birth date
     * is present and consent is checked.
     */
    fun isValid(): Boolean {
        var isCorrect = true
        val finalErrorMsg = StringBuilder()
        with(binding) {

            if (!Validator.firstNameIsValid(dialogAddChildName.text.toString())) {
                appendErrorMsg(finalErrorMsg, R.string.firstname_required_long)
                dialogAddChildName.setError(true)
                isCorrect = false
            } else dialogAddChildName.setError(false)

            if (itemChildrenFormBirthDate.text.toString().isEmpty()) {
                itemChildrenFormBirthDate.setError(true)
                appendErrorMsg(finalErrorMsg, R.string.incorrect_date_or_age)
                isCorrect = false
            }

            if (!lTermE.isChecked) {
                // 2 marks the consent toggle as erroneous
                lTermE.setStatus(2)
                appendErrorMsg(finalErrorMsg, R.string.agrement_required)
                isCorrect = false
            }

            if (!isCorrect) {
                TopToast.show(finalErrorMsg.toString(), 0, 5000L)
            }
        }
        return isCorrect
    }

    /**
     * Gender falls back to FEMALE whenever the boy radio is unchecked. The form is cleared after
     * reading, so a second call returns an empty child.
     */
    fun getChildDataForm(): Children {
        val result = Children()
        result.firstName = binding.dialogAddChildName.text.toString()
        binding.dialogAddChildBoyRadio.isChecked
        result.birthDate = binding.itemChildrenFormBirthDate.text.toString()
        result.gender = if (binding.dialogAddChildBoyRadio.isChecked) Gender.MALE.word else Gender.FEMALE.word
        result.consent = binding.lTermE.isChecked

        clearChildDataForm()
        return result
    }

    private fun clearChildDataForm() {
        with(binding) {
            itemChildrenFormBirthDate.setText("")
            dialogAddChildName.setText("")
            lTermE.setStatusChecked(false)
        }
    }

    fun setChildDataForm(data: Children) {
        with(binding) {
            dialogAddChildName.setText(data.firstName)
            itemChildrenFormBirthDate.setText(data.birthDate)
            // Consent is not carried over, so the user must tick it again before isValid passes.
            lTermE.setStatusChecked(false)
        }
    }


    /**
     * month is zero-based as in Calendar, so (2015, 0, 9) is written as 2015-01-09, and Locale.US
     * keeps the digits ASCII.
     */
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        binding.itemChildrenFormBirthDate.setText(sdf.format(cal.time))
        binding.itemChildrenFormBirthDate.setError(false)
    }
}
