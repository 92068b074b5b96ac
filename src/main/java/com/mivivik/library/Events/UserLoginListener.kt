/*
 * Listener for user login; its annotation has the event library deliver onUserLogin on the UI
 * thread.
 */
package com.mivivik.library.Events

import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface UserLoginListener : Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    fun onUserLogin()
}
