/*
 * Builds the contents of a delivery point marker's info window. getInfoContents finds the point
 * whose coordinates equal the marker's position, schedules a camera pan so the window fits above
 * the marker, and passes the view building to the inherited getInfoContents for that point.
 * getInfoWindow returns null, so the map keeps its default window frame.
 */
package com.mivivik.library.systemcompat.map

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.inverce.mod.core.IM
import java.util.concurrent.TimeUnit

class DeliveryPointInfoWindowAdapter(
    private val map: GoogleMap,
    private val deliveryPoints: List<PostLikeDeliveryPoint>,
    context: Context
) : SystemCompatDeliveryPointInfoWindowAdapter(context), GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        // Matching uses exact LatLng equality. If no point matches, null is returned and the map
        // falls back to its default contents.
        val deliveryPoint =
            deliveryPoints.find { marker.position == LatLng(it.latitude, it.longitude) }
                ?: return null

        val metrics = DisplayMetrics()
        IM.activity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Screen offset (px) so the info window fits above the marker after the camera moves
        val offset = when (metrics.densityDpi) {
            DisplayMetrics.DENSITY_MEDIUM -> 100
            DisplayMetrics.DENSITY_HIGH -> 150
            DisplayMetrics.DENSITY_LOW -> 80
            else -> 200
        }
        val projection = map.projection
        val pos: Point = projection.toScreenLocation(marker.position)

        // Example: a marker at screen y=600 on a medium-density display gives y=500. Centring the
        // camera there leaves the marker 100 px below the centre.
        val newPt = Point(pos.x, pos.y - offset)
        val cameraUpdate = CameraUpdateFactory.newLatLng(projection.fromScreenLocation(newPt))

        IM.onUi().schedule({ map.animateCamera(cameraUpdate) }, 500, TimeUnit.MILLISECONDS)

        return getInfoContents(deliveryPoint)
    }

}
