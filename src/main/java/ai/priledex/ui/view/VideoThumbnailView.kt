/*
 * Inflates the thumbnail layout and routes clicks on the play button or the whole view to one
 * action.
 */
package ai.priledex.ui.view

import ai.priledex.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A video's place in a message: a play button that runs [onPlayVideoAction].
 */
class VideoThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A no-op until an action is set.
     */
    var onPlayVideoAction: () -> Unit = {}
        /**
         * The JVM name avoids a clash with setOnPlayVideoAction.
         */
        @JvmName("assignOnPlayVideoAction") set

    fun setOnPlayVideoAction(action: () -> Unit) {
        onPlayVideoAction = action
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_video_thumbnail, this)
        // The lambdas read the property when clicked, so later assignments take effect.
        findViewById<android.view.View>(R.id.playButtonView).setOnClickListener { onPlayVideoAction() }
        setOnClickListener { onPlayVideoAction() }
    }
}
