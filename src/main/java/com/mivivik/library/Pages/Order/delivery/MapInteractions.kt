package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.inverce.mod.events.annotation.Listener

/**
 * Posted on the event bus by the pickup point map when the user picks a point there.
 */
interface MapInteractions : Listener {
    fun onPickupPointSelected(point: PostLikeDeliveryPoint?)
}
