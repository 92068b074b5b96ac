// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: static logging with
// optional format arguments, written to android.util.Log and handed to a LogListener.
package com.inverce.mod.core;

import com.inverce.mod.core.interfaces.LogListener;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * Levels are android.util.Log's (VERBOSE 2 .. ASSERT 7). Every message goes to the listener. In
 * debug mode every message is printed to android.util.Log; otherwise only those at or above the
 * log level. Calls without a tag use {@link #DEFAULT_TAG}. A Throwable given as the last format
 * argument is logged with its stack trace.
 */
public class Log {
    public static final int VERBOSE = android.util.Log.VERBOSE;
    public static final int DEBUG = android.util.Log.DEBUG;
    public static final int INFO = android.util.Log.INFO;
    public static final int WARN = android.util.Log.WARN;
    public static final int ERROR = android.util.Log.ERROR;
    public static final int ASSERT = android.util.Log.ASSERT;
    static final String DEFAULT_TAG = "IM";

    private static volatile LogListener listener;
    private static volatile int logLevel = VERBOSE;
    private static volatile boolean debugMode = true;

    public static void setListener(LogListener logListener) { listener = logListener; }
    public static void setLogLevel(int level) { logLevel = level; }
    public static void setDebugMode(boolean debug) { debugMode = debug; }

    public static void v(String msg) { handleMsg(VERBOSE, DEFAULT_TAG, msg); }
    public static void v(String tag, String msg) { handleMsg(VERBOSE, tag, msg); }
    public static void v(String tag, String format, Object... args) { handleMsg(VERBOSE, tag, format, args); }
    public static void v(String format, Object... args) { handleMsg(VERBOSE, DEFAULT_TAG, format, args); }

    public static void d(String msg) { handleMsg(DEBUG, DEFAULT_TAG, msg); }
    public static void d(String tag, String msg) { handleMsg(DEBUG, tag, msg); }
    public static void d(String tag, String format, Object... args) { handleMsg(DEBUG, tag, format, args); }
    public static void d(String format, Object... args) { handleMsg(DEBUG, DEFAULT_TAG, format, args); }

    public static void i(String msg) { handleMsg(INFO, DEFAULT_TAG, msg); }
    public static void i(String tag, String msg) { handleMsg(INFO, tag, msg); }
    public static void i(String tag, String format, Object... args) { handleMsg(INFO, tag, format, args); }
    public static void i(String format, Object... args) { handleMsg(INFO, DEFAULT_TAG, format, args); }

    public static void w(String msg) { handleMsg(WARN, DEFAULT_TAG, msg); }
    public static void w(String tag, String msg) { handleMsg(WARN, tag, msg); }
    public static void w(String tag, String format, Object... args) { handleMsg(WARN, tag, format, args); }
    public static void w(String format, Object... args) { handleMsg(WARN, DEFAULT_TAG, format, args); }

    public static void e(String msg) { handleMsg(ERROR, DEFAULT_TAG, msg); }
    public static void e(String tag, String msg) { handleMsg(ERROR, tag, msg); }
    public static void e(String tag, String format, Object... args) { handleMsg(ERROR, tag, format, args); }
    public static void e(String format, Object... args) { handleMsg(ERROR, DEFAULT_TAG, format, args); }

    /** Exception at error level. */
    public static void ex(Throwable t) { handleExc(ERROR, DEFAULT_TAG, describe(t), t); }
    public static void ex(String msg, Throwable t) { handleExc(ERROR, DEFAULT_TAG, msg, t); }
    public static void ex(String tag, String msg, Throwable t) { handleExc(ERROR, tag, msg, t); }

    /** Exception that was expected or recovered from ("soft"), at warning level. */
    public static void exs(Throwable t) { handleExc(WARN, DEFAULT_TAG, describe(t), t); }
    public static void exs(String msg, Throwable t) { handleExc(WARN, DEFAULT_TAG, msg, t); }
    public static void exs(String tag, String msg, Throwable t) { handleExc(WARN, tag, msg, t); }

    /** Formats msg with the arguments (String.format) and logs it at the given level. */
    public static void handleMsg(int lvl, String tag, String msg, Object... o) {
        Throwable t = o != null && o.length > 0 && o[o.length - 1] instanceof Throwable ? (Throwable) o[o.length - 1] : null;
        String text = format(msg, o);
        String safeTag = tag != null ? tag : DEFAULT_TAG;
        LogListener l = listener;
        if (l != null) {
            if (t != null) l.handleExc(lvl, safeTag, text, t);
            else l.handleMsg(lvl, safeTag, text);
        }
        if (shouldPrint(lvl)) {
            android.util.Log.println(clamp(lvl), safeTag, t != null ? text + '\n' + android.util.Log.getStackTraceString(t) : text);
        }
    }

    private static void handleExc(int lvl, String tag, String msg, Throwable t) {
        String safeTag = tag != null ? tag : DEFAULT_TAG;
        String text = msg != null ? msg : describe(t);
        LogListener l = listener;
        if (l != null && t != null) l.handleExc(lvl, safeTag, text, t);
        else if (l != null) l.handleMsg(lvl, safeTag, text);
        if (shouldPrint(lvl)) {
            android.util.Log.println(clamp(lvl), safeTag, t != null ? text + '\n' + android.util.Log.getStackTraceString(t) : text);
        }
    }

    private static boolean shouldPrint(int lvl) {
        return debugMode || lvl >= logLevel;
    }

    private static int clamp(int lvl) {
        return Math.max(VERBOSE, Math.min(ASSERT, lvl));
    }

    private static String describe(Throwable t) {
        return t == null ? "null" : String.valueOf(t.getMessage() != null ? t.getMessage() : t.getClass().getName());
    }

    private static String format(String msg, Object... args) {
        String text = String.valueOf(msg);
        if (args == null || args.length == 0) return text;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            // the message is not a matching format: keep it and append the arguments
            return text + ' ' + Arrays.toString(args);
        }
    }
}
