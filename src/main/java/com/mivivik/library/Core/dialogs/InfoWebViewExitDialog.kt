/*
 * Plain Dialog asking to confirm leaving a web view screen: the positive button runs the supplied
 * callback and then dismisses, while the close icon and the negative button only dismiss.
 */
package com.mivivik.library.Core.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.ImageView
import com.mivivik.library.R

class InfoWebViewExitDialog(context: Context,
                            private val onExitConfirmed: () -> Unit
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_webview_exit)
        // Set after setContentView so the window spans the full width, with height wrapping the
        // content.
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val closeButton = findViewById<ImageView>(R.id.l_close)
        val positiveButton = findViewById<Button>(R.id.l_positive)
        val negativeButton = findViewById<Button>(R.id.l_negative)

        closeButton.setOnClickListener{ dismiss() }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        positiveButton.setOnClickListener {
            onExitConfirmed.invoke()
            dismiss()
        }
        negativeButton.setOnClickListener { dismiss() }
    }
}
