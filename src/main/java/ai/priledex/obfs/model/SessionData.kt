/*
 * Bundles the identifiers and auth token of one established session.
 */
package ai.priledex.obfs.model

data class SessionData(
    val instanceId: String,
    val conversationId: String,
    val userId: String,
    val authToken: String
)
