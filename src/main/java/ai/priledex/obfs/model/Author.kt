/*
 * Either NoContent or a Person whose names and image may be null.
 */
package ai.priledex.obfs.model

sealed class Author {
    object NoContent : Author()

    data class Person(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val imageUrl: String?,
    ) : Author()
}
