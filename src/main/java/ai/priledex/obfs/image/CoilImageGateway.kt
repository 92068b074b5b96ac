/*
 * Implements PriledexImageLoader on Coil's ImageLoader. Each call builds an ImageRequest that
 * targets the given ImageView and enqueues it, returning at once while Coil loads asynchronously.
 * loadImageWithProgress also attaches a ProgressVisibilityListener for the ProgressBar, and
 * loadImage sends the ContentUri's string value with no listener.
 */
package ai.priledex.obfs.image

import ai.priledex.obfs.model.ContentUri
import ai.priledex.view.ImageRequestListener
import ai.priledex.view.ProgressVisibilityListener
import android.widget.ImageView
import android.widget.ProgressBar
import coil.ImageLoader
import coil.request.ImageRequest

class CoilImageGateway(private val imageLoader: ImageLoader) : PriledexImageLoader {
    override fun loadImageWithProgress(
        imageUrl: String,
        imageView: ImageView,
        loadingView: ProgressBar
    ) {
        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .apply {
                target(imageView)
                // One listener instance fills all four callback slots, so start, cancel, error and
                // success for this request all reach the same ProgressBar handler.
                val progressVisibilityListener = ProgressVisibilityListener(loadingView)
                listener(
                    ImageRequestListener(
                        /* startCallback = */ progressVisibilityListener,
                        /* cancelCallback = */ progressVisibilityListener,
                        /* errorCallback = */ progressVisibilityListener,
                        /* successCallback = */ progressVisibilityListener
                    )
                )
            }.build()
        // enqueue does not block; the request is built with the ImageView's context.
        imageLoader.enqueue(requestBuilder)
    }

    override fun loadImage(contentUri: ContentUri, imageView: ImageView) {
        val imageData = contentUri.stringValue
        imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(imageData)
                .target(imageView)
                .build()
        )
    }
}
