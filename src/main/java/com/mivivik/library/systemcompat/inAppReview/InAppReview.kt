/*
 * Base for review actions that keeps a persisted long timestamp, defaulting to 0, and reads the
 * current activity through IM on each access.
 */
package com.mivivik.library.systemcompat.inAppReview

import android.app.Activity
import com.mivivik.library.Core.actions.IAction
import com.inverce.mod.core.IM
import com.inverce.mod.core.configuration.shared.SharedLongValue

abstract class InAppReview(
        protected val lastTimestamp: SharedLongValue
        = SharedLongValue("smyk_rate_timestamp", 0L)
) : IAction() {

    protected val activity: Activity? get() = IM.activity()
}
