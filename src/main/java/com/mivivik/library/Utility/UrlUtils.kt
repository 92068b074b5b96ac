/*
 * Holds stateless URL helpers. They percent-encode a string as UTF-8 and open a URL with an
 * ACTION_VIEW intent from either an Activity or a Context. They also pick an account URL for the
 * country set in AppConfig and rebuild chosen query parameters through OkHttp's HttpUrl builder.
 */
package com.mivivik.library.Utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.mivivik.library.AppConfig
import com.mivivik.library.Country

import java.net.URLEncoder

import okhttp3.HttpUrl.Companion.toHttpUrl

object UrlUtils {

    @JvmStatic fun encodeToUft8(value: String) = URLEncoder.encode(value, "UTF-8")

    /**
     * Does nothing when activity is null; the Context overload below behaves the same way for a
     * null context.
     */
    @JvmStatic fun openInBrowser(activity: Activity?, url: String) {
        val website = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, website)
        activity?.startActivity(intent)
    }

    @JvmStatic fun openInBrowser( context: Context?, url: String) {
        val website = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, website)
        context?.startActivity(intent)
    }

    /**
     * Returns null for every country except RO and PL, so callers must handle a missing URL.
     */
    @JvmStatic fun getSmykAccountUrl() : String? = when (AppConfig.country) {
        Country.RO -> "https://ro.shop.example/login"
        Country.PL -> "https://www.shop.example/twoje-konto"
        else -> null
    }

    /**
     * For each named parameter, reads its decoded value, removes every existing occurrence, and
     * adds it back once so the builder applies its own encoding. Repeated parameters collapse to
     * their first value, and re-added parameters move to the end of the query.
     */
    @JvmStatic fun encode(rawUrl: String, vararg params: String): String {
        // Throws IllegalArgumentException when rawUrl is not a valid http or https URL.
        val url = rawUrl.toHttpUrl()
        var builder = url.newBuilder()

        for (name in params) {
            val value = url.queryParameter(name)
            builder = builder
                .removeAllQueryParameters(name)
                .removeAllEncodedQueryParameters(name)
                .addQueryParameter(name, value)
        }

        return builder.build().toString()
    }
}
