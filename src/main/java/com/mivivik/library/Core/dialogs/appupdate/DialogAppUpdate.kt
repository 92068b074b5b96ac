/*
 * Fragment dialog offering an app update. newInstance puts the message string resource and a
 * cancellable flag into the arguments bundle. onCreate reads them back, and they drive the shown
 * text and how the dialog can be dismissed. The single button opens a store page chosen by build
 * flavor.
 */
package com.mivivik.library.Core.dialogs.appupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mivivik.library.BuildConfig
import com.mivivik.library.R

/**
 * Dialog oferujący pobranie aktualizacji aplikacji
 */
class DialogAppUpdate : DialogFragment() {

    /**
     * Read from the arguments; also decides whether the store button dismisses the dialog.
     */
    private var cancellable: Boolean = false
    private lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments, so instances
        // must come from newInstance.
        val bundle = requireArguments()
        cancellable = bundle.getBoolean(ARG_CANCELLABLE)
        message = getString(bundle.getInt(ARG_MESSAGE))
        // When false, back presses and outside touches cannot dismiss the dialog.
        setCancelable(cancellable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View?
    {
        return inflater.inflate(R.layout.dialog_app_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogMessage = requireView().findViewById<AppCompatTextView>(R.id.dialog_app_update_message)
        dialogMessage.text = message
        setListeners()
    }

    private fun setListeners() {
        requireView().findViewById<AppCompatButton>(R.id.dialog_app_update_go_to_store).setOnClickListener {
            openPlayStore()
            // A non-cancellable dialog stays on screen after the store opens, so returning to the
            // app shows it again.
            if (cancellable) {
                dismiss()
            }
        }
    }

    private fun openPlayStore() {
        // The flavor is compared case-insensitively, so a flavor spelled "Huawei" also gets the
        // first URL.
        val url: String = if(BuildConfig.FLAVOR.equals("huawei", true)) {
            "https://appgallery.huawei.com/app/APPGALLERY_APP_ID"
        } else {
            "https://play.google.com/store/apps/details?id=com.example.app"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {

        private const val TAG = "DialogAppUpdate"
        private const val ARG_CANCELLABLE = "ARG_CANCELLABLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        private fun isVisible(manager: FragmentManager): Boolean {
            return manager.findFragmentByTag(TAG)?.takeIf { it.isVisible } != null
        }

        /**
         * Does nothing while a visible dialog with this tag is already shown, which avoids
         * stacking duplicates.
         */
        fun show(manager: FragmentManager, @StringRes message: Int, cancellable: Boolean) {
            if (isVisible(manager)) {
                return
            }
            newInstance(message, cancellable).show(manager, TAG)
        }

        /**
         * The values go into fragment arguments, which the framework restores when it recreates
         * the fragment, so onCreate can read them again.
         */
        fun newInstance(@StringRes message: Int, cancellable: Boolean) : DialogAppUpdate {
            val dialog = DialogAppUpdate()
            val bundle = Bundle()
            bundle.putBoolean(ARG_CANCELLABLE, cancellable)
            bundle.putInt(ARG_MESSAGE, message)
            dialog.arguments = bundle
            return dialog
        }
    }
}
