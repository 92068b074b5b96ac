/*
 * Event-bus listener told to mark an EditText valid or invalid; CardEditTextWatcher posts true on
 * each edit.
 */
package com.mivivik.library.Pages.CardBenefit.registerPage;

import android.widget.EditText;

import com.inverce.mod.events.annotation.Listener;

public interface ValidationInteractions extends Listener {
    void setViewValid(boolean isValid, EditText editText);
}
