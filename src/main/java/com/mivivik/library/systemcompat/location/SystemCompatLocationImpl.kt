/*
 * Singleton that fills SystemCompatLocation's cache from the fused location provider.
 * obtainLocation tries the cache first, then checks for enabled providers, then asks for the last
 * known fix. A null or failed result falls through to locationUpdates, which requests live updates
 * delivered on the main looper. Each fix found is saved before the callback runs, so calls made
 * inside the cache window get it synchronously.
 */
package com.mivivik.library.systemcompat.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

object SystemCompatLocationImpl : SystemCompatLocation() {

    override fun obtainLocation(context: Context, callback: Callback): Info? {
        val location = super.obtainLocation(context, callback)
        if (location != null) return location

        if (!hasEnabledLocationProviders(context)) {
            callback.onLocationNotFound(false, null)
            return null
        }

        try {
            val client = LocationServices.getFusedLocationProviderClient(context)
            client.lastLocation
                    .addOnSuccessListener { locationResult ->
                        if (locationResult == null) {
                            locationUpdates(context, client, callback)
                            return@addOnSuccessListener
                        }

                        Info(locationResult.latitude, locationResult.longitude).also { save(it) }
                                .also { callback.onLocationFound(it) }
                    }
                    .addOnFailureListener { locationUpdates(context, client, callback) }
        } catch (e: Exception) {
            callback.onLocationNotFound(true, null)
        }
        // This is always null here because a cached value returned earlier, so provider results
        // reach the caller only through the callback.
        return location
    }

    private fun locationUpdates(context: Context, client: FusedLocationProviderClient, callback: Callback) {
        try {
            // Batched updates wait at most 15 s, the request expires after 30 s, and accuracy is
            // set to balanced power.
            client.requestLocationUpdates(LocationRequest.create().also {
                it.maxWaitTime = 15_000
                it.setExpirationDuration(30_000L)
                it.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }, object : LocationCallback() {
                override fun onLocationAvailability(availability: LocationAvailability) {}
                override fun onLocationResult(result: LocationResult) {
                    val location = result?.lastLocation ?: result?.locations?.firstOrNull()

                    // An empty result reports failure but leaves the request registered, so a
                    // later result can still call onLocationFound.
                    if (location == null) {
                        callback.onLocationNotFound(true, null)
                        return
                    }

                    // This listener is removed on the first usable fix, which ends the update
                    // request.
                    LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this)
                    Info(location.latitude, location.longitude).also { save(it) }
                            .also { callback.onLocationFound(it) }
                }
            }, Looper.getMainLooper())
        } catch (e: Exception) {
            callback.onLocationNotFound(true, null)
        }
    }
}
