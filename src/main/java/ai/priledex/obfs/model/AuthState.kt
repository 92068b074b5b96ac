/*
 * Either there is no token, or a JWT tied to a user and conversation.
 */
package ai.priledex.obfs.model

internal sealed class AuthState {

    object NoToken : AuthState()

    data class JwtToken(
        val userId: String,
        val conversationId: String,
        val token: String
    ) : AuthState()
}
