/*
 * Shows the Play in-app review dialog when run as an action, chaining the review-info request and
 * the launch into one Rx completable. A failure in either step is reported, logged and answered by
 * opening the store listing instead. When the chain completes or errors, the inherited shared
 * timestamp is set to the current time in seconds.
 */
package com.mivivik.library.systemcompat.inAppReview

import android.view.View
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.openMarket
import com.mivivik.library.systemcompat.util.toSingle
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewImpl : InAppReview() {

    override fun performAction(v: View, wrapper: ActionWrapper) {
        // With no current activity the action does nothing, and the timestamp stays unchanged.
        val activity = activity ?: return

        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        request.toSingle()
                .flatMapCompletable {
                    manager
                            .launchReviewFlow(activity, it)
                            .toSingle()
                            .ignoreElement()
                }
                .onErrorResumeNext {
                    Tools.reporter.apply {
                        reportException(it)
                        logException("inappreview", "cannot show in app review dialog", it)
                    }
                    // Fall back to the store listing when the review dialog cannot be shown
                    activity.openMarket("https://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName)
                }
                .doOnTerminate { lastTimestamp.set(System.currentTimeMillis() / 1000)  }
                .subscribe()
    }
}
