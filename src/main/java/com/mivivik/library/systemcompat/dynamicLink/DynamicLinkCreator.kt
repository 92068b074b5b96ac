/*
 * Describes what a shared link points to and builds the two URIs behind it: an app deep link that
 * carries the page tag and caller sid, and a web URL on the current web-app server with UTM
 * tracking parameters. Subclasses implement create using these builders and appHost, and hand the
 * finished link to Callback.
 */
package com.mivivik.library.systemcompat.dynamicLink

import android.net.Uri
import com.mivivik.library.AppServers
import com.mivivik.library.Core.page.tag.SpecialPage
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

abstract class DynamicLinkCreator(val appHost: String) {
    /**
     * Each subclass fixes the target page and derives the UTM term from its id and name. For
     * example, id 42 and name Mug give the term 42+Mug.
     */
    sealed class LinkTo(
        val page: SpecialPage,
        val calledSid: String,
        val title: String,
        val imageUrl: String? = null,
        val utm: Utm,
    ) {
        class Product(
            val id: String,
            val name: String,
            imageUrl: String,
        ) : LinkTo(
            SpecialPage.ProductPage,
            id,
            name,
            imageUrl,
            Utm(
                term = "$id+$name"
            ),
        )

        class SearchProduct(
            val id: String,
            val name: String,
            imageUrl: String,
        ) : LinkTo(
            SpecialPage.ProductPage,
            id,
            name,
            imageUrl,
            Utm(
                term = "$id+$name"
            ),
        )

        data class Utm(
            val source: String = "acmeshop",
            val medium: String = "aplikacja",
            val content: String = "share_button",
            val term: String,
        )
    }

    interface Callback {
        fun onDynamicLinkCreated(link: Uri)
    }

    abstract fun create(linkTo: LinkTo, callback: Callback)

    fun getAppLink(linkTo: LinkTo): Uri {
        // Both values are URI-encoded, so a tag or sid that contains & or = cannot break the query
        // string.
        return Uri.parse(
            "https://acmeshop.example?page=${Uri.encode(linkTo.page.tag)}&caller_sid=${Uri.encode(linkTo.calledSid)}"
        )
    }

    fun getWebLink(linkTo: LinkTo): Uri {
        val rawUrl = AppServers.WebApp.current
        // If the configured server string is not a valid HTTP URL, it is returned as it is,
        // without a path or UTM parameters.
        val url = rawUrl.toHttpUrlOrNull()
            ?: return Uri.parse(rawUrl)

        val builder = url.newBuilder()

        when (linkTo) {
            is LinkTo.Product -> {
                builder.addPathSegment("p")
                    .addPathSegment("i-i${linkTo.id}")
            }
            is LinkTo.SearchProduct -> {
                builder.addPathSegment("search")
                    .addQueryParameter("q", linkTo.id)
            }
        }

        // The OkHttp URL is converted to a java.net.URI, then to text, and then parsed again,
        // because callers expect an android.net.Uri.
        return builder
            .addQueryParameter("utm_source", linkTo.utm.source)
            .addQueryParameter("utm_medium", linkTo.utm.medium)
            .addQueryParameter("utm_content", linkTo.utm.content)
            .addQueryParameter("utm_term", linkTo.utm.term)
            .build()
            .toUri()
            .toString()
            .let { Uri.parse(it) }
    }
}
