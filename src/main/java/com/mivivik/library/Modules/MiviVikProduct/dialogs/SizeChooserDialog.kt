/*
 * Full-screen dialog that lists a product's variants so the user can pick one. The variants and
 * the current product are stored as JSON in the arguments and parsed lazily on first access.
 * onCreateView builds the list; its click callback reports in-stock picks to the listener and then
 * dismisses the dialog. onResume scrolls to the current product's row.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Custom.filtering.page.adapter.SizeChooserAdapter
import com.mivivik.library.Modules.MiviVikProduct.adapters.OnVariantSelectedListener
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MiviVikProduct.model.Variant
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class SizeChooserDialog() : AppLibFullScreenDialogFragment() {
    // The variants and the product go into the arguments, so the dialog the system recreates (for
    // example after a rotation) lists them again. The listener is kept only in its field.
    constructor(elements: List<Variant>, detailedProductElement: ProductResponse) : this() {
        arguments = bundleOf("elements" to Gson().toJson(elements), "product" to Gson().toJson(detailedProductElement))
    }
    /**
     * TypeToken keeps the List<Variant> element type that erasure would lose. If no arguments are
     * set, requireArguments throws here on first access.
     */
    private val elements: List<Variant> by lazy { Gson().fromJson(requireArguments().getString("elements"), object : TypeToken<List<Variant>>() {}.type) }
    private val detailedProductElement: ProductResponse by lazy { Gson().fromJson(requireArguments().getString("product"), ProductResponse::class.java) }

    private var recyclerView: RecyclerView? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var sizeChooserAdapter: SizeChooserAdapter? = null
    private var onVariantSelectedListener: OnVariantSelectedListener? = null

    fun setOnVariantSelectedListener(listener: OnVariantSelectedListener?) {
        onVariantSelectedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.page_size_chooser, container, false)
        recyclerView = view.findViewById(R.id.l_sizes_recyclerview)

        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        sizeChooserAdapter = SizeChooserAdapter(
            elements,
            detailedProductElement,
        ) {
            // Comparing to true treats a null stock flag like false, so such taps leave the dialog
            // open and report nothing.
            if(it.variant.inStock == true) {
                onVariantSelectedListener?.onSelected(
                    it.variant.productSku,
                    true,
                    true
                )
                // Dismissal comes after the callback, so the listener sees the pick before the
                // dialog closes.
                dismiss()
            }
        }
        recyclerView?.adapter = sizeChooserAdapter

        view.findViewById<View>(R.id.product_page_top_bar).let {
            // The cast smart-casts it to SimpleNavigationBar for the next line, and throws
            // ClassCastException if the layout holds another view type.
            it as SimpleNavigationBar
            it.setBackListener {
                dismiss()
            }
        }
        return view
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable?.clear()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, and each SKU match scrolls again, so the last match wins. Example:
        // with SKUs A, B, C and product SKU B, the list scrolls to position 1. If nothing matches,
        // the list is not scrolled.
        elements.forEachIndexed { index, element ->
            if(element.variant.productSku == detailedProductElement.productSku) {
                recyclerView?.scrollToPosition(index)
            }
        }
    }
}
