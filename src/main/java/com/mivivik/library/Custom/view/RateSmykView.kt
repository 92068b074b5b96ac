/*
 * Shows a thumbs-up/thumbs-down rating prompt. Thumb down opens a dialog whose action starts a
 * mail app with a prefilled feedback message and, if that starts, stores the send time. Thumb up
 * opens a dialog whose action is an in-app review. The view is visible only while a config is set
 * and the stored time is not later than the config's reviewTime, and this is checked again only
 * when the config is assigned.
 */
package com.mivivik.library.Custom.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mivivik.library.BuildConfig
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.GoogleSystemConfig
import com.mivivik.library.HuaweiSystemConfig
import com.mivivik.library.Models.RateSmykConfig
import com.mivivik.library.R
import com.mivivik.library.SystemConfig
import com.mivivik.library.Utility.setVisible
import com.mivivik.library.Utility.Util
import com.mivivik.library.systemcompat.inAppReview.InAppReviewImpl
import com.inverce.mod.core.configuration.shared.SharedLongValue

class RateSmykView : LinearLayout {

    private val feedbackEmail = "app@store.example"
    private val appPackage: String = context.packageName
    /**
     * Store name put into the thumb-up message; any system config other than the two handled ones
     * gets the Google Play title.
     */
    private val storeTitle: String = when (BuildConfig.systemConfig) {
        is GoogleSystemConfig -> context.getString(R.string.store_google_play)
        is HuaweiSystemConfig -> context.getString(R.string.store_app_gallery)
        else -> context.getString(R.string.store_google_play)
    }

    /**
     * Persisted send time of the last started feedback mail, or 0 when none was sent.
     */
    private val lastTimestamp = SharedLongValue("smyk_rate_timestamp", 0L)

    private val openFeedbackAction = object : IAction(){
        override fun performAction(v: View, wrapper: ActionWrapper?) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            // These flags open the mail app as its own document and task, and NO_HISTORY keeps it
            // out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_subject))
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_email_body_pattern, Util.getAppVersion(), Build.VERSION.RELEASE, Build.BRAND, Build.MODEL))
            // Starting the mail app can throw, for example when no mail app is installed. The
            // timestamp below is then not written.
            try {
                this@RateSmykView.context.startActivity(intent)
            } catch (e: Exception) {
                return
            }

            // Stored in seconds, and setupViews compares it directly with reviewTime.
            lastTimestamp.set(System.currentTimeMillis() / 1000L)
        }
    }

    var rateSmykConfig: RateSmykConfig? = null
        set(value) {
            field = value
            setupViews(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_page_order_confirm_rate_smyk, this)

        // The property is still null here, so the view starts hidden until a config is assigned.
        setupViews(rateSmykConfig)
        setupViewsListeners()
    }

    private fun setupViews(rateSmykConfig: RateSmykConfig?) {
        // Example: with nothing stored the value is 0, so a config with reviewTime 1000 shows the
        // view. After a mail is started at second 2000, the view is hidden the next time such a
        // config is set.
        val showView = rateSmykConfig != null && (lastTimestamp.get() ?: 0L) <= rateSmykConfig.reviewTime
        setVisible(showView)
    }

    private fun setupViewsListeners() {

        findViewById<FrameLayout>(R.id.page_order_confirm_rate_smyk_thumb_down).setOnClickListener {

            // Clicks do nothing while no config is set.
            rateSmykConfig?.let {
                openFeedbackDialog(rateSmykConfig = it)
            }
        }

        findViewById<FrameLayout>(R.id.page_order_confirm_rate_smyk_thumb_up).setOnClickListener {

            rateSmykConfig?.let {
                openStoreDialog(rateSmykConfig = it)
            }
        }
    }

    private fun openFeedbackDialog(rateSmykConfig: RateSmykConfig) {
        InfoDialog.create()
            .setMessage(rateSmykConfig.thumbDownDialog.message)
            .setNegative(rateSmykConfig.thumbDownDialog.btnPositive, openFeedbackAction)
            .setPositive(rateSmykConfig.thumbDownDialog.btnNegative, null)
            .show()
    }

    private fun openStoreDialog(rateSmykConfig: RateSmykConfig) {
        InfoDialog.create()
            .setMessage(String.format(rateSmykConfig.thumbUpDialog.message, storeTitle))
            .setNegative(rateSmykConfig.thumbUpDialog.btnPositive,
                InAppReviewImpl())
            .setPositive(rateSmykConfig.thumbUpDialog.btnNegative, null)
            .show()
    }
}
