/*
 * Shows a full-screen dialog listing the stores that carry a product, driven by a view model
 * handed in through getInstance. The view model and arguments are plain fields set by getInstance
 * rather than restored from a Bundle. onViewCreated wires the buttons and search box to the view
 * model's fetch methods, then observes three streams: progress and error events, the store list
 * and the location-permission state. The store list updates the price, the empty state and the
 * shared adapter. The dialog dismisses itself whenever it stops.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Custom.view.SearchView
import com.mivivik.library.Modules.MiviVikProduct.availability.model.AvailableStoresResponse
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.R
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.asPrice
import com.mivivik.library.Utility.setVisible
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM
import com.tbruyelle.rxpermissions3.RxPermissions

class AvailabilityDialog : AppLibDialogFragment() {

    private var myArguments: AvailabilityDialogArguments? = null
    /**
     * Created once per fragment instance and reused across list updates; the callback receives a
     * store phone number, closes the dialog and opens the dialer with a tel: URI, ignoring null
     * numbers.
     */
    private val storesAdapter = StoresAdapter(
        emptyList(),
        false,
        { phone ->
            if (phone != null) {
                dismissAllowingStateLoss()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
            }
        }
    )
    private var viewModel: AvailabilityDialogViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_product_availability, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full screen and clears its background so only the inflated
        // layout's own background shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val permissions = RxPermissions(this)

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.show_more).setOnClickListener {
            // Uses the same fetch as the initial load, with two extra flags; this button's
            // visibility is set from canDownloadMoreStores in the store observer below.
            viewModel?.fetchData(permissions, false, true)
        }
        requireView().findViewById<TextView>(R.id.product_name).text = myArguments?.name
        loadImage(requireView().findViewById(R.id.product_img), myArguments?.imgUrl)
        // Fetches only when no store list has been emitted yet, so a recreated view reuses the
        // loaded list instead of fetching again.
        val storesEvent = viewModel?.storesEvent?.value
        if (storesEvent == null) {
            viewModel?.fetchData(permissions)
        }
        requireView().findViewById<LinearLayout>(R.id.search_shop).setOnClickListener {
            viewModel?.fetchData(permissions)
        }
        // Starts hidden until a Progress event reports work in progress.
        requireView().findViewById<FrameLayout>(R.id.progress_bar).setVisible(false)
        viewModel?.event?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is AvailabilityDialogViewModel.Event.Progress -> {
                    requireView().findViewById<FrameLayout>(R.id.progress_bar).setVisible(it.inProgress)
                }
                is AvailabilityDialogViewModel.Event.Error -> {
                    // Errors appear as a top toast inside the dialog's own window for 2500 ms.
                    TopToast.showToastOnDialog(RestHelper.getErrorToShow(it.throwable), 0, 2500L, dialog?.window)
                }
            }
        })
        // The query is trimmed and a null query becomes an empty string before the location
        // search.
        requireView().findViewById<SearchView>(R.id.search_input).onSearchClick = { query ->
            viewModel?.fetchDataWithSearchLocation(query?.toString()?.trim() ?: "")
        }
        // Containers with a null store are filtered out first; an empty result shows no_shops and
        // hides the header and list.
        viewModel?.storesEvent?.observe(viewLifecycleOwner, Observer { allStores ->
            val stores = allStores.filter { it.store != null }
            requireView().findViewById<TextView>(R.id.no_shops).setVisible(stores.isEmpty())
            requireView().findViewById<TextView>(R.id.shops_header)
                .setVisible(stores.isNotEmpty())
            requireView().findViewById<RecyclerView>(R.id.shops_recycler)
                .setVisible(stores.isNotEmpty())
            // Price comes from the first store; with an empty list 0.0 is formatted, but the next
            // line hides it, and INVISIBLE keeps its layout space.
            requireView().findViewById<TextView>(R.id.product_price).text = if (stores.isNotEmpty()) stores[0].salePrice?.asPrice() else 0.0.asPrice()
            val vis = if (stores.isNotEmpty() && stores[0].salePrice != null) View.VISIBLE else View.INVISIBLE
            requireView().findViewById<TextView>(R.id.product_price).visibility = vis
            requireView().findViewById<TextView>(R.id.product_price_header).visibility = vis
            // Containers without a store are dropped, so the empty and price checks above use
            // the same list as the adapter.
            storesAdapter.stores = ArrayList<AvailableStoresResponse.StoreContainer>().apply {
                stores.forEach {
                    if (it.store != null) {
                        add(it)
                    }
                }
            }
            // The adapter is attached on the first emission only, then just refreshed.
            if (view.findViewById<RecyclerView>(R.id.shops_recycler).adapter == null) {
                view.findViewById<RecyclerView>(R.id.shops_recycler).adapter = storesAdapter
            }
            storesAdapter.notifyDataSetChanged()
            // Read from the view model on every list update, so the button disappears once no more
            // stores can be loaded.
            requireView().findViewById<LinearLayout>(R.id.show_more)
                .setVisible(viewModel?.canDownloadMoreStores ?: false)
        })
        viewModel?.locationPermissionEvent?.observe(viewLifecycleOwner, Observer {
            // Toggles distance display by the permission result and rebinds every row.
            storesAdapter.showLocationDistance = it
            storesAdapter.notifyItemRangeChanged(0, storesAdapter.itemCount)
        })
    }

    override fun onStop() {
        super.onStop()
        // Any stop closes the dialog, e.g. leaving the app; state loss is allowed because state
        // may already be saved.
        dismissAllowingStateLoss()
    }

    fun loadImage(img: ImageView, url: String?) {
        if (url != null) {
            // A null URL leaves the placeholder-free view untouched; the time-based signature
            // makes every load miss Glide's cache, so the image is always fetched again.
            GlideApp.with(IM.context())
                .load(url)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .placeholder(R.drawable.no_image)
                .into(img)
        }
    }

    companion object {

        /**
         * Assigns the view model and arguments directly; the name and image URL default to empty
         * strings.
         */
        @JvmStatic
        fun getInstance(
            viewModel: AvailabilityDialogViewModel,
            productSku: String,
            productName: String = "",
            productImgUrl: String = ""
        ): AvailabilityDialog = AvailabilityDialog()
            .apply {
                this.viewModel = viewModel
                this.myArguments = AvailabilityDialogArguments(
                    productSku,
                    productName,
                    productImgUrl
                )
            }
    }
}
