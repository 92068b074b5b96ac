/*
 * Turns an editor action or a hardware Enter press into one onKeyboardEnter callback for
 * subclasses to implement.
 */
package com.mivivik.library.Custom.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class TextOnKeyboardEnter implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT) {
            onKeyboardEnter();
            return true;
        } else if ((event!=null) && (event.getAction()==KeyEvent.ACTION_DOWN) && (event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
            onKeyboardEnter();
            return true;
        }
        return false;
    }

    public abstract void onKeyboardEnter();
}
