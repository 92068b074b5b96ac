/*
 * Sorts delivery channels ascending by channelType.channelOrder.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.DeliveryAndPayment

private class DeliveryChannelOrderComparator : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // A missing channel type counts as 0; any argument that is not a DeliveryChannel throws
        // ClassCastException.
        val ld = (o1 as DeliveryAndPayment.DeliveryChannel).channelType?.channelOrder ?: 0
        val rd = (o2 as DeliveryAndPayment.DeliveryChannel).channelType?.channelOrder ?: 0
        return compareValues(ld, rd)
    }
}
