/*
 * Holds one UTM campaign as shared state in a singleton. parseFromLink fills the five UTM fields
 * from a link's query string, starts a one-hour validity window and notifies Tools.reporter.
 * isValid, shouldEndCampaign and campaignInfo read that state, and clearUtmCampaign resets it.
 * Callers are expected to check shouldEndCampaign and then clear.
 */
package com.mivivik.library.Utility.urchin.tracking.module

import android.net.Uri

import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.Log

object Utm {
    /**
     * One hour in milliseconds (3600 × 1000 = 3,600,000). parseFromLink adds it to the current
     * time.
     */
    const val UTM_TIMEOUT = 3600 * 1000L
    const val RESET_AFTER_TIMEOUT = false
    const val UTM_SOURCE = "utm_source"
    const val UTM_MEDIUM = "utm_medium"
    const val UTM_CAMPAIGN = "utm_campaign"
    const val UTM_TERM = "utm_term"
    const val UTM_CONTENT = "utm_content"

    var utmSource : String = ""
    var utmMedium : String = ""
    var utmCampaign : String = ""
    var utmTerm : String = ""
    var utmContent : String = ""
    var utmLink : String = ""

    /**
     * Set only by parseFromLink and cleared by clearUtmCampaign. It records whether a campaign was
     * started, even after its window has passed.
     */
    var isCampaignStarted = false

    /** Timeout for this utm campaign */
    var utm_timeout: Long = 0L

    @JvmStatic
    fun checkUtmCampaign() {

    }

    /**
     * Check if provided information is useful
     */
    fun isUtmValid() = utmSource.isNotEmpty() || utmCampaign.isNotEmpty()

    /**
     * A campaign counts as valid only before its expiry and only if it has a source or a campaign
     * name. Medium, term and content alone are not enough.
     */
    fun isValid() = utm_timeout > System.currentTimeMillis() && isUtmValid()


    /**
     * Reduces to "started and no longer valid". For example, an hour after parseFromLink this
     * becomes true, and it stays true until clearUtmCampaign resets isCampaignStarted.
     */
    val shouldEndCampaign: Boolean
        get() = isCampaignStarted != isValid() && !isValid()

    val campaignInfo: String
        get() = "$utmSource:$utmMedium:$utmCampaign:$utmTerm:$utmContent"

    @JvmStatic
    fun parseFromLink(link : String) {
        try {
            val uri = Uri.parse(link)
            val params: MutableMap<String, String> = mutableMapOf()
            val names = uri.queryParameterNames
            for (key in names) {
                // A parameter present without a value is stored as an empty string, the same as an
                // absent one.
                params[key] = uri.getQueryParameter(key) ?: ""
            }

            utmLink = link
            utmSource = params[UTM_SOURCE] ?: ""
            utmMedium = params[UTM_MEDIUM] ?: ""
            utmCampaign = params[UTM_CAMPAIGN] ?: ""
            utmTerm = params[UTM_TERM] ?: ""
            utmContent = params[UTM_CONTENT] ?: ""

            // Each parse restarts the one-hour window, even when the link carries the same
            // campaign.
            utm_timeout = System.currentTimeMillis().plus(UTM_TIMEOUT)
            Log.w("Parsed utm information from link $link")
            isCampaignStarted = true
            // Called after all fields are set, so the reporter sees the new values.
            Tools.reporter.utmCampaignChanged(this, true)
        } catch (e: Exception) {
            Log.w("Failed to parse utm information from link $link")
        }
    }

    /**
     * Clears current utm campaign
     */
    fun clearUtmCampaign() {
        isCampaignStarted = false
        utm_timeout = 0
        utmSource = ""
        utmMedium = ""
        utmCampaign = ""
        utmTerm = ""
        utmContent = ""
    }
}
