/*
 * Decides which of two address controllers, delivery or invoice, is shown first once a view is
 * attached. bindView must come first, because init reads the lateinit view and throws
 * UninitializedPropertyAccessException if it is unset. The view then receives both controllers in
 * a single setViews call. Store, packstation, Orlen packstation and point deliveries put the
 * delivery address first; delivery to the user's own address puts the invoice address first.
 */
package com.mivivik.library.Pages.Order.view

class OrderAddressesController(
    val deliveryAddressController: OrderAddressController,
    val invoiceAddressController: OrderAddressController,
    private val deliveryAddressType: OrderAddressController.DeliveryAddressType
) {
    private lateinit var view: View

    fun bindView(view: View) {
        this.view = view
        init()
    }

    private fun init() {
        when (deliveryAddressType) {
            OrderAddressController.DeliveryAddressType.STORE,
            OrderAddressController.DeliveryAddressType.PACKSTATION,
            OrderAddressController.DeliveryAddressType.ORLEN_PACKSTATION,
            OrderAddressController.DeliveryAddressType.POINT -> {
                view.setViews(
                    deliveryAddressController,
                    invoiceAddressController
                )
            }
            OrderAddressController.DeliveryAddressType.OWN_ADDRESS -> {
                view.setViews(
                    invoiceAddressController,
                    deliveryAddressController
                )
            }
            else -> Unit
        }
    }

    /**
     * Implemented by whatever displays the pair; "first" and "second" are screen positions, not
     * delivery and invoice.
     */
    interface View {
        fun setViews(
            firstAddressController: OrderAddressController,
            secondAddressController: OrderAddressController
        )
    }
}
