/*
 * After each edit, format strips non-digits, cuts the result to five digits and puts a dash after
 * the second. The result is written back only if it differs.
 */
package com.mivivik.library.Custom.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps a Polish zip code as typed in the form "00-000": digits only, a dash after the second. */
public class ZipCodeListener implements TextWatcher {
    private final EditText editText;

    public ZipCodeListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        String formatted = format(s.toString());
        if (!formatted.contentEquals(s)) {
            // Replacing the text calls afterTextChanged again, but by then the text already
            // matches, which ends the loop.
            s.replace(0, s.length(), formatted);
            editText.setSelection(s.length());
        }
    }

    static String format(String text) {
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 5) digits = digits.substring(0, 5);
        // "1a23456" gives digits "12345" and then "12-345"; "12" gets no dash.
        return digits.length() > 2 ? digits.substring(0, 2) + "-" + digits.substring(2) : digits;
    }
}
