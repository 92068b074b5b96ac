/*
 * Decides whether the installed app version must or may be updated and leaves the reaction to
 * AppUpdateHandler. It compares the package versionName against the force and suggested lists in
 * AppVersionInfo. The two show functions open DialogAppUpdate with a message and a flag that is
 * true only for the suggestion.
 */
package com.mivivik.library.Utility.appupdate

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.mivivik.library.Core.dialogs.appupdate.DialogAppUpdate
import com.mivivik.library.Core.module.AppUpdateHandler
import com.mivivik.library.Models.AppVersionInfo
import com.mivivik.library.R

object AppUpdateUtil {
    /**
     * Object-level state: stays false until the handler reports that the suggestion was shown, and
     * is never reset.
     */
    private var suggestedAppUpdateShown = false

    /**
     * Returns quietly when the handler, its context or versions is null. The force list is checked
     * first, so a version found in both lists is forced.
     */
    fun checkForUpdates(appUpdateHandler: AppUpdateHandler?, versions: AppVersionInfo?) {
        val context = appUpdateHandler?.provideContext() ?: return
        val appVersion = versions ?: return

        // When versionName is null, no check runs.
        getCurrentVersion(context)?.apply {
            when {
                appVersion.force.contains(this) -> appUpdateHandler.forceAppUpdate()
                !suggestedAppUpdateShown && appVersion.suggested.contains(this) ->
                    suggestedAppUpdateShown = appUpdateHandler.showAppUpdateSuggestion()
            }
        }
    }

    @JvmStatic
    fun showForceUpdateDialog(manager: FragmentManager) {
        DialogAppUpdate.show(manager, R.string.message_update_app, false)
    }

    @JvmStatic
    fun showUpdateSuggestionDialog(manager: FragmentManager) {
        DialogAppUpdate.show(manager, R.string.message_update_suggestion, true)
    }

    private fun getCurrentVersion(context: Context): String? =
        context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
}
