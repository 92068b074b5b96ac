package com.mivivik.library.Modules.MiviVikProduct.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Custom.filtering.page.adapter.SizeChooserAdapter
import com.mivivik.library.Modules.MiviVikProduct.adapters.OnVariantSelectedListener
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MiviVikProduct.model.Variant
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Full-screen list of variants. Tapping an in-stock row reports its SKU to the listener and closes
 * the dialog.
 */
class SizeChooserDialog(private val elements: List<Variant>, private val detailedProductElement: ProductResponse) : AppLibFullScreenDialogFragment() {
    private var recyclerView: RecyclerView? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var sizeChooserAdapter: SizeChooserAdapter? = null
    private var onVariantSelectedListener: OnVariantSelectedListener? = null

    /**
     * The adapter callback reads this field at tap time, so it can be set before or after the view
     * is created.
     */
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
            // Only an in-stock flag of exactly true selects. Any other row is ignored and the
            // dialog stays open.
            if(it.variant.inStock == true) {
                // With no listener set, a valid tap still closes the dialog.
                onVariantSelectedListener?.onSelected(
                    it.variant.productSku,
                    true,
                    true
                )
                dismiss()
            }
        }
        recyclerView?.adapter = sizeChooserAdapter

        view.findViewById<View>(R.id.product_page_top_bar).let {
            // Throws ClassCastException if the layout's top bar is not a SimpleNavigationBar.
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

        // On every resume, scrolls to the row of the product being shown. If SKUs repeat, the last
        // match wins. With no match, the list keeps its position.
        elements.forEachIndexed { index, element ->
            if(element.variant.productSku == detailedProductElement.productSku) {
                recyclerView?.scrollToPosition(index)
            }
        }
    }
}
