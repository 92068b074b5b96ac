/*
 * Base for map holders that carry an optional location and a full-screen flag. dismissDialog only
 * clears the private visibility flag and cannot be overridden.
 */
package com.mivivik.library.systemcompat.map

import com.mivivik.library.Pages.ShopMap.DialogInteractions
import com.mivivik.library.systemcompat.location.SystemCompatLocation

abstract class SystemCompatDeliveryPointsMapHolder(
    val location: SystemCompatLocation.Info?,
    val fullScreenMode: Boolean
) : DialogInteractions {

    private var isDialogVisible: Boolean = false

    final override fun dismissDialog() {
        isDialogVisible = false
    }

    /**
     * Two coordinate pairs shared by every holder as fixed south-west and north-east corners.
     */
    companion object {
        val POLAND_SOUTH_WEST = 49.222289 to 13.834815
        val POLAND_NORTH_EAST = 55.165504 to 24.507601
    }

}
