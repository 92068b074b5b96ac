/*
 * Authentication is either anonymous or a JWT token carrying user and conversation ids.
 */
package ai.priledex

sealed class PriledexAuthenticationType {
  object Anonymous : PriledexAuthenticationType()

  data class JwtToken(
    val userId: String,
    val conversationId: String,
    val token: String,
  ) : PriledexAuthenticationType()
}
