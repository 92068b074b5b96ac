/*
 * Shows one week of store opening hours, starting at actualDay and wrapping around the week.
 * onBindViewHolder turns each row position into a day index and looks up that day's pair of hours
 * and label in OpeningHours. bind then writes the label and the hours text, choosing between
 * closed, holiday and regular hours, and applyTypeface bolds the row for actualDay.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Modules.MiviVikProduct.availability.model.OpeningHour
import com.mivivik.library.Modules.MiviVikProduct.availability.model.OpeningHours
import com.mivivik.library.R
import com.mivivik.library.Utility.getColorInt
import com.mivivik.library.Utility.getStr

class StoreOpenHoursAdapter(
    private val openHours: OpeningHours,
    private val actualDay: Int
) : RecyclerView.Adapter<StoreOpenHoursAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.view_store_status_for_day, parent, false))

    /**
     * There are always seven rows, one per day.
     */
    override fun getItemCount(): Int = 7

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        viewHolder.itemView.run {
            // For example, actualDay 5 at position 3 gives (5 + 3) % 7 = 1. A day with no entry
            // returns before bind.
            val idx = (actualDay + position) % 7
            val item = openHours.get(idx) ?: return
            bind(this, idx, item)
        }
    }

    /**
     * With no hours the row shows the closed string. With a holidayName it shows the from - to
     * range when both ends exist, otherwise the holiday name, in green. Otherwise it shows the
     * range or empty text.
     */
    fun bind(view: View, idx: Int, item: Pair<OpeningHour?, String>) {
        view.findViewById<TextView>(R.id.day).applyTypeface(idx)
        view.findViewById<TextView>(R.id.hours).applyTypeface(idx)
        view.findViewById<TextView>(R.id.day).text = item.second
        if (item.first == null) {
            view.findViewById<TextView>(R.id.hours).text = getStr(R.string.closed)
        } else if (item.first?.holidayName != null) {
            view.findViewById<TextView>(R.id.hours).text = if (item.first?.to != null && item.first?.from != null) {
                "${item.first?.from} - ${item.first?.to}"
            } else item.first?.holidayName ?: getStr(R.string.holiday_opening_hours)
            view.findViewById<TextView>(R.id.hours).setTextColor(getColorInt(R.color.l_green_text))
        } else {
            view.findViewById<TextView>(R.id.hours).text = if (item.first?.to != null && item.first?.from != null) {
                "${item.first?.from} - ${item.first?.to}"
            } else ""
        }
    }

    private fun TextView.applyTypeface(idx: Int) {
        // The modulo makes an actualDay of 7 or more still match, so 9 bolds index 2. The current
        // font family is kept and only the style changes.
        setTypeface(typeface, if (idx == actualDay % 7) Typeface.BOLD else Typeface.NORMAL)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
