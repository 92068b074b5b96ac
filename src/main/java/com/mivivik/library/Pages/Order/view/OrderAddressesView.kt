/*
 * Lays out two address slots and fills them from an OrderAddressesController. bindController
 * stores the controller and calls its bindView, which synchronously calls back setViews with the
 * two controllers in the order it chose. Both slots are therefore bound before bindController
 * returns.
 */
package com.mivivik.library.Pages.Order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.databinding.LayoutOrderAddressesBinding

class OrderAddressesView : FrameLayout, OrderAddressesController.View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var controller: OrderAddressesController? = null

    /**
     * Inflated and attached to this FrameLayout while the view is being constructed.
     */
    private val binding =
        LayoutOrderAddressesBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindController(controller: OrderAddressesController) {
        this.controller = controller
        controller.bindView(this)
    }

    override fun setViews(
        firstAddressController: OrderAddressController,
        secondAddressController: OrderAddressController
    ) {
        // The safe calls leave a slot unbound when the generated binding has no view for it.
        binding.layoutOrderAddressesFirstAddress?.bindController(firstAddressController)
        binding.layoutOrderAddressesSecondAddress?.bindController(secondAddressController)
    }

}
