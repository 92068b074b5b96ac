package com.mivivik.library;

import com.mivivik.library.Core.actions.IAction;

/** The deep link waiting to be opened, and the last one opened (so it can be replayed). */
public class DeepLinks {
    private static IAction request;
    private static IAction lastRequest;

    public static synchronized void setRequest(IAction action) {
        request = action;
    }

    public static synchronized IAction getRequest() {
        return request;
    }

    /** The pending link has been opened. */
    public static synchronized void requestDone() {
        if (request != null) lastRequest = request;
        request = null;
    }

    /** Makes the last opened link pending again, e.g. after the pages it points to were reloaded. */
    public static synchronized void restart() {
        if (request == null) request = lastRequest;
    }
}
