/*
 * Keeps the root view and four children of one inflated layout in final public fields, each set
 * once by the constructor; getRoot returns that root for the ViewBinding contract.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * The children of priledex_view_chat_input.
 */
public final class ChatInputViewBinding implements ViewBinding {
    public final View rootView;
    public final PriledexVectorView pickAttachmentButton;
    public final PriledexVectorView sendTextButton;
    public final EditText textInputEditText;
    public final View topDivider;

    /**
     * pickAttachmentButton and sendTextButton share a type, as do rootView and topDivider, so
     * swapping either pair compiles but binds the wrong view; keep the argument order.
     */
    public ChatInputViewBinding(View rootView, PriledexVectorView pickAttachmentButton,
                                PriledexVectorView sendTextButton, EditText textInputEditText,
                                View topDivider) {
        this.rootView = rootView;
        this.pickAttachmentButton = pickAttachmentButton;
        this.sendTextButton = sendTextButton;
        this.textInputEditText = textInputEditText;
        this.topDivider = topDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
