/*
 * Value type for one carousel card, carrying its text, optional image, buttons, media ratio,
 * position within its group and author.
 */
package ai.priledex.obfs.model2

import ai.priledex.obfs.model.ActionButton

data class ChatItemCarouselTemplateElement(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: List<ActionButton>,
    val mediaRatio: ImageSize,
    val carouselElementGroupPosition: BubblePosition,
    val author: ChatAuthor
)
