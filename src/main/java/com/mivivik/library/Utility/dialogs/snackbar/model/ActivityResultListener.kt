/*
 * Defines an event listener for activity results, with EventInfo asking for delivery on a
 * background thread.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model

import android.content.Intent

import com.inverce.mod.events.annotation.EventInfo
import com.inverce.mod.events.annotation.Listener
import com.inverce.mod.events.annotation.ThreadPolicy

interface ActivityResultListener : Listener {
    @EventInfo(thread = ThreadPolicy.BgThread)
    fun onAppActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
