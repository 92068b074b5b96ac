/*
 * A Robolectric test that applyMediaRatio, given a custom 800 by 600 size, writes the ratio
 * "800:600" into the ConstraintLayout params of a media view placed inside a bubble.
 */
package ai.priledex.chat.ui

import ai.priledex.obfs.model2.ImageSize
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MediaRatioTest {

    @Test
    fun customSizeIsLaidOutWidthToHeight() {
        val context = RuntimeEnvironment.getApplication()
        val bubble = ConstraintLayout(context)
        // The view gets a generated id, because ConstraintLayout refers to its children by id.
        val media = FrameLayout(context).apply { id = View.generateViewId() }
        // A size of 0 by 0 means match-constraint in ConstraintLayout, so the dimension ratio is
        // what shapes the view.
        bubble.addView(media, ConstraintLayout.LayoutParams(0, 0))
        media.applyMediaRatio(ImageSize.Custom(800, 600), bubble)
        assertEquals("800:600", (media.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }
}
