/*
 * Sets a FrameLayout's aspect ratio inside its ConstraintLayout parent by cloning the parent's
 * constraints, setting this view's dimension ratio and applying the set back.
 */
package ai.priledex.chat.ui

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ai.priledex.obfs.model2.ImageSize

fun FrameLayout.applyMediaRatio(
    mediaRatio: ImageSize,
    containerConstraintLayout: ConstraintLayout
) {
    // Custom sizes are passed as width then height; the presets are fixed strings.
    val ratio = when (mediaRatio) {
        is ImageSize.MatchParent -> "1:1"
        is ImageSize.WrapContent -> "1.91:1"
        is ImageSize.Custom ->
            "${mediaRatio.width}:${mediaRatio.height}"
        else -> throw IllegalArgumentException("Unknown media ratio: $mediaRatio")
    }

    // For example, Custom with width 16 and height 9 gives "16:9". Cloning first keeps the
    // parent's other constraints.
    val constraintSet = ConstraintSet().apply {
        clone(containerConstraintLayout)
        setDimensionRatio(this@applyMediaRatio.id, ratio)
    }

    constraintSet.applyTo(containerConstraintLayout)
}
