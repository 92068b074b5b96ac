/*
 * Shows a coloured message banner that starts hidden and is filled in and revealed by
 * showNotification. Construction inflates the layout, binds its required children into a binding
 * object, hides the bar and wires the close button to the replaceable onCloseButtonClick callback.
 * Each Notification object carries an icon and a NotificationType. The type picks the content and
 * background colours from the colours provider, and the concrete object picks the message from the
 * strings provider. Both providers are fetched from Priledex.dependencies only on first use, so
 * building the view does not touch them.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.NotificationBarBinding
import ai.priledex.theme.ColorsProvider
import ai.priledex.theme.StringsProvider
import ai.priledex.obfs.view.setViewVisible
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

internal class NotificationBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by inflateViews during init. Every other method reads it, so none of them may run before
     * inflation has finished.
     */
    private lateinit var binding: NotificationBarBinding

    /**
     * Resolved on first read through colorsProvider, which first happens inside showNotification.
     */
    private val colorsProviderLazy: Lazy<ColorsProvider> = lazy {
        Priledex.dependencies.colorsProvider()
    }

    private val stringsProviderLazy: Lazy<StringsProvider> = lazy {
        Priledex.dependencies.stringsProvider()
    }

    private val colorsProvider
        get() = colorsProviderLazy.value

    private val stringsProvider
        get() = stringsProviderLazy.value

    /**
     * Invoked on each close-button tap and does nothing by default. The listener reads this
     * property at click time, so reassigning it also affects later taps.
     */
    var onCloseButtonClick: () -> Unit = { }

    /**
     * Inflation must come first because initialize reads binding. Reversing these calls would
     * throw UninitializedPropertyAccessException on the lateinit property.
     */
    init {
        inflateViews()
        initialize()
    }

    /**
     * Inflates the bar's layout into this view and builds the binding. If any required child is
     * absent, it throws NullPointerException whose message holds that child's resource name
     * instead of failing later on a null view.
     */
    private fun inflateViews() {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_notification_bar, this)
        // Required child views are looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.closeNotificationButton
        val closeButton = ViewBindings.findChildViewById<ImageView>(this, missingId)
        if (closeButton != null) {
            missingId = R.id.defaultHeightSpace
            // The space is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<Space>(this, missingId) != null) {
                missingId = R.id.notificationIconImageView
                val iconImageView = ViewBindings.findChildViewById<ImageView>(this, missingId)
                if (iconImageView != null) {
                    missingId = R.id.notificationMessageTextView
                    val messageTextView = ViewBindings.findChildViewById<TextView>(this, missingId)
                    if (messageTextView != null) {
                        binding = NotificationBarBinding(this, closeButton, iconImageView, messageTextView)
                        return
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun initialize() {
        // Starts hidden, so the bar stays out of sight until showNotification makes it visible.
        setViewVisible(false)
        bindClickListener()
    }

    private fun bindClickListener() {
        val button = binding.closeButton
        button.setOnClickListener { onCloseButtonClick() }
    }

    /**
     * The close icon, message icon and text all share one tint. The background uses a separate
     * colour of the same type, so each type reads two colours from the config.
     */
    private fun setupColors(notificationType: NotificationType) {
        val tintColor = when (notificationType) {
            NotificationType.ERROR -> colorsProvider.colorsConfig.notificationBarErrorContentColor
            NotificationType.SUCCESS -> colorsProvider.colorsConfig.notificationBarSuccessContentColor
        }
        binding.closeButton.imageTintList = ColorStateList.valueOf(tintColor)
        binding.notificationIconImageView.imageTintList = ColorStateList.valueOf(tintColor)
        binding.notificationMessageTextView.setTextColor(tintColor)

        val backgroundColor = when (notificationType) {
            NotificationType.ERROR -> colorsProvider.colorsConfig.notificationBarErrorBackgroundColor
            NotificationType.SUCCESS -> colorsProvider.colorsConfig.notificationBarSuccessBackgroundColor
        }
        setBackgroundColor(backgroundColor)
    }

    /**
     * Colours are applied before the text and icon, and visibility is switched on last so the bar
     * appears already styled. The when is used as an expression over sealed objects, so a new
     * Notification subclass without a branch fails to compile.
     */
    fun showNotification(notification: Notification) {
        setupColors(notification.type)
        binding.notificationMessageTextView.text = when (notification) {
            Notification.ConnectionErrorNotification -> stringsProvider.stringsConfig.connectionErrorText
            Notification.ConnectionRestoredNotification -> stringsProvider.stringsConfig.connectionRestoredText
            Notification.ErrorNotification -> stringsProvider.stringsConfig.errorText
            Notification.ErrorWithRetryNotification -> stringsProvider.stringsConfig.errorWithRetryText
            Notification.ErrorWithSupportNotification -> stringsProvider.stringsConfig.errorWithSupportText
            Notification.ErrorWithSettingsNotification -> stringsProvider.stringsConfig.errorWithSettingsText
            Notification.UnknownErrorNotification -> stringsProvider.stringsConfig.unknownErrorText
        }
        binding.notificationIconImageView.setImageResource(notification.iconResId)
        setViewVisible(true)
    }

    /**
     * Each subclass is a singleton that pairs an icon with a colour type. Five of them share the
     * generic error icon and differ only in the text chosen in showNotification.
     */
    sealed class Notification(
            @DrawableRes val iconResId: Int,
            val type: NotificationType
    ) {

        object ConnectionErrorNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_connection_error,
                type = NotificationType.ERROR
        )

        object ConnectionRestoredNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_connection_restored,
                type = NotificationType.SUCCESS
        )

        object ErrorNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_error,
                type = NotificationType.ERROR
        )

        object ErrorWithRetryNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_error,
                type = NotificationType.ERROR
        )

        object ErrorWithSupportNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_error,
                type = NotificationType.ERROR
        )

        object ErrorWithSettingsNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_error,
                type = NotificationType.ERROR
        )

        object UnknownErrorNotification : Notification(
                iconResId = R.drawable.priledex_icon_notification_bar_error,
                type = NotificationType.ERROR
        )
    }

    /**
     * Selects the colour pair in setupColors. Only ConnectionRestoredNotification uses SUCCESS.
     */
    enum class NotificationType {
        ERROR, SUCCESS
    }
}
