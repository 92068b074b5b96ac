/*
 * One carousel card: title, optional subtitle and image, buttons, author.
 */
package ai.priledex.obfs.model

data class CarouselTemplateElement(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: List<ActionButton>,
    val author: Author
)
