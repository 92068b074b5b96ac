/*
 * Checked exception for connection failures, with nested kinds for cancellation and bad HTTP
 * status codes. The cause's message is folded into the detail text.
 */
package com.mivivik.library.Rest;

public class ConnectionManagerException extends Exception {
    public boolean isCanceled() {
        // Tests the detail-text prefix, so a message built as "Canceled: ..." by the two-argument
        // constructor is recognised.
        return getMessage() != null && getMessage().startsWith("Canceled");
    }

    public ConnectionManagerException() {
        super();
    }

    public ConnectionManagerException(String detailMessage) {
        super(detailMessage);
    }

    public ConnectionManagerException(String detailMessage, Throwable throwable) {
        // For example, ("Canceled", cause with message "closed") gives "Canceled: closed", while a
        // null cause leaves the detail unchanged.
        super((detailMessage + (throwable != null ? ": " + throwable.getMessage() : "")), throwable);
    }

    public ConnectionManagerException(Throwable throwable) {
        // A cause with message "timeout" gives "timeout: ", and a null cause gives an empty
        // message.
        super(throwable != null ? throwable.getMessage() + ": " : "", throwable);
    }

    public static class CancelledException extends ConnectionManagerException {
        public CancelledException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    public static class StatusCodeErrorException extends ConnectionManagerException {
        private final int code;

        public int getCode() {
            return code;
        }

        public StatusCodeErrorException(int code) {
            // For code 404 the detail text is "Status code: 404", and the number is also kept in
            // code.
            super("Status code: " + code);
            this.code = code;
        }
    }
}
