package ai.priledex.obfs.model

import ai.priledex.PriledexAuthenticationType

/**
 * The SDK configuration set by the host app; url is the chat host.
 */
data class SdkConfiguration(
    val instanceId: String,
    val conversationInitReferral: String?,
    val authenticationType: PriledexAuthenticationType,
    val url: String,
)
