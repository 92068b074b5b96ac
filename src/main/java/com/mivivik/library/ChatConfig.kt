package com.mivivik.library

import ai.priledex.Priledex
import com.mivivik.library.Pages.ChatPage.ChatConfigResponse

/** The chat settings the shop API sends (availability, colours), and the chat instance of this country. */
object ChatConfig {
    @JvmField
    var config: ChatConfigResponse? = null

    @JvmStatic
    fun getConfig(): ChatConfigResponse? = config

    fun setConfig(response: ChatConfigResponse?) {
        config = response
    }

    val instanceId: String
        get() = "shop-" + BuildConfig.COUNTRY.locale

    /** Forgets the anonymous chat session, so the next user starts a new conversation. */
    fun logout() {
        // Before the chat SDK is initialised there is no session, and the SDK throws.
        runCatching { Priledex.clearAnonymousSession(instanceId) }
    }
}
