/*
 * Formats the card number field as the user types and, after each edit, signals on the event bus
 * that the field is valid again. ActivationPage attaches one to its card field, whose 17-character
 * limit matches the grouped form.
 */
package com.mivivik.library.Pages.CardBenefit.registerPage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.inverce.mod.events.Event;

public class CardEditTextWatcher implements TextWatcher {

    private EditText editText;

    public CardEditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Posted on every change, so any error mark on the field is cleared as soon as the user
        // edits it.
        Event.Bus.post(ValidationInteractions.class).setViewValid(true, editText);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String source = String.valueOf(s);
        if (source.length() == 13) {
            // only purely numeric input gets grouped
            try {
                Long.parseLong(source);
            } catch (Exception e) {
                return;
            }
            StringBuilder ret = new StringBuilder(18);
            ret.append(source.substring(0, 3))
                    .append(" ")
                    .append(source.substring(3, 6))
                    .append(" ")
                    .append(source.substring(6, 9))
                    .append(" ")
                    .append(source.substring(9, 12))
                    .append(" ")
                    .append(source.substring(12));
            // setText calls this watcher again, but the new text is 17 characters long, so the
            // grouping does not repeat; the cursor is then moved to the end.
            editText.setText(ret.toString());
            editText.setSelection(ret.length());
        }
    }
}
