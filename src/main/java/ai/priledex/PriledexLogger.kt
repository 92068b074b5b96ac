package ai.priledex

import android.util.Log

/**
 * The SDK's log: every line goes to logcat under one tag.
 */
object PriledexLogger {
    private const val TAG = "Priledex"

    fun d(message: String) = Log.d(TAG, message)
    fun d(throwable: Throwable) = Log.d(TAG, throwable.message, throwable)
    fun d(message: String, throwable: Throwable) = Log.d(TAG, message, throwable)
    fun i(message: String) = Log.i(TAG, message)
    fun w(message: String) = Log.w(TAG, message)
    fun e(message: String, throwable: Throwable) = Log.e(TAG, message, throwable)
}
