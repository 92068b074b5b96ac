/*
 * Sorts adapter delivery-channel items ascending by channel type ordinal.
 */
package com.mivivik.library.Pages.Order.delivery

private class DeliveryChannelOrdinalComparator : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Other items, or a null channel or type, get Int.MAX_VALUE and so sort last.
        val ld = ((o1 as? MakeOrderAdapter.Item.DeliveryChannel)?.channel?.channelType?.ordinal ?: Int.MAX_VALUE)
        val rd = ((o2 as? MakeOrderAdapter.Item.DeliveryChannel)?.channel?.channelType?.ordinal ?: Int.MAX_VALUE)
        return compareValues(ld, rd)
    }
}
