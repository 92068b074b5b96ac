/*
 * Listener callback reporting that a password reset link was sent.
 */
package com.mivivik.library.Modules.Form

import com.inverce.mod.events.annotation.Listener

interface FormFragmentInteractor : Listener {
    fun onPasswordResetLinkSent()

}
