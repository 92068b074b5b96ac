package com.mivivik.library.systemcompat.map

import android.os.Bundle
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import com.google.android.gms.maps.MapView
import kotlin.jvm.JvmStatic

class DeliveryPointsMapFragment : SystemCompatDeliveryPointsMapFragment<MapView>() {

    override fun setupMap(fragmentLayout: MapView, savedInstanceState: Bundle?) {
        val pickupPoints = deliveryPoints.map { DeliveryPointMarker(it) }
        // true is fullScreenMode, which lets the holder enable scroll gestures.
        val callback = DeliveryPointsMapHolder(location, true, pickupPoints)

        // MapView needs onCreate forwarded before the map is requested. onPause and onResume are
        // forwarded below for the same reason.
        fragmentLayout.onCreate(savedInstanceState)
        fragmentLayout.getMapAsync(callback)
    }

    override fun onPause(fragmentLayout: MapView) {
        fragmentLayout.onPause()
    }

    override fun onResume(fragmentLayout: MapView) {
        fragmentLayout.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            points: List<PostLikeDeliveryPoint>,
            location: SystemCompatLocation.Info?
        ) = DeliveryPointsMapFragment().also {
            it.deliveryPoints = points
            it.location = location
        }
    }
}
