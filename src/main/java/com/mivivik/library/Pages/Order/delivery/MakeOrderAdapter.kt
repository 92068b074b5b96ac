/*
 * Shows the checkout's delivery-and-payment list, which mixes `Item` values with one
 * `CartSummary`. Each row type is registered in `init` with a predicate, a binder and a layout.
 * Taps on channel rows go to the `Interactor`. The filter button on a selected channel opens a
 * dialog whose result goes back to that row's `OrderAddressController`. Address and payment rows
 * hand their view to the controller carried inside the item. Each `setData` switches interactions
 * off through `allowInteractions` and schedules them back on through a main-thread `Handler`.
 */
package com.mivivik.library.Pages.Order.delivery

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.Order.model.CartSummary
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.view.OrderAddressController
import com.mivivik.library.Pages.Order.view.OrderAddressesController
import com.mivivik.library.Pages.Order.view.OrderAddressesView
import com.mivivik.library.Pages.Order.view.OrderPaymentController
import com.mivivik.library.Pages.Order.view.OrderPaymentView
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemDeliveryChannelBinding
import com.mivivik.library.databinding.ItemDeliveryDateBinding
import com.mivivik.library.databinding.ItemOrderCartSummaryBinding
import com.mivivik.library.databinding.ItemSelectedDeliveryChannelBinding
import com.inverce.mod.core.IM
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list of the checkout's delivery and payment steps. While the list changes, touches on it are
 * blocked until its animations have run.
 */
