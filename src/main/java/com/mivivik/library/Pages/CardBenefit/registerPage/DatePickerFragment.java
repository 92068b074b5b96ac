/*
 * Shows a date picker dialog that starts on today and forbids later dates, and posts the chosen
 * date to DatePickerInteractions listeners through the event bus.
 */
package com.mivivik.library.Pages.CardBenefit.registerPage;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.inverce.mod.events.Event;

import java.util.Calendar;

public class DatePickerFragment extends AppLibDialogFragment
        implements DatePickerDialog.OnDateSetListener {


    public static DatePickerFragment newInstance() {
        return new DatePickerFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),this,year,month,day);
        // The max date is the same instant used for the defaults, so no future day can be picked.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // The dialog is passed as its own click handler, so this button reports the date through
        // onDateSet.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Gotowe", dialog);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month comes from DatePicker, so it is zero-based like Calendar.MONTH.
        Event.Bus.post(DatePickerInteractions.class).onDateSet(year,month,day);
    }
}
