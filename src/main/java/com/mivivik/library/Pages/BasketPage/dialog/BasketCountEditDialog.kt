/*
 * A dialog lets the user choose a product quantity from 1 to max with minus and plus buttons or by
 * typing, then sends it to an Interactor on confirm. The current and maximum quantities come from
 * arguments in onViewCreated. count is an observable property whose observer tints the plus button
 * when count reaches max and clears the tint when it drops below. The buttons write count into the
 * text field, and valid typed text writes back into count. Confirm sends the parsed text, not
 * count.
 */
package com.mivivik.library.Pages.BasketPage.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged

import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.R
import com.inverce.mod.core.Ui

import kotlin.properties.Delegates

class BasketCountEditDialog : AppLibDialogFragment() {
    var interactor: Interactor? = null
    /**
     * Only the starting value of count, before the arguments are applied.
     */
    private var currentQuantity = MINIMAL_PRODUCT_COUNT
    /**
     * Acts only when count crosses max. With max 20, 19 to 20 tints the plus button, 20 to 19
     * clears it, and 20 to 20 does nothing. It calls requireView, so count may be assigned only
     * once the view exists.
     */
    private var count by Delegates.observable(currentQuantity) { _, old, new ->
        if (new < max && old >= max) {
            requireView().findViewById<Button>(R.id.dialog_basket_counter_plus).backgroundTintList = null
        } else if (new >= max && old < max) {
            requireView().findViewById<Button>(R.id.dialog_basket_counter_plus).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.violet_gray))
        }
    }
    var max: Int = MAX_QUANTITY




    companion object {
        const val MINIMAL_PRODUCT_COUNT = 1
        private const val MAX_QUANTITY = 20
        private const val ARG_CURRENT_QUANTITY = "ARG_CURRENT_QUANTITY"
        private const val ARG_MAX_QUANTITY = "ARG_MAX_QUANTITY"

        /**
         * Quantities go into arguments so they survive fragment recreation; the interactor is held
         * only in a field, which the basket page sets again on a recreated dialog.
         */
        fun newInstance(interactor: Interactor, currentQuantity: Int, maxQuantity: Int) =
            BasketCountEditDialog().apply {
                this.interactor = interactor
                arguments = bundleOf(
                    ARG_CURRENT_QUANTITY to currentQuantity,
                    ARG_MAX_QUANTITY to maxQuantity
                )
            }

        private const val TAG = "BasketCountEditDialog"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BasketCountEditDialogTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_basket_counter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Max is read from arguments first, so the observer compares the first count value with
        // the real max.
        max = getArgumentInt(BasketCountEditDialog.ARG_MAX_QUANTITY, MAX_QUANTITY)
        // The observer sees the old value 1 here, so a starting quantity at or above max tints the
        // plus button at once.
        count = getArgumentInt(BasketCountEditDialog.ARG_CURRENT_QUANTITY, MINIMAL_PRODUCT_COUNT)
        // The text is set before setListeners, so this first value does not pass through the text
        // listener.
        requireView().findViewById<EditText>(R.id.dialog_basket_counter_quantity).setText(count.toString())
        setListeners()
    }

    private fun setListeners() {
        // Text outside 1..max or not a number leaves count at its last valid value while the field
        // shows what was typed.
        requireView().findViewById<EditText>(R.id.dialog_basket_counter_quantity).doAfterTextChanged { text ->
            text?.toString()?.toIntOrNull()?.takeIf { it in MINIMAL_PRODUCT_COUNT..max }?.let { count = it }
        }

        requireView().findViewById<Button>(R.id.dialog_basket_counter_minus).setOnClickListener {
            if (count > 1) {
                count -= 1
                // Setting the text triggers the text listener, which writes the same value to
                // count again; the observer sees no crossing.
                requireView().findViewById<EditText>(R.id.dialog_basket_counter_quantity).setText(count.toString())
            }
        }

        requireView().findViewById<Button>(R.id.dialog_basket_counter_plus).setOnClickListener {
            if (count < max) {
                count += 1
                requireView().findViewById<EditText>(R.id.dialog_basket_counter_quantity).setText(count.toString())
            } else {
                // At max, a toast on the dialog's window shows for 2500 ms instead of
                // incrementing.
                TopToast.showToastOnDialog(getString(R.string.limit_of_products_has_reached_the_limit), 0, 2500L, dialog?.window)
            }
        }

        requireView().findViewById<Button>(R.id.dialog_basket_counter_confirm).setOnClickListener {
            // Sends the typed text within the 1..max bounds the buttons keep; empty, non-numeric
            // or out-of-range text does nothing and the dialog stays open.
            requireView().findViewById<EditText>(R.id.dialog_basket_counter_quantity).text?.toString()
                ?.toIntOrNull()?.takeIf { it in MINIMAL_PRODUCT_COUNT..max }?.let {
                    // With a null interactor nothing is sent, but the dialog is still dismissed.
                    interactor?.changeQuantity(it)
                    Ui.hideSoftInput(requireView().findViewById<EditText>(R.id.dialog_basket_counter_quantity))
                    dismiss()
                }
        }

        // Closes without sending a quantity.
        requireView().findViewById<Button>(R.id.dialog_basket_counter_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Gets only the chosen quantity; the caller knows which product it belongs to.
     */
    interface Interactor {
        fun changeQuantity(quantity: Int)
    }
}
