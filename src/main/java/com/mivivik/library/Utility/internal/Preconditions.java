package com.mivivik.library.Utility.internal;

public final class Preconditions {
    /** Throws IllegalArgumentException with the message (String.format of the arguments) unless the condition holds. */
    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) throw new IllegalArgumentException(String.format(message, args));
    }
}