class MakeOrderAdapter(
    private val interactor: Interactor,
    private val allowInteractions: (Boolean) -> Unit
) : MultiRecyclerAdapter<Any>() {

    init {
        // `DeliveryMethodHeader` is an object, so it is matched by equality; its layout is static,
        // so the binder does nothing.
        register({ it == Item.DeliveryMethodHeader }, { _: Vh, _: Any, _ -> }, ::Vh, R.layout.item_order_delivery_method_header)
        register({ it is Item.DeliveryDate }, ::bindDeliveryDate, ::Vh, R.layout.item_delivery_date)
        // This row and the multiple-packages row reuse the `item_delivery_date` layout through
        // `bindInfo`. They differ only in the string resource and in whether the background view
        // is shown.
        register({ it is Item.AddingProductsDoesNotMeanReservationInfo }, { vh: Vh, item: Item.AddingProductsDoesNotMeanReservationInfo, _ ->
            bindInfo(vh, R.string.order_no_reservation, item.isDeliveryDate)
        }, ::Vh, R.layout.item_delivery_date)
        register({ it is Item.MultiplePackagesInfo }, { vh: Vh, item: Item.MultiplePackagesInfo, _ ->
            bindInfo(vh, R.string.order_multiple_packages, item.isDeliveryDate)
        }, ::Vh, R.layout.item_delivery_date)
        // A channel that is not selected yet; tapping it reports the channel to the `Interactor`.
        register({ it is Item.DeliveryChannel }, ::bindChannel, ::Vh, R.layout.item_delivery_channel)
        // Both selected-channel variants share one layout and one binder, which takes `Any` and
        // tells them apart by casting.
        register({ it is Item.SelectedDeliveryChannel || it is Item.SelectedDeliveryChannelWithFilter }, ::bindSelectedChannel, ::Vh, R.layout.item_selected_delivery_channel)
        // The root of `view_order_addresses` must be an `OrderAddressesView`, or this cast throws
        // `ClassCastException`; the same holds for `OrderPaymentView` below.
        register({ it is Item.Addresses }, { vh: Vh, item: Item.Addresses, _ ->
            (vh.itemView as OrderAddressesView).bindController(item.controller)
        }, ::Vh, R.layout.view_order_addresses)
        register({ it is Item.PaymentType }, { vh: Vh, item: Item.PaymentType, _ ->
            (vh.itemView as OrderPaymentView).bindController(item.controller)
        }, ::Vh, R.layout.view_order_payment)
        // `CartSummary` is not an `Item`, which is why the adapter works on `List<Any>`.
        register({ it is CartSummary }, ::bindSummary, ::Vh, R.layout.item_order_cart_summary)
    }

    /**
     * Runs on the main looper, so the re-enable runnable calls `allowInteractions` on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so that `removeCallbacks` in `setData` can cancel a pending re-enable.
     */
    private val enableInteractions = Runnable { allowInteractions(true) }

    /**
     * Interactions are switched off before the data changes. Any earlier pending re-enable is
     * cancelled and a new one is posted `ANIMATION_MS` later. Calls at 0 ms and 200 ms therefore
     * keep the list locked until 500 ms, not 300 ms.
     */
    override fun setData(data: List<Any>?, useDiffUtil: Boolean) {
        allowInteractions(false)
        super.setData(data, useDiffUtil)
        handler.removeCallbacks(enableInteractions)
        handler.postDelayed(enableInteractions, ANIMATION_MS)
    }

    /**
     * Rebinds every `SelectedDeliveryChannelWithFilter` row so its filter button label picks up a
     * changed type count.
     */
    fun refreshFilterButton() {
        (0 until itemCount).filter { getItem(it) is Item.SelectedDeliveryChannelWithFilter }.forEach(::notifyItemChanged)
    }

    private fun bindDeliveryDate(vh: Vh, item: Item.DeliveryDate, position: Int) {
        val binding = ItemDeliveryDateBinding.bind(vh.itemView)
        // The same layout is used by `bindInfo`, which can show this background, so a date row
        // hides it explicitly.
        binding.addProductsDoesNotReserveBackgroundView.visibility = View.GONE
        // `deliveryDate` is read as milliseconds since the epoch (`Date(Long)`). It is formatted
        // as day.month.year with the device locale.
        val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(item.deliveryAndPayment.deliveryDate))
        binding.itemDeliveryDateText.text = "${IM.context().getString(R.string.expected_delivery_date)} $date"
    }

    private fun bindInfo(vh: Vh, text: Int, isDeliveryDate: Boolean) {
        val binding = ItemDeliveryDateBinding.bind(vh.itemView)
        // Info rows placed with the delivery date show the background view; others hide it.
        binding.addProductsDoesNotReserveBackgroundView.visibility = if (isDeliveryDate) View.VISIBLE else View.GONE
        binding.itemDeliveryDateText.setText(text)
    }

    private fun bindChannel(vh: Vh, item: Item.DeliveryChannel, position: Int) {
        val binding = ItemDeliveryChannelBinding.bind(vh.itemView)
        val channel = item.channel
        binding.itemDeliveryChannelChannelName.text = channel.getChannelName(vh.itemView.context)
        binding.itemDeliveryChannelPrice.text = Tools.asPrice(channel.price)
        // When `realizationDays` is null the text becomes null and the field shows nothing.
        binding.itemDeliveryChannelRealizationDays.text = channel.realizationDays?.let {
            vh.itemView.context.getString(R.string.order_realization_days, it)
        }
        // Unselected channels always show the inactive tick; `bindSelectedChannel` sets it active.
        binding.itemDeliveryChannelIsSelectedImageView.isActivated = false
        binding.root.setOnClickListener { interactor.onDeliveryChannelSelected(channel) }
    }

    private fun bindSelectedChannel(vh: Vh, item: Any, position: Int) {
        val binding = ItemSelectedDeliveryChannelBinding.bind(vh.itemView)
        // The predicate registered for this binder admits only the two selected variants. If the
        // safe cast fails, the hard cast to the filter variant therefore succeeds.
        val channel = (item as? Item.SelectedDeliveryChannel)?.channel ?: (item as Item.SelectedDeliveryChannelWithFilter).channel
        binding.itemSelectedDeliveryChannelChannelName.text = channel.getChannelName(vh.itemView.context)
        binding.itemSelectedDeliveryChannelIsSelectedImageView.isActivated = true
        // Tapping the selected channel deselects it, which sends the user back to choosing among
        // channels.
        binding.root.setOnClickListener { interactor.onDeliveryChannelDeselected() }
        // Only the filter variant carries a controller. Without one the button is hidden and the
        // method returns before wiring a click.
        val controller = (item as? Item.SelectedDeliveryChannelWithFilter)?.addressController
        binding.itemSelectedDeliveryChannelFilterButton.visibility = if (controller != null) View.VISIBLE else View.GONE
        if (controller == null) return
        val filter = controller.pickupPointFilter
        // The label gets the number of selected types and the number of all filter values, e.g. 2
        // and 5 when two of five point types are ticked.
        binding.itemSelectedDeliveryChannelFilterButton.text =
            vh.itemView.context.getString(R.string.order_filter, filter.selectedTypes.size, filter.filterValues.size)
        binding.itemSelectedDeliveryChannelFilterButton.setOnClickListener {
            // The dialog gets a copy with a fresh mutable set, so edits to that set do not reach
            // the controller's filter until `onSelected` calls `filterPickupPoints`. `copy` is
            // shallow, so `filterValues` is still the same list.
            PostLikeDeliveryPointFilterDialog.newInstance(filter.copy(selectedTypes = filter.selectedTypes.toMutableSet()))
                .apply { onSelected = controller::filterPickupPoints }
                .show(IM.activitySupport().supportFragmentManager, "pickup_point_filter")
        }
    }

    /**
     * Discounts are derived as product value minus value after discounts and shown negated. For
     * 120.0 and 100.0 the row shows the price of -20.0; equal values give 0 and hide the row. The
     * amount to pay is shown as received, not computed here. The gift card and "yours means" views
     * are always hidden.
     */
    private fun bindSummary(vh: Vh, summary: CartSummary, position: Int) {
        val binding = ItemOrderCartSummaryBinding.bind(vh.itemView)
        val discounts = summary.cartValueFromProducts - summary.cartValueAfterDiscounts
        binding.itemOrderCartSummaryOrderValue.text = Tools.asPrice(summary.cartValueFromProducts)
        binding.itemOrderCartSummaryDeliveryValue.text = Tools.asPrice(summary.cartDeliveryCosts)
        binding.itemOrderCartSummaryExtraDiscounts.text = Tools.asPrice(-discounts)
        binding.itemOrderCartSummaryExtraDiscountsContent.visibility = if (discounts > 0) View.VISIBLE else View.GONE
        binding.itemOrderCartSummaryToPayValue.text = Tools.asPrice(summary.amountToPay)
        binding.itemOrderCartSummaryCardGiftView.visibility = View.GONE
        binding.itemOrderCartSummaryYoursMeansView.visibility = View.GONE
    }

    class Vh(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives channel taps from the list; the adapter keeps no selection state of its own.
     */
    interface Interactor {
        fun onDeliveryChannelSelected(channel: DeliveryAndPayment.DeliveryChannel)
        fun onDeliveryChannelDeselected()
    }

    /**
     * Row models of the list. `DeliveryMethodHeader` is a singleton; the rest are data classes
     * carrying what their binder reads.
     */
    sealed class Item {
        object DeliveryMethodHeader : Item()
        data class DeliveryDate(val deliveryAndPayment: DeliveryAndPayment) : Item()
        data class DeliveryChannel(val channel: DeliveryAndPayment.DeliveryChannel) : Item()
        data class SelectedDeliveryChannel(val channel: DeliveryAndPayment.DeliveryChannel) : Item()
        data class SelectedDeliveryChannelWithFilter(
            val channel: DeliveryAndPayment.DeliveryChannel,
            val addressController: OrderAddressController
        ) : Item()
        data class Addresses(val controller: OrderAddressesController) : Item()
        data class PaymentType(val controller: OrderPaymentController) : Item()
        data class AddingProductsDoesNotMeanReservationInfo(val isDeliveryDate: Boolean) : Item()
        data class MultiplePackagesInfo(val isDeliveryDate: Boolean) : Item()
    }

    private companion object {
        /**
         * Delay in milliseconds before interactions are allowed again after `setData`.
         */
        const val ANIMATION_MS = 300L
    }
}
