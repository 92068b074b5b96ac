/*
 * Callback that receives the string entered in an input dialog.
 */
package com.mivivik.library.Core.interfaces;

public interface InputDialogCallback {

    void onInputReceived(String inputVal);

}
