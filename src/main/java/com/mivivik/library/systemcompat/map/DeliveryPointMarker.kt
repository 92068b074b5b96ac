/*
 * Wraps a delivery point as a clustering item, with its name as title, an empty snippet and its
 * coordinates as position. As a data class, two markers are equal when their points are equal.
 */
package com.mivivik.library.systemcompat.map

import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.model.delivery.getPointName
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class DeliveryPointMarker(val point: PostLikeDeliveryPoint) : ClusterItem {
    override fun getSnippet(): String = ""
    override fun getTitle(): String? = point.getPointName()
    override fun getPosition(): LatLng = LatLng(point.latitude, point.longitude)
}
