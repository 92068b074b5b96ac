// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry serves
// in the form used: long links are built on the device (domain prefix + query parameters);
// shortening needs Google's service and fails; links opened in the app are read from the Intent.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseContext

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    /** The deep link ("link" parameter) of a long dynamic link the app was opened with, else null. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        // Only the query of the Intent's data URI is read, so short links and links passed in
        // Intent extras give null, while Firebase resolves them through its service.
        val link = intent?.data
            ?.takeIf { it.isHierarchical }
            ?.getQueryParameter(DynamicLink.LINK)
            ?.let { Uri.parse(it) }
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)

class ShortDynamicLink internal constructor(val shortLink: Uri?)

class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor() {
        /** All link parameters by their query name; other code may add to it. */
        private val fdlParameters = Bundle()

        var link: Uri? = null
        var domainUriPrefix: String? = null

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { fdlParameters.putAll(parameters.parameters) }
        fun setIosParameters(parameters: IosParameters): Builder = apply { fdlParameters.putAll(parameters.parameters) }
        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters): Builder = apply { fdlParameters.putAll(parameters.parameters) }

        /** https://<prefix>/?link=...&<parameters> */
        fun buildDynamicLink(): DynamicLink {
            val prefix = domainUriPrefix ?: throw IllegalStateException("domainUriPrefix not set")
            val target = link ?: throw IllegalStateException("link not set")
            val builder = Uri.parse(prefix).buildUpon().appendQueryParameter(LINK, target.toString())
            for (key in fdlParameters.keySet().sorted()) {
                @Suppress("DEPRECATION")
                fdlParameters.get(key)?.let { builder.appendQueryParameter(key, it.toString()) }
            }
            return DynamicLink(builder.build())
        }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> =
            Tasks.forException(UnsupportedOperationException("Short dynamic links need the Firebase Dynamic Links service"))
    }

    class AndroidParameters internal constructor(internal val parameters: Bundle) {
        class Builder {
            private val parameters = Bundle().apply { putString("apn", FirebaseContext.get().packageName) }

            fun setFallbackUrl(url: Uri?): Builder = apply { parameters.putParcelable("afl", url) }
            fun setMinimumVersion(version: Int): Builder = apply { parameters.putInt("amv", version) }
            fun build() = AndroidParameters(parameters)
        }
    }

    class IosParameters internal constructor(internal val parameters: Bundle) {
        class Builder(bundleId: String) {
            private val parameters = Bundle().apply { putString("ibi", bundleId) }

            fun setFallbackUrl(url: Uri?): Builder = apply { parameters.putParcelable("ifl", url) }
            fun setIpadFallbackUrl(url: Uri?): Builder = apply { parameters.putParcelable("ipfl", url) }
            fun build() = IosParameters(parameters)
        }
    }

    class SocialMetaTagParameters internal constructor(internal val parameters: Bundle) {
        class Builder {
            var title: String? = null
            var imageUrl: Uri? = null

            /**
             * Only title and image are carried, while Firebase's builder also takes a description.
             */
            fun build() = SocialMetaTagParameters(Bundle().apply {
                title?.let { putString("st", it) }
                imageUrl?.let { putString("si", it.toString()) }
            })
        }
    }

    internal companion object {
        const val LINK = "link"
    }
}
