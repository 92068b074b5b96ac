/*
 * Shows the wish list as a two-column paged grid with an empty placeholder and a progress overlay,
 * and sends item actions to ClipBoardViewModel. The view model is created in onCreate. The adapter
 * and LiveData observers are set up once the view exists, and every resume asks for a reload. View
 * model outputs control the placeholder and spinner, feed pages to the adapter, and turn one-shot
 * events into toasts, an error dialog or a basket counter refresh. An add-to-basket click either
 * opens a product page or asks the view model to move the item.
 */
package com.mivivik.library.Pages.ClipBoard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.ClipBoard.adapters.DetailedWishListRecyclerAdapter
import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.inverce.mod.events.Event

class ClipBoardPage : BasePageFragment(), DetailedWishListRecyclerAdapter.Interactor {
    private lateinit var viewModel: ClipBoardViewModel
    private lateinit var adapter: DetailedWishListRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment's ViewModelStore, so the same instance and its loaded list
        // survive configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, ClipBoardViewModel.Factory())
            .get(ClipBoardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.page_clipboard, container, false)

        NavBarUtils.on(this)
            .setBottomBar()
            .setMenu()
            .commit()

        return view
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        // The adapter must exist before setObservers runs, because the wishList observer calls
        // adapter.submitList on the lateinit field.
        setupRecyclerAdapter()
        setObservers()
    }

    private fun setupRecyclerAdapter() {
        adapter = DetailedWishListRecyclerAdapter(this)
        // Two spans give two items per row.
        requireView().findViewById<RecyclerView>(R.id.page_clipboard_recycler).layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.page_clipboard_recycler).adapter = adapter
    }

    private fun setObservers() {
        // Observers are bound to viewLifecycleOwner, so they go away with the view and a recreated
        // view does not stack duplicate observers.
        viewModel.isEmpty.observe(viewLifecycleOwner) {
            UI.visible(requireView().findViewById<TextView>(R.id.page_clipboard_no_items), it)
        }

        viewModel.isInProgress.observe(viewLifecycleOwner) {
            UI.visible(requireView().findViewById<FrameLayout>(R.id.page_clipboard_progress_bar), it)
        }

        // Each outcome of a remove or move arrives here once. Only a successful move also notifies
        // ProductCounterListener subscribers to refresh their count.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                ClipBoardViewModel.Event.ProductMovedToBasket -> {
                    Event.Bus.post(ProductCounterListener::class.java).refreshCount()
                    TopToast.show(getString(R.string.product_added_to_cart), Toast.LENGTH_LONG, 2500)
                }
                ClipBoardViewModel.Event.ProductRemoved -> {
                    TopToast.show(R.string.item_deleted_from_clipboard, Toast.LENGTH_LONG, 2500)
                }
                ClipBoardViewModel.Event.CannotMoveToBasket -> {
                    TopToast.show(R.string.error_api, Toast.LENGTH_SHORT, 2500)
                }
                ClipBoardViewModel.Event.CannotRemove -> {
                    InfoDialog.create().setTitle(R.string.error).setMessage(R.string.error_api).show()
                }
            }
        }
        // Each new PagedList, including the one built after refresh invalidates the data source,
        // replaces what the adapter shows.
        viewModel.wishList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on other pages. The progress overlay
        // stays shown until the reloaded count reaches the view model.
        viewModel.refresh()
    }

    /**
     * Null clicks are ignored. Concept-SKU items go to the product page with caller_sid instead of
     * being moved straight to the basket.
     */
    override fun onAddToBasketClick(product: ClipboardProductData?) {
        if (product != null) {
            if (product.conceptSkuProduct) {
                NavigationRequest.toPage(SpecialPage.ProductPage).addParam("caller_sid", product.conceptSku).go()
            } else {
                viewModel.moveToBasket(product)
            }
        }
    }

    override fun onRemoveFromWishListClick(product: ClipboardProductData?) {
        if (product != null) {
            viewModel.remove(product)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ClipBoardPage {
            return ClipBoardPage()
        }
    }
}
