/*
 * Shows a mixed list of delivery choices in one RecyclerView: the user's own addresses, stores,
 * packstations, Orlen packstations and pickup points. Each item's runtime class picks its row
 * layout and holder. getItemViewType turns that class into a DeliveryAddressType ordinal,
 * onCreateViewHolder maps the ordinal back to a holder, and onBindViewHolder hands the item to
 * that holder through IBinder. Most holders build a per-item OrderAddressController through its
 * Factory only to format the text lines. Clicks go to the adapter's own controller, which keeps
 * the address selection and receives store, packstation and pickup-point choices.
 */
package com.mivivik.library.Pages.Order.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.Order.model.Packstation
import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.model.isAvailableForUser
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.setVisible
import com.inverce.mod.integrations.support.annotations.IBinder

/**
 * The controller passed in is shared by every row: it answers which address is selected and
 * receives every click, whether a selection or an edit request.
 */
internal class AddressesRecyclerAdapter(
    private val controller: OrderAddressController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds items of different model classes side by side; getItemViewType decides how each one is
     * drawn from its class alone.
     */
    private var items: List<Any> = emptyList()

    /**
     * Replaces the whole list with no diffing, so every visible row is rebound, and keeps the list
     * reference as given rather than copying it. The adapter is notified once with an empty list
     * and again with the new one, both inside this call.
     */
    fun submitList(items: List<Any>) {
        this.items = emptyList()
        notifyDataSetChanged()

        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Draws one of the user's saved addresses with an edit button and a radio button that shows
     * whether the adapter's controller has this address selected.
     */
    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBinder<Address> {
        override fun onBindViewHolder(address: Address, position: Int) {
            val controller = OrderAddressController.Factory.create(itemView.context, address)

            itemView.findViewById<AppCompatRadioButton>(R.id.item_selectable_order_address_checkbox).isChecked =
                this@AddressesRecyclerAdapter.controller.isAddressSelected(address)

            itemView.findViewById<TextView>(R.id.item_selectable_order_address_name).text = controller.name
            itemView.findViewById<TextView>(R.id.item_selectable_order_address_address).text =
                controller.addressLine1
            itemView.findViewById<TextView>(R.id.item_selectable_order_address_address_2).text =
                controller.addressLine2

            itemView.findViewById<AppCompatButton>(R.id.item_selectable_order_address_edit_button).setOnClickListener {
                this@AddressesRecyclerAdapter.controller.editAddress(address)
            }

            // Selecting a row changes which address is checked in the shared controller, so the
            // whole list is rebound to uncheck the previous row as well as check this one.
            itemView.setOnClickListener {
                this@AddressesRecyclerAdapter.controller.setAddressSelected(address)
                notifyDataSetChanged()
            }

            // An address not available for the user is shown with disabled text and a disabled
            // radio button, and its edit button is made INVISIBLE rather than GONE so the row
            // keeps its size.
            itemView.findViewById<TextView>(R.id.item_selectable_order_address_name).isEnabled = address.isAvailableForUser()
            itemView.findViewById<TextView>(R.id.item_selectable_order_address_address).isEnabled = address.isAvailableForUser()
            itemView.findViewById<TextView>(R.id.item_selectable_order_address_address_2).isEnabled = address.isAvailableForUser()
            itemView.findViewById<AppCompatRadioButton>(R.id.item_selectable_order_address_checkbox).isEnabled = address.isAvailableForUser()
            itemView.findViewById<AppCompatButton>(R.id.item_selectable_order_address_edit_button).visibility = if (address.isAvailableForUser()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Draws a store with its name, address and opening hours; unlike the other delivery-point
     * holders, it reads the fields straight from the store instead of a per-item controller.
     */
    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBinder<StoresResponse.Store> {
        override fun onBindViewHolder(store: StoresResponse.Store, position: Int) {
            // Each opening-hours entry becomes "days hours" and entries are separated by three
            // spaces, so ("Mon-Fri", "9-18") and ("Sat", "10-14") give "Mon-Fri 9-18   Sat 10-14".
            val openingHours = store.openingHours.map { "${it.days} ${it.hours}" }.joinToString(separator = "   ")
            itemView.findViewById<AppCompatTextView>(R.id.item_order_delivery_address_line_1).text = store.name
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_2).text = store.address
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_3).text = openingHours
            // The distance row is hidden when the distance text is null, empty or whitespace only.
            itemView.findViewById<LinearLayout>(R.id.item_order_delivery_address_distance_wrapper).setVisible(
                !store.distanceInMeters.isNullOrBlank()
            )
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_distance).text = store.distanceInMeters

            // The bottom divider is hidden on the last row only: with three items, positions 0 and
            // 1 show it and position 2 does not.
            UI.visible(itemView.findViewById<View>(R.id.item_order_delivery_address_bottom_divider), position != itemCount - 1)
            itemView.setOnClickListener { controller.selectStore(store) }
        }
    }

    inner class PackstationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IBinder<Packstation> {
        override fun onBindViewHolder(packstation: Packstation, position: Int) {
            // The text comes from a controller built for this packstation; the click below has to
            // name the adapter's controller explicitly because this local one shadows it.
            val controller = OrderAddressController.Factory.create(itemView.context, packstation)
            itemView.findViewById<AppCompatTextView>(R.id.item_order_delivery_address_line_1).text =
                controller.name
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_2).text =
                controller.addressLine1
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_3).text =
                controller.addressLine2
            itemView.findViewById<LinearLayout>(R.id.item_order_delivery_address_distance_wrapper).setVisible(
                !packstation.distanceInMeters.isNullOrBlank()
            )
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_distance).text =
                packstation.distanceInMeters
            UI.visible(itemView.findViewById<View>(R.id.item_order_delivery_address_bottom_divider), position != itemCount - 1)
            itemView.setOnClickListener { this@AddressesRecyclerAdapter.controller.selectPackstation(packstation) }
        }
    }

    inner class OrlenPackstationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBinder<Packstation> {
        override fun onBindViewHolder(packstation: Packstation, position: Int) {
            // Same row as PackstationViewHolder, except that the text comes from the Orlen variant
            // of the factory and a click reports an Orlen packstation selection.
            val controller = OrderAddressController.Factory.createOrlen(itemView.context, packstation)
            itemView.findViewById<AppCompatTextView>(R.id.item_order_delivery_address_line_1).text =
                controller.name
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_2).text =
                controller.addressLine1
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_3).text =
                controller.addressLine2
            itemView.findViewById<LinearLayout>(R.id.item_order_delivery_address_distance_wrapper).setVisible(
                !packstation.distanceInMeters.isNullOrBlank()
            )
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_distance).text =
                packstation.distanceInMeters

            UI.visible(itemView.findViewById<View>(R.id.item_order_delivery_address_bottom_divider), position != itemCount - 1)
            itemView.setOnClickListener { this@AddressesRecyclerAdapter.controller.selectOrlenPackstation(packstation) }
        }
    }

    inner class PickupPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IBinder<PostLikeDeliveryPoint> {
        override fun onBindViewHolder(pickupPoint: PostLikeDeliveryPoint, position: Int) {
            // Same layout and visibility rules as the packstation rows; a click reports the item
            // as a pickup-point selection.
            val controller = OrderAddressController.Factory.create(itemView.context, pickupPoint)
            itemView.findViewById<AppCompatTextView>(R.id.item_order_delivery_address_line_1).text =
                controller.name
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_2).text =
                controller.addressLine1
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_3).text =
                controller.addressLine2
            UI.visible(itemView.findViewById<LinearLayout>(R.id.item_order_delivery_address_distance_wrapper), !pickupPoint.distanceInMeters.isNullOrBlank())
            itemView.findViewById<TextView>(R.id.item_order_delivery_address_distance).text =
                pickupPoint.distanceInMeters
            UI.visible(itemView.findViewById<View>(R.id.item_order_delivery_address_bottom_divider), position != itemCount - 1)
            itemView.setOnClickListener { this@AddressesRecyclerAdapter.controller.selectPickupPoint(pickupPoint) }
        }
    }

    /**
     * The view type is the enum ordinal and must match the cases in onCreateViewHolder. The first
     * matching branch wins; a Packstation is an Orlen point when the controller is for an Orlen
     * delivery, and any other item is treated as PACKSTATION.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val deliveryAddressType = when (item) {
            is StoresResponse.Store -> OrderAddressController.DeliveryAddressType.STORE
            is Address -> OrderAddressController.DeliveryAddressType.OWN_ADDRESS
            is PostLikeDeliveryPoint -> OrderAddressController.DeliveryAddressType.POINT
            is Packstation -> if (controller.deliveryAddressType == OrderAddressController.DeliveryAddressType.ORLEN_PACKSTATION) OrderAddressController.DeliveryAddressType.ORLEN_PACKSTATION else OrderAddressController.DeliveryAddressType.PACKSTATION
            else -> OrderAddressController.DeliveryAddressType.PACKSTATION
        }
        // Using the ordinal ties view-type numbers to the enum's declaration order; this stays
        // consistent only because onCreateViewHolder compares against the same ordinals.
        return deliveryAddressType.ordinal
    }

    /**
     * Own addresses use the selectable layout with its radio button and edit button; every other
     * type shares item_order_delivery_address and differs only in how its holder fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderAddressController.DeliveryAddressType.STORE.ordinal -> {
                StoreViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_order_delivery_address, parent, false)
                )
            }
            OrderAddressController.DeliveryAddressType.POINT.ordinal -> {
                PickupPointViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_order_delivery_address, parent, false)
                )
            }
            OrderAddressController.DeliveryAddressType.OWN_ADDRESS.ordinal -> {
                AddressViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_selectable_order_address, parent, false)
                )
            }
            OrderAddressController.DeliveryAddressType.ORLEN_PACKSTATION.ordinal -> {
                OrlenPackstationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_order_delivery_address, parent, false)
                )
            }
            else -> {
                // Reached for PACKSTATION and for any ordinal not matched above.
                PackstationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_order_delivery_address, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The unchecked cast relies on getItemViewType and onCreateViewHolder pairing each item with
     * the holder for its class. A mismatched pair fails with ClassCastException when the holder's
     * typed bind method receives the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IBinder<Any>).onBindViewHolder(items[position], position)
    }
}
