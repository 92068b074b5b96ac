/*
 * User details sent to a conversation; every field may be null.
 */
package ai.priledex.obfs.model

data class Metadata(
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val locale: String?,
    val timeZone: String?,
    val phoneNumber: String?,
    val email: String?,
    val customParams: Map<String, String>?,
)
