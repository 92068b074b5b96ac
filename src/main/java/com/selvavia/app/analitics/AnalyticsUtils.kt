/*
 * Analytics helper bound to a Context that lazily creates a Firebase Analytics instance and a
 * Google Analytics tracker. When it is constructed, it fetches the FCM token only to log it. Both
 * Google Analytics accessors run the UTM campaign check before they return the tracker or send a
 * hit.
 */
package com.selvavia.app.analitics

import android.content.Context
import com.mivivik.library.AppConfig
import com.mivivik.library.AppServersAddresses
import com.mivivik.library.Country
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Utility.urchin.tracking.module.Utm
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.inverce.mod.core.Log

open class AnalyticsUtils(private val context: Context) {

    open fun reportBeginCheckout(body: FinalOrderSummary) {

    }

    open fun reportUserID(userId: String?) {

    }

    open fun reportUserID(context: Context, userId: String?) {

    }


    val fireBase: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val gaAnalytics: Tracker? by lazy {
        // For Romania no tracker is created; because lazy caches the result, googleAnalytics stays
        // null for this object's lifetime and every send is skipped.
        if (AppConfig.country == Country.RO) return@lazy null
        GoogleAnalytics.getInstance(context).run {
            // The tracker ID depends on whether the configured API address equals the production
            // Magento address.
            val analyticsID =
                if (AppConfig.API_SMYK == AppServersAddresses.magento.PRODUCTION) "UA-XXXXXXXXX-1"
                else "UA-XXXXXXXXX-2"
            newTracker(analyticsID)
        }.apply {
            setAppVersion("2.24")
            set("CurrencyCode", "PLN")
        }
    }

    val googleAnalytics: Tracker?
        get() {
            Utm.checkUtmCampaign()
            return gaAnalytics
        }

    fun googleAnalytics(builder: HitBuilders.ScreenViewBuilder) {
        Utm.checkUtmCampaign()
        googleAnalytics?.send(builder.build())
    }

    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            Log.d("fcm", "Firebase token ID: $token")
        }
    }
}
