/*
 * Displays CRM vouchers in a RecyclerView, one item_coupon_data row each, with validity dates, a
 * styled title, the number and a copy icon. setData replaces the whole list and redraws it, and
 * onBindViewHolder fills each row and wires its copy icon. Tapping the icon copies the number to
 * the system clipboard, marks that voucher as copied, shows a TopToast and posts the number
 * through copied. A caller can pass that number to clearCopiedData to switch every other row back
 * to the plain copy icon.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.CardBenefit.models.CrmVoucher
import com.mivivik.library.Pages.CardBenefit.models.CrmVoucherType
import com.mivivik.library.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrmVoucherAdapter : RecyclerView.Adapter<CrmVoucherAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setData; each item's copied flag is changed in place by the click
     * handler and clearCopiedData.
     */
    private var data: MutableList<CrmVoucher> = mutableListOf()
    /**
     * Receives the number of the voucher whose icon was tapped; postValue delivers it to observers
     * later on the main thread.
     */
    var copied = MutableLiveData<String>()

    /**
     * A null argument gives an empty list; the input is copied into a new mutable list before the
     * full redraw.
     */
    fun setData(data: List<CrmVoucher>?) {
        val list = data ?: mutableListOf()
        this.data.clear()
        this.data = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coupon_data, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        // Dates are shown as day.month.year with dots, using the device's default locale.
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        val dateFrom = Date(item.dateFrom)
        val dateTo = Date(item.dateTo)

        holder.activeFrom.text = formatter.format(dateFrom) + " r."
        holder.activeTo.text = formatter.format(dateTo) + " r."
        holder.couponTitle.text = styleTitle(item)
        holder.number.text = item.number

        // BON_CARD rows get the nr_bonu label and all other types get nr_kuponu.
        holder.numberTitle.text =
            if (item.type == CrmVoucherType.BON_CARD)
                holder.itemView.context.getString(R.string.nr_bonu)
            else
                holder.itemView.context.getString(R.string.nr_kuponu)

        // Both branches set the icon because recycled holders may still show the previous row's
        // state.
        if (item.copied) {
            holder.copyNumberView.setImageResource(R.drawable.coupon_copied_icon)
        } else {
            holder.copyNumberView.setImageResource(R.drawable.lp_copy_icon)
        }

        holder.copyNumberView.setOnClickListener {
            copied.postValue(item.number)
            item.copied = true
            // Set directly so the tapped row changes at once, without waiting for a rebind.
            holder.copyNumberView.setImageResource(R.drawable.coupon_copied_icon)
            val clipboard =
                holder.itemView.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Copied number", item.number)
            clipboard?.setPrimaryClip(clip)

            // VOUCHER_PROMOTION items get the coupon message, and every other type gets the bon
            // message.
            TopToast.show(
                if (item.type == CrmVoucherType.VOUCHER_PROMOTION)
                    "Kod kuponu został skopiowany. Aby skorzystać ze zniżki, wklej go w koszyku lub podaj kasjerowi."
                else
                    "Kod bonu został skopiowany. Aby skorzystać ze zniżki, wklej go w koszyku lub podaj kasjerowi.",
                1, 2500L
            )
        }
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: ImageView? = null
        var couponTitle: TextView = view.findViewById(R.id.coupon_title)
        var activeFrom: TextView = view.findViewById(R.id.active_from)
        var activeTo: TextView = view.findViewById(R.id.active_to)
        var number: TextView = view.findViewById(R.id.number)
        var numberTitle: TextView = view.findViewById(R.id.number_title)
        var copyNumberView: ImageView = view.findViewById(R.id.copy_icon)
    }

    /**
     * Rebuilds the title with the value enlarged 1.5 times; a null name gives an empty title. For
     * example, a name containing "Bon rabatowy na kwotę" with value 50 becomes "Bon rabatowy na
     * kwotę 50 zł", with the span starting at index 22. Any other text in the name is dropped.
     */
    private fun styleTitle(data: CrmVoucher): CharSequence {
        var title: CharSequence = data.name.orEmpty()

        if (data.name?.contains("Bon rabatowy na kwotę") == true) {
            val sb = SpannableStringBuilder()
            sb.append("Bon rabatowy na kwotę ")
            val relativeSize = RelativeSizeSpan(1.5f)
            var start = sb.length
            sb.append("${data.value}")
            sb.setSpan(relativeSize, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(" zł")
            title = SpannedString(sb)
        } else if (data.name?.contains("Kupon urodzinowy") == true) {
            val sb = SpannableStringBuilder()
            sb.append("Kupon urodzinowy ")
            val relativeSize = RelativeSizeSpan(1.5f)
            var start = sb.length
            sb.append("${data.value}")
            sb.setSpan(relativeSize, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(" %")
            title = SpannedString(sb)
        }

        return title
    }

    /**
     * Clears the flag on every copied voucher except the one with voucherNumber, and notifies each
     * cleared position so its icon reverts.
     */
    fun clearCopiedData(voucherNumber: String) {
        data.filter { it.copied == true && it.number != voucherNumber}.forEach {
            it.copied = false
            notifyItemChanged(data.indexOf(it))
        }
    }
}
