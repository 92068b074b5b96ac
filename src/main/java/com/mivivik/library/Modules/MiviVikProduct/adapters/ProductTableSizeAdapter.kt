/*
 * Lists size tables by title, with one button per row. Tapping a row's button passes that row's
 * table object to the onTableClick callback supplied by the caller. The adapter keeps no selection
 * state, so each row knows only its own table.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R
import com.mivivik.library.Rest.response.TableSizesResponse

class ProductTableSizeAdapter(private val tables: List<TableSizesResponse.Data>, private val onTableClick: (TableSizesResponse.Data) -> Unit) :
        RecyclerView.Adapter<ProductTableSizeAdapter.ViewHolder>() {

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.title)
        private val button: Button = view.findViewById(R.id.button)

        /**
         * Each bind sets a new click listener, which replaces the one left on a recycled holder.
         */
        fun bind(table: TableSizesResponse.Data, onClick: () -> Unit) {
            title.text = table.title
            button.setOnClickListener { onClick() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.template_product_table_size, parent, false)
    )

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val table = tables[position]
        // The lambda captures this row's table, so the callback receives the data bound at this
        // position.
        vh.bind(table) { onTableClick(table) }
    }

    override fun getItemCount() = tables.size

}
