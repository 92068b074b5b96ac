/*
 * Asks Firebase Dynamic Links to extract a link from the launch intent. It forwards the link to
 * the callback only when the result and its link are both non-null.
 */
package com.mivivik.library.systemcompat.dynamicLink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class DynamicLinkHandlerImpl : DynamicLinkHandler {
    override fun handle(
        activity: Activity,
        intent: Intent,
        callback: DynamicLinkHandler.Callback
    ) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link

                    deepLink?.let {
                        callback.onDynamicLinkResolved(it)
                    }
                }
            }
            .addOnFailureListener(activity) { e -> Log.w("RODynamicLink", "getDynamicLink:onFailure", e) }
    }
}
