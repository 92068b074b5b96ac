package com.mivivik.library.Pages.CardBenefit.registerPage

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import java.util.Calendar

/*
* Simple date picker fragment. It is using the default Android DatePickerDialog
* */
class DatePickerFragmentNew : AppLibDialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * This must be assigned before the user picks a date, or onDateSet throws.
     */
    lateinit var onDateSelected: (year: Int, monthOfYear: Int, dayOfMonth: Int) -> Unit

    companion object {
        fun newInstance() = DatePickerFragmentNew()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        val dialog = DatePickerDialog(activity!!, this, year, month, day)
        // Capping the picker at the current moment stops any future date from being chosen.
        dialog.datePicker.maxDate = c.timeInMillis
        return dialog
    }

    /**
     * monthOfYear is zero-based, like Calendar.MONTH.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Do something with the date chosen by the user
        onDateSelected(year, monthOfYear, dayOfMonth)
    }
}
