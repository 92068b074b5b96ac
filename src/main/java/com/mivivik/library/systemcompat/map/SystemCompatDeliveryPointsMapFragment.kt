/*
 * Holds a full-screen map page whose map view type M each subclass chooses. The location and
 * delivery points live in the fragment arguments. The base class inflates a fixed layout, finds
 * the map view, casts it to M and hands it to setupMap. Later it forwards onPause and onResume to
 * subclass hooks with that same view. The exit button goes back.
 */
package com.mivivik.library.systemcompat.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.view.BaseViewFragment
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.R
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import com.google.gson.Gson

/**
 * Ekran z interaktywną mapą z daną lokalizacją, która zawiera dodane markery do danych miejsc
 *
 * Pozwala na określenie technolodii
 */
abstract class SystemCompatDeliveryPointsMapFragment<M : View> : BasePageFragment() {

    // Kept in the arguments, so the page the system recreates (after a rotation or a process
    // restore) has them again.
    var location: SystemCompatLocation.Info?
        get() = Gson().fromJson(getArgumentString("location", null), SystemCompatLocation.Info::class.java)
        set(value) { addArgumentString<BaseViewFragment>("location", Gson().toJson(value)) }
    /**
     * The setter stores a new ArrayList built from the given list, because the argument needs an
     * ArrayList.
     */
    var deliveryPoints: List<PostLikeDeliveryPoint>
        get() = getArgumentSerializable<ArrayList<PostLikeDeliveryPoint>>("deliveryPoints")
        set(value) { addArgumentSerializable<BaseViewFragment>("deliveryPoints", ArrayList(value)) }
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapView: M

    /**
     * Final, so every subclass uses this layout, which must contain the map and exit-button ids
     * looked up below.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_delivery_points_map, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // M is erased at runtime, so this cast is unchecked here, and a wrong view type only fails
        // where a subclass uses it.
        mapView = getView()!!.findViewById<View>(R.id.item_map_preview_mapview) as M
        // The saved state is passed on so the map view can restore itself.
        setupMap(mapView, savedInstanceState)

        getView()!!.findViewById<FrameLayout>(R.id.item_map_preview_exit_map_btn).setOnClickListener {
            NavigationRequest.goBack().go()
        }
    }

    abstract fun setupMap(mapView: M, savedInstanceState: Bundle?)

    /**
     * The super call runs first, then the map view gets the pause hook.
     */
    override fun onPause() {
        super.onPause()
        onPause(mapView)
    }

    abstract fun onPause(mapView: M)

    override fun onResume() {
        super.onResume()
        onResume(mapView)
    }

    abstract fun onResume(mapView: M)
}
