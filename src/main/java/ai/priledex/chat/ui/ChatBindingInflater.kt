/*
 * Inflates the chat fragment layout and turns it into a PriledexFragmentChatBinding, failing if
 * any of its five required child views is absent. As an object of the (LayoutInflater, ViewGroup?,
 * Boolean) function type, it can be passed wherever a binding inflate function is expected. The
 * layout is always inflated detached and is attached afterwards only on request. The children are
 * then resolved one by one in a fixed order before the binding is built.
 */
package ai.priledex.chat.ui

import ai.priledex.R
import ai.priledex.obfs.binding.PriledexFragmentChatBinding
import ai.priledex.ui.view.ChatInputView
import ai.priledex.ui.view.NotificationBar
import ai.priledex.ui.view.PriledexLogoView

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/**
 * A function object with the view-binding inflate signature that builds a PriledexFragmentChatBinding
 * from priledex_fragment_chat.
 */
object ChatBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> PriledexFragmentChatBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): PriledexFragmentChatBinding {
        // Passing false keeps inflate from attaching the view itself, so attaching happens at most
        // once, in the step below, and only when attachToRoot is true.
        val root = inflater.inflate(R.layout.priledex_fragment_chat, parent, false)
        if (attachToRoot) {
            // With attachToRoot true, a null parent throws here, before any child lookup is tried.
            parent!!.addView(root)
        }
        // Each required child is looked up in turn; the id of the first missing one is reported
        var viewId = R.id.chatInputView
        val chatInputView = ViewBindings.findChildViewById<ChatInputView>(root, viewId)
        if (chatInputView != null) {
            // The root must be a ConstraintLayout, since the cast throws otherwise; it fills both
            // the root slot and the second layout slot of the binding.
            val rootLayout = root as ConstraintLayout
            viewId = R.id.initialLoadingView
            val initialLoadingView = ViewBindings.findChildViewById<ProgressBar>(root, viewId)
            if (initialLoadingView != null) {
                viewId = R.id.notificationBar
                val notificationBar = ViewBindings.findChildViewById<NotificationBar>(root, viewId)
                if (notificationBar != null) {
                    viewId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, viewId)
                    if (recyclerView != null) {
                        viewId = R.id.priledexLogoView
                        val priledexLogoView = ViewBindings.findChildViewById<PriledexLogoView>(root, viewId)
                        if (priledexLogoView != null) {
                            return PriledexFragmentChatBinding(
                                rootLayout,
                                chatInputView,
                                rootLayout,
                                initialLoadingView,
                                notificationBar,
                                recyclerView,
                                priledexLogoView
                            )
                        }
                    }
                }
            }
        }
        // viewId holds the id of the last lookup tried. For example, if chatInputView and
        // initialLoadingView are found but notificationBar is not, it is R.id.notificationBar, and
        // that resource name goes into the message.
        val resourceName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
