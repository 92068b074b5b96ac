/*
 * Shows a checkbox list of pickup point types in a dialog: an "all points" row first, then the
 * filter's values sorted by order. The PickupPointFilter comes in through the fragment arguments
 * and is read in onCreate, before onCreateDialog uses it. Both row binders change that same filter
 * object directly. When apply is pressed, the dialog closes and the selected types are passed to
 * onSelected.
 */
package com.mivivik.library.Pages.Order.delivery

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Custom.view.CheckBoxRegister
import com.mivivik.library.Pages.Order.view.PickupPointFilter
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * Sentinel object for the "all points" row; the adapter tells it apart by equality, which for a
 * plain Any is identity.
 */
internal val ALL_OPTIONS = Any()
private const val FILTER = "filter"
private const val SELECTED = "selected"

class PostLikeDeliveryPointFilterDialog : DialogFragment() {

    /**
     * Set in onCreate from the arguments; every checkbox change edits this instance.
     */
    private lateinit var filter: PickupPointFilter

    lateinit var adapter: MultiRecyclerAdapter<Any>

    /**
     * Defaults to a no-op and is not stored in the arguments, so only the filter is restored if
     * the fragment is recreated.
     */
    var onSelected: (List<String>) -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(filter: PickupPointFilter): PostLikeDeliveryPointFilterDialog {
            val fragment = PostLikeDeliveryPointFilterDialog()
            val args = Bundle()
            args.putSerializable(FILTER, filter)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without newInstance.
        filter = requireArguments().getSerializable(FILTER) as PickupPointFilter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // custom view dialog
        val layout = View.inflate(activity, R.layout.dialog_post_like_delivery_point_filter, null)

        // setup rv
        val rv = layout.findViewById<RecyclerView>(R.id.dialog_post_like_delivery_point_filter_options_rv)

        adapter = MultiRecyclerAdapter<Any>().apply {
            // Both row kinds share one layout and view holder; the predicate decides which binder
            // fills the row.
            register({ it == ALL_OPTIONS }, this@PostLikeDeliveryPointFilterDialog::bindAllOption, ::PostLikePointVh, R.layout.item_post_like_option)
            register({ it is PickupPointFilterValue }, this@PostLikeDeliveryPointFilterDialog::bindOption, ::PostLikePointVh, R.layout.item_post_like_option)
        }

        // options list
        val options = mutableListOf<Any>().apply {

            add(ALL_OPTIONS)

            val filterValues = filter.filterValues.toMutableList()
            // Sorts by order; sortBy is stable, so values with equal order keep the filter's
            // order.
            if (filterValues.size > 1) filterValues.sortBy { it.order }
            addAll(filterValues)
        }
        adapter.setData(options, false)

        rv.adapter = adapter

        // apply btn
        layout.findViewById<Button>(R.id.dialog_post_like_delivery_point_filter_apply).setOnClickListener {
            dismissAllowingStateLoss()
            // toList hands the callback a snapshot, so later edits to the filter do not change the
            // reported list.
            onSelected(filter.selectedTypes.toList())
        }

        return Dialog(IM.activitySupport()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layout)
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun bindAllOption(vh: PostLikePointVh, item: Any, positon: Int) {
        val checkbox = vh.itemView.findViewById<CheckBoxRegister>(R.id.item_post_like_option_checkbox)
        checkbox.setText(resources.getString(R.string.all_points))
        // The listener is cleared before the state is set, so binding a recycled row does not
        // trigger the previous listener.
        checkbox.setCheckedChangeListener(null)
        checkbox.setStatusChecked(filter.allOptionsSelected())
        checkbox.setCheckedChangeListener { _, _ ->
            filter.selectAll()
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindOption(vh: PostLikePointVh, item: PickupPointFilterValue, positon: Int) {
        val checkbox = vh.itemView.findViewById<CheckBoxRegister>(R.id.item_post_like_option_checkbox)
        checkbox.setText("%s (od %s)".format(item.name, Tools.asPrice(item.price)))
        checkbox.setCheckedChangeListener(null)

        checkbox.setStatusChecked(item.isSelected())
        checkbox.setCheckedChangeListener { _, _ ->
            filter.select(item)
            // Only row 0 is rebound, since toggling one type can change whether "all" counts as
            // selected.
            adapter.notifyItemChanged(0)
        }

        // Row 0 is the "all" row, so values sit at positions 1 to n. With 3 values, rows 1 and 2
        // show the separator and row 3, the last, hides it.
        Ui.visible(vh.itemView.findViewById<View>(R.id.item_post_like_option_separator),
                positon < filter.filterValues.size)
    }

    /**
     * A value counts as selected when its type string is in selectedTypes.
     */
    private fun PickupPointFilterValue.isSelected() = filter.selectedTypes.contains(type)

}
