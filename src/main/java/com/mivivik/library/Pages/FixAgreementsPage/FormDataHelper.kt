/*
 * Helpers for form data, chiefly mapping a yes/no pair of checkboxes to one nullable answer.
 */
package com.mivivik.library.Pages.FixAgreementsPage

import com.mivivik.library.Custom.view.CheckBoxRegister
import com.mivivik.library.Rest.Rest

object  FormDataHelper {



    /**
     * Yes wins when both boxes are checked; neither checked yields null.
     */
    fun yesNoOrNull(checkboxYes: CheckBoxRegister, checkboxNo: CheckBoxRegister)
        = if (checkboxYes.isChecked) true else if (checkboxNo.isChecked) false else null

    fun submitFormData(formData: FormData) {
        Rest.getServiceRest2()
    }

}
