/*
 * Holds stateless one-line wrappers that build Android notification styles, notification channels,
 * channel groups and job work items, set a configuration's color mode, and save attribute data on
 * a CoordinatorLayout. Each method passes its arguments straight to the platform constructor,
 * property or method and returns the result unchanged.
 */
package ai.priledex.obfs.network

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal object ApiLevelWrappers {
    fun newDecoratedCustomViewStyle(): Notification.DecoratedCustomViewStyle {
        return Notification.DecoratedCustomViewStyle()
    }

    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    fun newNotificationChannelGroup(id: String, name: CharSequence): NotificationChannelGroup {
        return NotificationChannelGroup(id, name)
    }

    fun newJobWorkItem(intent: Intent): JobWorkItem {
        return JobWorkItem(intent)
    }

    fun doNothing() {
    }

    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Changes the passed Configuration in place, so every holder of that same instance sees
        // the new color mode.
        configuration.colorMode = colorMode
    }

    fun saveAttributeData(
        recordLayout: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attrs: AttributeSet,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Passes both the raw AttributeSet and the TypedArray the caller has already obtained,
        // plus the default style attribute and resource, to the View method of the same name.
        recordLayout.saveAttributeDataForStyleable( context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    fun doNothing2() {
    }
}
