package com.mivivik.library.Utility.dialogs.snackbar.model;

/** Snackbar order: earlier constants sort first (on top). */
public enum Priority {
    MOST_IMPORTANT,
    MEDIUM
}
