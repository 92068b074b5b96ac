/*
 * Serves as the map-ready callback for the delivery point map. Once the map arrives, it frames the
 * camera and then builds a ClusterManager whose renderer draws single points with per-point icons
 * and groups as numbered badges. Camera-idle events are forwarded to the cluster manager so
 * clusters recompute after each move. The info window adapter and its click listener sit on the
 * manager's marker collection. The map field must be set by onMapReady before cluster clicks use
 * it.
 */
package com.mivivik.library.systemcompat.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.Order.delivery.MapInteractions
import com.mivivik.library.Pages.Order.model.delivery.getPointIconRes
import com.mivivik.library.Pages.ShopMap.DialogInteractions
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event
import java.util.concurrent.TimeUnit
import kotlin.math.ln

class DeliveryPointsMapHolder(
    location: SystemCompatLocation.Info?,
    fullScreenMode: Boolean,
    private val deliveryPoints: List<DeliveryPointMarker>
) : SystemCompatDeliveryPointsMapHolder(location, fullScreenMode), OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<DeliveryPointMarker>,
    ClusterManager.OnClusterItemClickListener<DeliveryPointMarker>,
    GoogleMap.OnCameraIdleListener, DialogInteractions {

    private lateinit var clusterManager: ClusterManager<DeliveryPointMarker>
    private lateinit var clusterRenderer: ClusterRenderer
    private lateinit var map: GoogleMap
    /**
     * Null when no location was given. centerOnMapReady only reaches its !! branch when location
     * is non-null, so the value is present there.
     */
    private val locationLatLng: LatLng? = location?.let {
        LatLng(it.latitude, it.longitude)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        centerOnMapReady(map)
        setupClustering(map)
    }

    private fun centerOnMapReady(map: GoogleMap) {
        try {
            // Framing priority: all delivery points if there are any, otherwise a fixed country
            // box when there is no location, otherwise a zoom around the location. Any exception
            // here, such as newLatLngBounds throwing before the map view has been laid out, is
            // swallowed and the camera stays where it was.
            when {
                deliveryPoints.isNotEmpty() -> {
                    val latLngBoundsBuilder = LatLngBounds.Builder().run {
                        deliveryPoints.forEach { point ->
                            include(point.position)
                        }
                        build()
                    }
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder, 0))
                }
                location == null -> {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(LatLng(POLAND_SOUTH_WEST.first.toDouble(), POLAND_SOUTH_WEST.second.toDouble()), LatLng(POLAND_NORTH_EAST.first.toDouble(), POLAND_NORTH_EAST.second.toDouble())), 0))
                }
                else -> {
                    val locationLatLng = locationLatLng!!
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, getZoomLevel(map, locationLatLng)))
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setupClustering(map: GoogleMap) {
        try {
            // Without an activity, no clustering, listeners or info window adapter are set up at
            // all.
            val activity = Tools.getActivity() ?: return

            // On a repeat call, the previous manager is detached from camera and marker events
            // before map.clear() removes every shape and marker.
            if (::clusterManager.isInitialized) {
                map.setOnCameraIdleListener(null)
                map.setOnMarkerClickListener(null)
                clusterManager.clearItems()
            }
            map.clear()

            clusterManager = ClusterManager<DeliveryPointMarker>(activity, map).also {
                clusterRenderer = ClusterRenderer(activity, map, it).also { clusterRenderer ->
                    it.renderer = clusterRenderer
                }

                it.addItems(deliveryPoints)
                it.setOnClusterClickListener(this)
                it.setOnClusterItemClickListener(this)
            }

            map.setOnCameraIdleListener(this)
            map.uiSettings.isMapToolbarEnabled = false
            // Panning is only allowed in full-screen mode.
            map.uiSettings.isScrollGesturesEnabled = fullScreenMode

            clusterManager.markerCollection.setInfoWindowAdapter(DeliveryPointInfoWindowAdapter(map, deliveryPoints.map { it.point }, com.mivivik.library.Utility.getContext()))

            // The clicked point is found by exact position equality. The screen is navigated back
            // first, and the selection event is posted 500 ms later on the UI thread.
            clusterManager.markerCollection.setOnInfoWindowClickListener { marker ->
                val pickupPointMarker = deliveryPoints.first { it.position == marker.position }
                NavigationRequest.goBack().go()
                IM.onUi().schedule({
                    Event.Bus.post(MapInteractions::class.java).onPickupPointSelected(pickupPointMarker.point)
                }, 500, TimeUnit.MILLISECONDS)
            }

            // Runs the first clustering pass. Later passes come from onCameraIdle.
            clusterManager.cluster()
        } catch (e: Exception) {
        }
    }

    // Zoom level derived from a hidden 25 km circle around the location
    private fun getZoomLevel(map: GoogleMap, latLng: LatLng?): Float {
        // A null location keeps the current zoom.
        if (latLng == null) {
            return map.cameraPosition.zoom
        }
        val zoomLevel: Float
        val circleOptions =
            CircleOptions().center(latLng).radius(25000.0).strokeColor(Color.RED)
        // The circle is added invisibly. map.clear() in setupClustering, which onMapReady runs
        // right after, removes it again.
        val circle = map.addCircle(circleOptions)
        circle?.isVisible = false

        val radius = circle?.radius ?: 0.0
        val scale = radius / 500.0f

        // With a radius of 25000 m, scale is 50 and log2(50) ≈ 5.64, so the zoom is about 10.36.
        // Each doubling of the radius lowers the zoom by one.
        zoomLevel = 16 - ln(scale).toFloat() / ln(2.0).toFloat()

        return zoomLevel
    }

    /**
     * Re-centres the camera on the cluster at the current zoom instead of zooming in, and tags the
     * cluster's marker with the cluster. A cluster without a rendered marker is ignored. Returning
     * true consumes the click so no default marker behaviour follows.
     */
    override fun onClusterClick(cluster: Cluster<DeliveryPointMarker>?): Boolean {
        val marker: Marker? = clusterRenderer.getMarker(cluster)
        if (marker != null) {
            marker.tag = cluster

            LatLngBounds.Builder().include(cluster!!.position)

            val zoom = when {
                map.cameraPosition != null -> map.cameraPosition.zoom
                else -> null
            }

            map.animateCamera(CameraUpdateFactory.newCameraPosition(
                    when {
                        zoom != null -> CameraPosition.Builder().target(cluster.position).zoom(zoom).build()
                        else -> null
                    }!!
            ))
        }

        return true
    }

    /**
     * Returning false leaves the click to the map's default marker handling, which shows the info
     * window built by DeliveryPointInfoWindowAdapter.
     */
    override fun onClusterItemClick(item: DeliveryPointMarker?): Boolean {
        return false
    }

    override fun onCameraIdle() {
        clusterManager.onCameraIdle()
    }

    /**
     * Draws single points with a resized per-point icon and groups as a badge showing the item
     * count. shouldRenderAsCluster merges any two or more nearby points.
     */
    private class ClusterRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<DeliveryPointMarker>)
        : DefaultClusterRenderer<DeliveryPointMarker>(context, map, clusterManager) {
        protected val clusterIcon = createIconGenerator(context, LayoutInflater.from(context))

        override fun onBeforeClusterItemRendered(item: DeliveryPointMarker, markerOptions: MarkerOptions) {
            markerOptions.icon(prepareIcon(item.point.getPointIconRes()))
        }

        override fun onBeforeClusterRendered(cluster: Cluster<DeliveryPointMarker>, markerOptions: MarkerOptions) {
            val icon = clusterIcon.makeIcon("${cluster.size}")
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
        }

        override fun shouldRenderAsCluster(cluster: Cluster<DeliveryPointMarker>): Boolean {
            return cluster.size > 1
        }

        private fun createIconGenerator(context: Context, layoutInflater: LayoutInflater): IconGenerator {
            // The inflated badge layout becomes the icon content, and the null background leaves
            // only the layout's own drawing.
            val iconView = layoutInflater.inflate(R.layout.cluster_view_gray, null, false)
            return IconGenerator(context).apply {
                setContentView(iconView)
                setBackground(null)
            }
        }

        /**
         * Decodes the drawable resource and scales it without filtering to the marker_width by
         * marker_height dimensions, so every point icon has the same size whatever its source
         * resolution.
         */
        private fun prepareIcon(icon: Int): BitmapDescriptor {
            val height = IM.resources().getDimension(R.dimen.marker_height)
            val width = IM.resources().getDimension(R.dimen.marker_width)

            val imageBitmap = BitmapFactory.decodeResource(IM.resources(), icon)
            val resized = Bitmap.createScaledBitmap(imageBitmap, width.toInt(), height.toInt(), false)
            return BitmapDescriptorFactory.fromBitmap(resized)
        }
    }
}
