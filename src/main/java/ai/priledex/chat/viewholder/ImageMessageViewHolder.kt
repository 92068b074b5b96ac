package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.LottieBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

/**
 * View holder for Lottie image messages.
 */
internal class ImageMessageViewHolder(
    val binding: LottieBinding,
) :
    RecyclerView.ViewHolder(binding.rootFrame) {

    companion object {
        /**
         * Always 0 whatever the frame, so every layer under "Base" is drawn fully transparent.
         */
        private fun opacityForFrame(frameInfo: LottieFrameInfo<Int>): Int {
            return 0
        }

        /**
         * Returns the given color on every frame, so the tint stays constant through the
         * animation.
         */
        private fun colorForFrame(
            color: Int,
            frameInfo: LottieFrameInfo<Int>
        ): Int {
            return color
        }
    }

    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Applies the theme colors to the animation of this [RecyclerView.ViewHolder].
     */
    fun bind() {
        // Read once per bind and captured by the callback below; a later color change shows only
        // after the next bind.
        val accentColor = colorsProvider.colorsConfig.accentColor

        // Hides the base layer and tints the ring with the accent color
        val darkTransparentKeyPath = KeyPath("Base", "**")
        // "**" matches any number of nested layers, so every "Ellipse 1" fill is tinted wherever
        // it sits.
        val backgroundRingKeyPath = KeyPath("**", "Ellipse 1", "Fill 1")

        binding.animationView.addValueCallback(
            darkTransparentKeyPath,
            LottieProperty.OPACITY
        ) { frameInfo: LottieFrameInfo<Int> ->
            opacityForFrame(frameInfo)
        }
        binding.animationView.addValueCallback(
            backgroundRingKeyPath,
            LottieProperty.COLOR
        ) { frameInfo: LottieFrameInfo<Int> ->
            colorForFrame(
                accentColor,
                frameInfo
            )
        }
    }

    /**
     * Tints the animation with the theme colors and starts it.
     */
    fun playAnimation() {
        bind()
        binding.animationView.playAnimation()
    }
}
