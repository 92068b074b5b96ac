/*
 * Holds an optional SystemCompatLocation.Info; null means no location.
 */
package com.mivivik.library.Utility

import com.mivivik.library.systemcompat.location.SystemCompatLocation

data class LocationWrapper(val location: SystemCompatLocation.Info?)
