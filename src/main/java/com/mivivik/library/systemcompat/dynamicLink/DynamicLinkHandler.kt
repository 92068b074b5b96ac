/*
 * Turns an incoming intent into a dynamic-link Uri and delivers it asynchronously through
 * Callback.
 */
package com.mivivik.library.systemcompat.dynamicLink

import android.app.Activity
import android.content.Intent
import android.net.Uri

interface DynamicLinkHandler {
    interface Callback {
        fun onDynamicLinkResolved(link: Uri)
    }

    fun handle(activity: Activity, intent: Intent, callback: Callback)
}
