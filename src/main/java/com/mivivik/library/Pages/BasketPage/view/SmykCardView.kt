/*
 * Shows exactly one child inside this FrameLayout and swaps it as the user moves through card
 * entry. With no cards it shows a DiscountCodeView; when that view fires its onButtonClick
 * callback, an add-new-card form opens. With cards present it shows the main card. setup stores
 * the cards and rebuilds the child, reset replays the stored cards, and the form's label click
 * returns to setup. The add button only fires onAddCardButtonClick, so the caller reads the typed
 * number through getCardNumber.
 */
package com.mivivik.library.Pages.BasketPage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.mivivik.library.R
import com.mivivik.library.Pages.BasketPage.BasketViewModel
import com.mivivik.library.Utility.AutoResizeTextView
import com.mivivik.library.Utility.UI

class SmykCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Each obtainStyledAttributes result is recycled in finally, even if getString throws. A click
     * on the overlay passes null to onButtonClick, so the add-card form opens with an empty input.
     */
    val discountCodeView: DiscountCodeView by lazy {
        val stringHint = context.theme.obtainStyledAttributes(attrs, R.styleable.SmykCardView, 0, 0).run {
            try {
                getString(R.styleable.SmykCardView_discountCodeViewHint)
            } finally {
                recycle()
            }
        }
        val stringHintGuest = context.theme.obtainStyledAttributes(attrs, R.styleable.SmykCardView, 0, 0).run {
            try {
                getString(R.styleable.SmykCardView_discountCodeViewHintGuest)
            } finally {
                recycle()
            }
        }
        DiscountCodeView(context, null, stringHint, stringHintGuest, true).apply {
            this.overlayView.setOnClickListener { onButtonClick.invoke(null) }
        }
    }

    private val addNewCardView: View by lazy {
        inflate(context, R.layout.view_add_new_card, null)
    }

    private val activeCardView: View by lazy {
        inflate(context, R.layout.active_card_view, null)
    }

    /**
     * Holds the last value passed to setup, so that reset and the form's label can rebuild the
     * same state. It starts as a default Cards() so that init has something to render.
     */
    private var cards: BasketViewModel.CartView.Cards = BasketViewModel.CartView.Cards()

    var onAddCardButtonClick: () -> Unit = {}

    init {

        reset()
    }


    /**
     * Returns null whenever the add-card layout is not the attached child, because findViewById
     * then finds no input.
     */
    fun getCardNumber(): String? {
        return findViewById<AppCompatEditText>(R.id.view_add_new_card_input)?.text?.toString()
    }


    fun reset() {
        setup(cards)
    }

    fun setup(cards: BasketViewModel.CartView.Cards) {
        this.cards = cards
        // The lazy views are reused, and addView rejects a view that already has a parent.
        // Clearing first keeps each view attached at most once.
        removeAllViews()
        if (cards.cards.isEmpty()) {
            addView(discountCodeView)
            // Reassigned on every setup. The string passed in pre-fills the card input.
            discountCodeView.onButtonClick = { setupAddCardView(it) }

        } else {
            activeCardView.findViewById<AutoResizeTextView>(R.id.view_active_card_number).text= cards.mainCard
            addView(activeCardView)
        }

    }

    /**
     * Lookups below run after addNewCardView is attached, so findViewById resolves inside that
     * layout.
     */
    private fun setupAddCardView(card : String?) {
        removeAllViews()
        addView(addNewCardView)
        // Clicking the label cancels the form by rebuilding from the stored cards.
        findViewById<TextView>(R.id.view_add_new_card_label).setOnClickListener {
            setup(cards)
        }
        findViewById<AppCompatEditText>(R.id.view_add_new_card_input).run {
            setText(card)
            // Once laid out, focus the input and show the keyboard
            val view: View = this
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout, so focus and the keyboard
                    // fire once per opening. The isAlive check guards removal on a dead observer,
                    // which would throw.
                    if (view.viewTreeObserver.isAlive) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    this@SmykCardView.findViewById<AppCompatEditText>(R.id.view_add_new_card_input).requestFocus()
                    UI.showSoftInput(this@SmykCardView.findViewById<AppCompatEditText>(R.id.view_add_new_card_input), true)
                }
            })

            // The label is hidden while the input has focus and shown again when focus leaves.
            setOnFocusChangeListener { _, hasFocus ->
                UI.visible(this@SmykCardView.findViewById<TextView>(R.id.view_add_new_card_label), !hasFocus)
            }
        }

        findViewById<AppCompatButton>(R.id.view_add_new_card_button).run {
            setOnClickListener {
                onAddCardButtonClick()
            }
        }
    }
}
