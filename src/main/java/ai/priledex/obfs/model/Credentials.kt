package ai.priledex.obfs.model

/**
 * Credentials of one chat instance: the user id (first) and its token (second).
 */
data class Credentials(val userId: String, val token: String) {
    val first: String get() = userId
    val second: String get() = token
}
