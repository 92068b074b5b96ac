/*
 * Builds a two-button confirmation AlertDialog whose title, message and button labels come from
 * StringsProvider's strings configuration. Each button click goes through a private handler that
 * invokes the caller's callback. The dialog is created but not shown, so the caller must call
 * show() on the result.
 */
package ai.priledex.dialog

import ai.priledex.chat.ui.CloseRequestAction
import ai.priledex.theme.StringsProvider
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

internal class ConfirmDialogFactory(
    private val stringsProvider: StringsProvider,
) {

    fun createDialog(
        activity: FragmentActivity,
        onPositiveButtonClick: CloseRequestAction,
        onNegativeButtonClick: () -> Unit
    ): AlertDialog {
        // The strings are read from the provider each time createDialog runs and are not cached in
        // this factory.
        val title = stringsProvider.stringsConfig.confirmDialogTitle
        val message = stringsProvider.stringsConfig.confirmDialogMessage
        val positiveText = stringsProvider.stringsConfig.confirmDialogPositiveButton
        val negativeText = stringsProvider.stringsConfig.confirmDialogNegativeButton

        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, which ->
                onPositiveClick(onPositiveButtonClick, dialog, which)
            }
            .setNegativeButton(negativeText) { dialog, which ->
                onNegativeClick(onNegativeButtonClick, dialog, which)
            }
            .create()
    }

    private fun onPositiveClick(
        onClick: CloseRequestAction,
        dialog: DialogInterface,
        which: Int,
    ) {
        onClick()
    }

    private fun onNegativeClick(
        onClick: () -> Unit,
        dialog: DialogInterface,
        which: Int,
    ) {
        onClick()
    }
}
