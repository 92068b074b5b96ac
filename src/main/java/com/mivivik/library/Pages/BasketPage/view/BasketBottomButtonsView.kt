/*
 * Shows one of two bottom actions in the basket, add or make order, as chosen by `button`. Clicks
 * are reported through `onButtonClick` with the matching Button object. Inflation happens in init
 * before any setter touches the child views, so both property setters rely on the layout already
 * being in place.
 */
package com.mivivik.library.Pages.BasketPage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton

import com.mivivik.library.R
import com.mivivik.library.Utility.UI

class BasketBottomButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    /**
     * Only the make-order button follows this flag. The initial false is never pushed to it, so
     * the layout's own enabled state holds until the first assignment.
     */
    var orderButtonEnabled: Boolean = false
    set(value) {
        field = value
        findViewById<AppCompatButton>(R.id.view_basket_bottom_buttons_button_make_order).isEnabled = field
    }

    var onButtonClick: (Button) -> Unit = { }

    var button: Button = Button.MakeOrder
    set(value) {
        field = value
        setButtonsVisibility()
    }

    init {
        View.inflate(context, R.layout.view_basket_bottom_buttons, this)
        // A property's default value does not run its setter, so the visibility for MakeOrder has
        // to be applied once here.
        setButtonsVisibility()
        // The lambda reads onButtonClick at click time, so a handler assigned after construction
        // is still the one called.
        findViewById<AppCompatButton>(R.id.view_basket_bottom_buttons_button_add).setOnClickListener {
            onButtonClick(Button.Add)
        }
        findViewById<AppCompatButton>(R.id.view_basket_bottom_buttons_button_make_order).setOnClickListener {
            onButtonClick(Button.MakeOrder)
        }
    }

    private fun setButtonsVisibility() {
        UI.visible(findViewById<AppCompatButton>(R.id.view_basket_bottom_buttons_button_add), button == Button.Add)
        UI.visible(findViewById<AppCompatButton>(R.id.view_basket_bottom_buttons_button_make_order), button == Button.MakeOrder)
    }

    sealed class Button(private val text: Int) {
        object MakeOrder: Button(R.string.make_order)
        object Add: Button(R.string.add)
    }
}
