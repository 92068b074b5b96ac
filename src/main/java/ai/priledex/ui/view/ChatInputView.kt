/*
 * A chat message composer row that inflates its layout, checks that every required child view is
 * present, and styles the input field, divider and buttons with colors and strings from injected
 * providers. Each edit to the text field updates which button is shown: the send button when the
 * text is not blank, the attachment button when it is. The host reacts through the four callback
 * properties, which are read at event time, so reassigning them after construction takes effect.
 * Every setup step reads the lateinit binding, so inflation must happen first.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.ChatInputViewBinding
import ai.priledex.obfs.chat.Background
import ai.priledex.theme.ColorsProvider
import ai.priledex.theme.StringsProvider
import ai.priledex.theme.getColorsConfig
import ai.priledex.theme.getStringsConfig
import ai.priledex.view.ViewVisibility.setOnTouchEventActionUpInsideViewListener as setOnEditTextTouchListener
import ai.priledex.obfs.view.setViewVisible
import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

internal class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both providers are first read by the styling steps in init, so they are resolved while the
     * view is being constructed.
     */
    private val colorsProviderLazy = lazy { Priledex.dependencies.colorsProvider() }
    private val colorsProvider: ColorsProvider get() = colorsProviderLazy.value
    private val stringsProviderLazy = lazy { Priledex.dependencies.stringsProvider() }
    private val stringsProvider: StringsProvider get() = stringsProviderLazy.value

    /**
     * Assigned only by inflateBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChatInputViewBinding

    // Public API
    var onSendTextButtonClick: (String) -> Unit = {}
    /**
     * Runs on every attachment button click; it does not depend on the current text.
     */
    var onPickAttachmentButtonClick: () -> Unit = {}
    /**
     * Receives the full text after each edit, after button visibility is updated; it also fires
     * with "" when a send clears the field.
     */
    var afterTextChanged: (String) -> Unit = {}
    var onTextInputTouchActionUpInside: () -> Unit = {}

    /**
     * inflateBinding must stay first because every later step reads binding;
     * updateButtonsForText("") runs last to set the starting state: send hidden, attachment
     * visible.
     */
    init {
        inflateBinding()
        enableLayoutTransition()
        applyRootBackground()
        applyButtonColors()
        setupInputField()
        applyDividerColor()
        setupSendButton()
        setupPickAttachmentButton()
        updateButtonsForText("")
    }

    private fun applyRootBackground() {
        val colorsConfig = colorsProvider.getColorsConfig()
        binding.root.setBackgroundColor(colorsConfig.inputBackgroundColor)
    }

    /**
     * Inflates the layout into this view, then looks up each required id in a fixed order and
     * builds the binding only if all are found. The barrier and space are checked but not kept in
     * the binding.
     */
    private fun inflateBinding() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.priledex_view_chat_input, this)
        // Holds the id of the view currently being looked up, reported if it is missing
        var viewId = R.id.buttonsBarrier
        if (ViewBindings.findChildViewById<Barrier>(this, viewId) != null) {
            viewId = R.id.defaultHeightSpace
            if (ViewBindings.findChildViewById<Space>(this, viewId) != null) {
                viewId = R.id.pickAttachmentButton
                val pickAttachmentButton = ViewBindings.findChildViewById<PriledexVectorView>(this, viewId)
                if (pickAttachmentButton != null) {
                    viewId = R.id.sendTextButton
                    val sendTextButton = ViewBindings.findChildViewById<PriledexVectorView>(this, viewId)
                    if (sendTextButton != null) {
                        viewId = R.id.textInputEditText
                        val textInputEditText = ViewBindings.findChildViewById<EditText>(this, viewId)
                        if (textInputEditText != null) {
                            viewId = R.id.topDivider
                            val topDivider = ViewBindings.findChildViewById<View>(this, viewId)
                            if (topDivider != null) {
                                binding = ChatInputViewBinding(
                                    this,
                                    pickAttachmentButton,
                                    sendTextButton,
                                    textInputEditText,
                                    topDivider,
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the id whose lookup failed, e.g. if sendTextButton is absent the
        // message names that resource.
        val resourceName = resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun applyButtonColors() {
        binding.sendTextButton.setFillColorType(colorsProvider.getColorsConfig().sendButtonFillType)
        binding.pickAttachmentButton.setFillColorType(
            Background.SolidFill(
                colorsProvider.getColorsConfig().pickAttachmentIconColor,
            ),
        )
    }

    /**
     * The watcher ties text edits to both button visibility and the host callback, in that order.
     */
    private fun setupInputField() {
        val editText = binding.textInputEditText
        editText.apply {
            hint = stringsProvider.getStringsConfig().inputHint
            setHintTextColor(colorsProvider.getColorsConfig().inputHintTextColor)
            setTextColor(colorsProvider.getColorsConfig().inputTextColor)
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        val text = editable.toString()
                        // Buttons are updated before the host callback runs, so the callback sees
                        // the new visibility state.
                        updateButtonsForText(text)
                        this@ChatInputView.afterTextChanged(text)
                    }
                },
            )
            editText.setOnEditTextTouchListener {
                onTextInputTouchActionUpInside()
            }
        }
    }

    private fun setupPickAttachmentButton() {
        binding.pickAttachmentButton.apply {
            setOnClickListener {
                onPickAttachmentButtonClick()
            }
            setFillColorType(
                Background.SolidFill(
                    colorsProvider.getColorsConfig().pickAttachmentIconColor,
                ),
            )
        }
    }

    private fun applyDividerColor() {
        val dividerColor = colorsProvider.getColorsConfig().inputTopDividerColor
        binding.topDivider.setBackgroundColor(dividerColor)
    }

    private fun enableLayoutTransition() {
        layoutTransition = LayoutTransition()
    }

    /**
     * isBlank treats whitespace-only text as empty, so "  " keeps send hidden and the attachment
     * button visible.
     */
    private fun updateButtonsForText(text: String) {
        val isEmpty = text.isBlank()
        val isNotBlank = !isEmpty
        binding.sendTextButton.setViewVisible(isNotBlank)
        binding.pickAttachmentButton.setViewVisible(isEmpty)
    }

    /**
     * The message is sent as typed, not trimmed, so " hi " goes out as " hi ". The blank check
     * repeats the visibility rule in case a click arrives while the text is blank. Clearing the
     * field then fires the watcher, which switches back to the attachment button.
     */
    private fun setupSendButton() {
        binding.sendTextButton.apply {
            setOnClickListener {
                val messageToSend = binding.textInputEditText.text.toString()
                if (messageToSend.isNotBlank()) {
                    onSendTextButtonClick(messageToSend)
                    binding.textInputEditText.setText("")
                }
            }
        }
    }
}
