/*
 * Creates links with Firebase Dynamic Links. One builder routine fills in the deep link, the
 * domain taken from appHost, Android and iOS fallbacks to the web link, and preview metadata. The
 * create method uses it first for a server-shortened link, and then for a locally built long link
 * if shortening fails.
 */
package com.mivivik.library.systemcompat.dynamicLink

import android.net.Uri
import android.os.Bundle
import com.mivivik.library.AppServers
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase

class DynamicLinkCreatorImpl: DynamicLinkCreator(AppServers.AppDynamicLinkHost.current) {
    private fun DynamicLink.Builder.fillLinkFor(linkTo: LinkTo) {
        val webLink = getWebLink(linkTo)
        link = getAppLink(linkTo)
        domainUriPrefix = "https://$appHost"

        androidParameters {
            setFallbackUrl(webLink)
            setMinimumVersion(28)
        }
        iosParameters("com.acmeshop.sa.app") {
            setFallbackUrl(webLink)
            setIpadFallbackUrl(webLink)
        }
        socialMetaTagParameters {
            title = linkTo.title
            // A null or blank image URL is skipped, so the preview then carries only a title.
            if (!linkTo.imageUrl.isNullOrBlank()) {
                imageUrl = Uri.parse(linkTo.imageUrl)
            }
        }

        // puts the web fallback link ("ofl") straight into the builder's internal parameters
        kotlin.runCatching {
            // runCatching swallows any reflection failure, or a field that is not a Bundle, and
            // the link is then built without this parameter.
            this::class.java.getDeclaredField("fdlParameters")
                .also { it.isAccessible = true }
                .get(this)
                .let { it as? Bundle }
                ?.also { it.putParcelable("ofl", webLink) }
        }
    }

    override fun create(
        linkTo: LinkTo,
        callback: Callback,
    ) {
        try {
            Firebase.dynamicLinks.shortLinkAsync {
                fillLinkFor(linkTo)
            }.addOnFailureListener {
                // The fallback long link is assembled locally by the same fill routine. If
                // building it throws, the callback is not called.
                kotlin.runCatching {
                    Firebase.dynamicLinks.dynamicLink {
                        fillLinkFor(linkTo)
                    }
                }.onSuccess {
                    callback.onDynamicLinkCreated(it.uri)
                }
            }.addOnSuccessListener { link ->
                link.shortLink?.let { link ->
                    callback.onDynamicLinkCreated(link)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while the request is being started land here. Later failures
            // go through the listeners, and a success with a null shortLink reports nothing.
            e.printStackTrace()
        }
    }
}
