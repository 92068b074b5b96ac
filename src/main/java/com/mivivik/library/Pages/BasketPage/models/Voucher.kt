/*
 * Gson model of a basket voucher and its type; the companion holds a lazily built comparator and
 * an expiry helper.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.mivivik.library.Utility.Util
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Date

data class Voucher(
        @SerializedName("expire")
        val expire: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("number")
        val number: String,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("value")
        val value: Int,
        @SerializedName("voucherType")
        val voucherType: VoucherType
) {
    /**
     * INPUT and OWN carry no SerializedName, so Gson matches them by constant name.
     */
    enum class VoucherType {
        INPUT,
        OWN
    }
    companion object {
        // Orders by expiry first, then by value
        val comparator:Comparator<Voucher> by lazy {
            // Both keys sort ascending: with expire 5 and 5, values 10 and 20 give -1, so the
            // lower value comes first.
            Comparator { o1, o2 ->
                when {
                    o1.expire < o2.expire -> -1
                    o1.expire > o2.expire -> 1
                    o1.value < o2.value -> -1
                    o1.value > o2.value -> 1
                    else -> 0
                }
            }
        }
        fun isNotExpired(voucher: Voucher): Boolean  = Date(Util.toEndOfDay(voucher.expire)).before(Date())
    }
}
