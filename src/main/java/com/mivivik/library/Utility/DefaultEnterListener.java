package com.mivivik.library.Utility;

import android.view.KeyEvent;
import android.view.View;

/** On the Enter key, closes the keyboard and leaves the field; consumes the key unless told not to. */
public class DefaultEnterListener implements View.OnKeyListener {
    private final boolean consume;

    public DefaultEnterListener() {
        this(true);
    }

    public DefaultEnterListener(boolean consume) {
        this.consume = consume;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            UI.hideSoftInput(v);
            v.clearFocus();
        }
        return consume;
    }
}
