/*
 * Base for location lookup with an in-memory cache. save stores a fix together with its wall-clock
 * time. obtainLocation calls back and returns that fix only while it is fresh; otherwise it
 * returns null without calling back, so a subclass can fetch a new one.
 */
package com.mivivik.library.systemcompat.location

import android.content.Context
import android.location.LocationManager

abstract class SystemCompatLocation {

    private companion object {
        @Deprecated("")
        const val MAX_LOCATION_LIFETIME = 30000
    }

    interface Callback {
        fun onLocationFound(info: Info)
        fun onLocationNotFound(hasEnabledLocationProviders: Boolean, exception: Exception?)
    }

    inner class LastKnow(val timestamp: Long, val location: Info)
    inner class Info(val latitude: Double, val longitude: Double)

    @get:Synchronized var lastKnow: LastKnow? = null
        private set

    fun hasEnabledLocationProviders(context: Context): Boolean{
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only providers other than passive count, so a device whose sole enabled provider is
        // passive reports false.
        return lm.getProviders(true).apply { remove(LocationManager.PASSIVE_PROVIDER) }.size > 0
    }

    open fun obtainLocation(context: Context, callback: Callback): Info? {
        // A cached location is only reused while it is younger than MAX_LOCATION_LIFETIME
        val lastKnown = lastKnow?.takeIf {
            // A fix saved at 100000 ms is reused when read at 129999 ms, but not at 130000 ms.
            System.currentTimeMillis() - it.timestamp < MAX_LOCATION_LIFETIME
        }?.location

        if (lastKnown != null) {
            callback.onLocationFound(lastKnown)
        }

        return lastKnown
    }

    fun save(info: Info) {
        lastKnow = LastKnow(System.currentTimeMillis(), info)
    }
}
