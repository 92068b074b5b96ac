package ai.priledex.obfs.chat

/**
 * Corner radii in px, clockwise from the top left corner.
 */
data class CornerRadii(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float,
)
