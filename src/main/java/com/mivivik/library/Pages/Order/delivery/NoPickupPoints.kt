/*
 * Provider function that always returns an empty list of pickup points.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint

private object NoPickupPoints : () -> List<PostLikeDeliveryPoint> {

    override fun invoke() = emptyList<PostLikeDeliveryPoint>()
}
