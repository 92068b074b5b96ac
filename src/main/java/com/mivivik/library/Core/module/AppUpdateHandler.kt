/*
 * Callbacks for forcing an update, suggesting one, and supplying a Context.
 */
package com.mivivik.library.Core.module

import android.content.Context

interface AppUpdateHandler {
    fun forceAppUpdate()
    fun showAppUpdateSuggestion(): Boolean
    fun provideContext(): Context?
}
