/*
 * A vertical container that holds three ActionButtonView children from its inflated layout and
 * shows up to three model buttons at a time. setActionButtons hides all three views, then fills,
 * wires and shows one view per button in list order. A click passes that button's model to
 * onActionButtonClick, which callers assign. resetButtons hides the views and swaps the callback
 * for a no-op, but the views keep their click listeners. actionButtonViews reads the lateinit
 * binding, so nothing may use it before inflateLayout succeeds.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.obfs.binding.ActionButtonsContainerViewBinding
import ai.priledex.obfs.model.ActionButton as Button
import ai.priledex.view.ViewVisibility
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings

class ActionButtonsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read at click time rather than captured, so assigning it after setActionButtons still
     * redirects clicks from views that are already bound.
     */
    var onActionButtonClick: (Button) -> Unit = {}

    /**
     * Built anew on every access; indices 0 to 2 map to actionButton1 through actionButton3, and
     * setActionButtons relies on that order.
     */
    private val actionButtonViews
        get() = listOf(binding.actionButton1, binding.actionButton2, binding.actionButton3)

    private lateinit var binding: ActionButtonsContainerViewBinding

    init {
        inflateLayout()
        configureContainer()
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_view_action_buttons_container, this)
        // All three action buttons must be present in the inflated layout
        var id = R.id.actionButton1
        val actionButton1 = ViewBindings.findChildViewById<ActionButtonView>(this, id)
        if (actionButton1 != null) {
            id = R.id.actionButton2
            val actionButton2 = ViewBindings.findChildViewById<ActionButtonView>(this, id)
            if (actionButton2 != null) {
                id = R.id.actionButton3
                val actionButton3 = ViewBindings.findChildViewById<ActionButtonView>(this, id)
                if (actionButton3 != null) {
                    binding = ActionButtonsContainerViewBinding(this, actionButton1, actionButton2, actionButton3)
                    return
                }
            }
        }
        // id names the first missing button; if actionButton2 is absent, for example, the message
        // names actionButton2.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun resetButtons() {
        actionButtonViews.forEach {
            ViewVisibility.setVisible(it, false)
        }
        this.onActionButtonClick = {}
    }

    fun setActionButtons(actionButtons: List<Button>, isPersistent: Boolean) {
        // Every view is hidden first so that views left over from a longer earlier list stop
        // showing; both branches hide the view, so isPersistent does not change this step.
        actionButtonViews.forEach {
            if (isPersistent) {
                ViewVisibility.setVisible(it, false)
            } else {
                ViewVisibility.setVisible(it, false)
            }
        }
        // Buttons past the third are ignored. With two buttons, views 1 and 2 show and view 3
        // stays hidden; an empty list leaves all three hidden.
        actionButtons.take(3).forEachIndexed { index, button ->
            val actionButtonView = actionButtonViews[index]
            actionButtonView.buttonText = button.caption
            // Replaces any listener from an earlier call, so each view fires only for its latest
            // button.
            actionButtonView.setOnClickListener {
                this.onActionButtonClick.invoke(button)
            }
            ViewVisibility.setVisible(actionButtonView, true)
        }
    }

    fun configureContainer() {
        orientation = VERTICAL
        // Together with the next two lines, this lets children, including their elevation shadows,
        // draw outside this layout's bounds and padding.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

}
