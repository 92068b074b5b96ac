/*
 * Shows a row of related product thumbnails, capped at six tiles until the user expands it, and
 * tracks which tile is focused. The constructor turns the preselected product into a list index by
 * matching sku. Binding draws either a "show more" tile or a product image with a selected or
 * plain border. Clicks move the focus and pass the sku to the listener, and hasToSetFocus falls
 * back to the first item. Each tile is sized from the screen width so six square tiles fill a row.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.mivivik.library.Modules.MiviVikProduct.HeartSetupListener
import com.mivivik.library.Modules.MiviVikProduct.model.RelatedProduct
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.Screen
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event

class ProductLinkedAdapter(private val relatedProductsList: List<RelatedProduct>, private val listener: OnVariantSelectedListener, selectedRelatedProduct: RelatedProduct?) : RecyclerView.Adapter<ProductLinkedAdapter.ViewHolder>() {
    companion object {
        const val NUMBER_OF_ITEMS_ON_SCREEN = 6
        const val DEFAULT_FOCUSED = -1
    }

    private var isExpanded = false
    private var focusedItem = DEFAULT_FOCUSED
    /**
     * Null while nothing is focused, otherwise the list entry at the focused index.
     */
    val selected: RelatedProduct? get() = if (focusedItem == DEFAULT_FOCUSED) null else relatedProductsList[focusedItem]

    init {
        focusedItem = DEFAULT_FOCUSED
        var numOfItems = NUMBER_OF_ITEMS_ON_SCREEN
        Log.i("INITITEMS", "INIT ADAPTER items: $numOfItems")

        // If selectedRelatedProduct is null the comparison is against null, so it matches only
        // products whose sku is also null and focus otherwise stays at DEFAULT_FOCUSED.
        var optional: Optional<RelatedProduct> = Stream.of(relatedProductsList)
                .filter { m: RelatedProduct -> m.sku == selectedRelatedProduct?.sku}
                .findFirst()
        if(!optional.isEmpty) {
            // indexOf returns the first equal element, which is the same entry findFirst returned.
            focusedItem = relatedProductsList.indexOf(optional.get());
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_linked, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 10 products and the list collapsed, getItemCount gives 6 and position 5 becomes the
        // "show more" tile, so five products are visible. With exactly 6 products the size check
        // fails and all six are shown.
        if (position == NUMBER_OF_ITEMS_ON_SCREEN - 1 && relatedProductsList.size > NUMBER_OF_ITEMS_ON_SCREEN && !isExpanded) {
            holder.imageView.visibility = View.INVISIBLE
            holder.showMore.visibility = View.VISIBLE
            holder.root.setOnClickListener {
                isExpanded = true
                // Rebinding everything makes getItemCount return the full list size now that
                // isExpanded is true.
                notifyDataSetChanged()
            }
        } else {
            holder.imageView.visibility = View.VISIBLE
            holder.showMore.visibility = View.GONE
            val product = relatedProductsList[position]
            GlideApp.with(IM.context())
                    .load(product.imageUrl).placeholder(R.drawable.no_image).into(holder.imageView)
            if (position == focusedItem) {
                holder.background.setBackgroundResource(R.drawable.l_transparent_rectangle_gray_border_related_products_selected)
            } else {
                holder.background.setBackgroundResource(R.drawable.l_transparent_rectangle_gray_border_related_products)
            }
            holder.root.setOnClickListener {
                // The click only acts when the posted loading state is exactly false, so it is
                // ignored while the state is true or null.
                val state = Event.Bus.post(HeartSetupListener::class.java).getLoadingState()
                if(state == false) {
                    val lastFocusedItem = focusedItem
                    // The holder's position at click time is used rather than the position
                    // captured at bind time.
                    focusedItem = holder.adapterPosition
                    select(product, lastFocusedItem, position, false)
                }
            }
        }

        // Set Size on screen
        val itemSize = ((Screen.getScreenSize()!!.x - Screen.dpToPx(15f) * 2 - Screen.dpToPx(8f) * (NUMBER_OF_ITEMS_ON_SCREEN - 1)) / NUMBER_OF_ITEMS_ON_SCREEN)
        val itemView = holder.itemView
        var layoutParams = itemView.layoutParams
        // Width and height both get itemSize, so tiles are square. For example, a 1080 px wide
        // screen at 3 px per dp gives 1080 - 90 - 5 * 24 = 870, and 870 / 6 = 145 px per tile.
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        itemView.layoutParams = layoutParams
    }

    fun select(relatedProduct: RelatedProduct, oldFocused: Int, fromSettingFocus: Boolean) {
        listener.onSelected(relatedProduct.sku, false, fromSettingFocus)
    }

    fun select(relatedProduct: RelatedProduct, oldFocused: Int, position: Int, fromSettingFocus: Boolean) {
        listener!!.onSelected(relatedProduct.sku, false, fromSettingFocus)
    }

    /**
     * Collapsed lists are capped at NUMBER_OF_ITEMS_ON_SCREEN, and expanded lists show every
     * product.
     */
    override fun getItemCount(): Int {
        if (this.isExpanded) {
            return relatedProductsList.size
        } else if (relatedProductsList.size >= NUMBER_OF_ITEMS_ON_SCREEN) {
            return NUMBER_OF_ITEMS_ON_SCREEN
        }
        return relatedProductsList.size
    }

    /**
     * Focuses index 0 and notifies the listener with fromSettingFocus true only when nothing is
     * focused yet. It needs a non-empty list because it reads index 0.
     */
    fun hasToSetFocus() {
        if(focusedItem == DEFAULT_FOCUSED) {
            focusedItem = 0
            select(relatedProductsList[0], 0, 0, true)
        }
    }

    /**
     * True once any index is focused, whether from the constructor, a click or hasToSetFocus.
     */
    fun isChosen(): Boolean {
        return focusedItem >= 0
    }


    /**
     * Views are looked up once when the holder is created and reused on every rebind.
     */
    inner class ViewHolder(var root: View) : RecyclerView.ViewHolder(root) {
        var imageView: ImageView
        var background: View
        var showMore: TextView

        init {
            imageView = itemView.findViewById<ImageView>(R.id.list_item_related_product_imageview)
            background = itemView.findViewById<View>(R.id.list_item_product_size_background)
            showMore = itemView.findViewById<TextView>(R.id.list_item_related_product_plus_textview)
        }
    }
}
