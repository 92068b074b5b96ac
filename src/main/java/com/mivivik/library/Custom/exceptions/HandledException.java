/*
 * Checked exception wrapping a cause; the one-argument form supplies a fixed default message.
 */
package com.mivivik.library.Custom.exceptions;

public class HandledException extends Exception {

    public HandledException(String msg, Throwable e) {
        super(msg, e);
    }

    public HandledException(Throwable e) {
        super("Reporting handled exception", e);
    }
}
