package ai.priledex.obfs.chat

import ai.priledex.chat.ui.applyMediaRatio
import ai.priledex.obfs.model2.ImageSize
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives a media bubble the width-to-height ratio of [size]. The bubble must be a direct child of
 * [root], the ConstraintLayout root of its row.
 */
internal fun applyMediaSize(bubble: FrameLayout, size: ImageSize, root: View) =
    bubble.applyMediaRatio(size, root as ConstraintLayout)
