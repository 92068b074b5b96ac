/*
 * A frame that pairs an image view with an indeterminate progress bar, both found after inflating
 * its layout. Construction tints the progress bar with a grey from resources and sets FIT_CENTER
 * scaling. Both loadImage overloads pass the image view to a shared image loader, and only the URL
 * overload also passes the progress bar.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.ImageWithLoadingViewBinding
import ai.priledex.obfs.image.PriledexImageLoader
import ai.priledex.obfs.model.ContentUri
import ai.priledex.view.ContextColors
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBindings

internal class ImageWithLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Resolved on the first loadImage call, not during construction.
     */
    private val imageLoaderLazy = lazy { Priledex.dependencies.priledexSdkImageLoader.value }
    private val priledexSdkImageLoader: PriledexImageLoader get() = imageLoaderLazy.value

    /**
     * Set during init; every public method reads it.
     */
    internal lateinit var binding: ImageWithLoadingViewBinding

    /**
     * The grey tint is only a default; callers can replace it later through
     * setLoadingViewColorTint.
     */
    init {
        val loadingViewColor = ContextColors.getColor(context, R.color.priledex_grey_secondary)
        inflateLayout()
        setLoadingViewColorTint(loadingViewColor)
        setScaleType(ImageView.ScaleType.FIT_CENTER)
    }

    private fun inflateLayout() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.priledex_view_image_with_loading, this)
        // Holds the id of the view currently being looked up, reported if it is missing
        var viewId = R.id.imageLoadingView
        val imageLoadingView = ViewBindings.findChildViewById<ProgressBar>(this, viewId)
        if (imageLoadingView != null) {
            viewId = R.id.imageView
            val imageView = ViewBindings.findChildViewById<ImageView>(this, viewId)
            if (imageView != null) {
                binding = ImageWithLoadingViewBinding(this, imageLoadingView, imageView)
                return
            }
        }
        // viewId names whichever lookup failed first, e.g. imageView if only the progress bar was
        // found.
        val resourceName = resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun loadImage(contentUri: ContentUri) {
        priledexSdkImageLoader.loadImage(
            contentUri,
            binding.imageView,
        )
    }

    /**
     * Only this overload passes the progress bar, so the loader can show it while the remote image
     * loads.
     */
    fun loadImage(imageUrl: String) {
        priledexSdkImageLoader.loadImageWithProgress(
            imageUrl,
            binding.imageView,
            binding.imageLoadingView,
        )
    }

    /**
     * Replaces the whole tint list with a single color for every state.
     */
    fun setLoadingViewColorTint(@ColorInt tintColor: Int) {
        binding.imageLoadingView.indeterminateTintList =
            ColorStateList.valueOf(tintColor)
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        binding.imageView.scaleType = scaleType
    }
}
