/*
 * Hosts a MapView for a list of delivery points. setupMap wraps each point as a cluster marker,
 * hands the markers and the user location to a DeliveryPointsMapHolder, and requests the map
 * asynchronously with that holder as the callback. The fragment keeps the MapView reference from
 * setupMap until onDestroyView and forwards lifecycle calls to it in between.
 */
package com.mivivik.library.systemcompat.map

import android.os.Bundle
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import com.google.android.gms.maps.MapView
import kotlin.jvm.JvmStatic

class DeliveryPointsMapFragment : SystemCompatDeliveryPointsMapFragment<MapView>() {

    private var mapView: MapView? = null

    override fun setupMap(fragmentLayout: MapView, savedInstanceState: Bundle?) {
        val pickupPoints = deliveryPoints.map { DeliveryPointMarker(it) }
        val callback = DeliveryPointsMapHolder(location, true, pickupPoints)

        // MapView needs onCreate forwarded before the map is requested. The other lifecycle calls are
        // forwarded below for the same reason.
        mapView = fragmentLayout
        fragmentLayout.onCreate(savedInstanceState)
        fragmentLayout.getMapAsync(callback)
    }

    override fun onPause(fragmentLayout: MapView) {
        fragmentLayout.onPause()
    }

    override fun onResume(fragmentLayout: MapView) {
        fragmentLayout.onResume()
    }

    /**
     * The start call reaches the MapView after the superclass, while stop and destroy reach it
     * before the superclass, so the map's lifetime nests inside the fragment's.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // Clearing the reference turns later onStart, onStop and onSaveInstanceState forwarding
        // into no-ops until setupMap stores a new view.
        mapView = null
        super.onDestroyView()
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
