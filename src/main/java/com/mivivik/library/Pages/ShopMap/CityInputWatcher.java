package com.mivivik.library.Pages.ShopMap;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The store search field takes a city or a Polish postal code. Text that starts with a digit is a
 * postal code and is kept as "00-000"; a city name is left as typed.
 */
public class CityInputWatcher implements TextWatcher {

    private final EditText editText;

    public CityInputWatcher(EditText editText) {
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
            s.replace(0, s.length(), formatted);
            editText.setSelection(s.length());
        }
    }

    static String format(String text) {
        if (text.isEmpty() || !Character.isDigit(text.charAt(0))) return text;
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 5) digits = digits.substring(0, 5);
        return digits.length() > 2 ? digits.substring(0, 2) + "-" + digits.substring(2) : digits;
    }
}
