/*
 * Puts images into an ImageView, either from a ContentUri or from a URL string together with a
 * ProgressBar.
 */
package ai.priledex.obfs.image;

import ai.priledex.obfs.model.ContentUri;

import android.widget.ImageView;
import android.widget.ProgressBar;

public interface PriledexImageLoader {
    void loadImage(ContentUri content, ImageView imageView);

    void loadImageWithProgress(String url, ImageView imageView, ProgressBar progressBar);
}
