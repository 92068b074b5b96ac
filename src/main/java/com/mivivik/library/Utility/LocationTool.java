/*
 * Tracks the device location through Android's LocationManager, using a lazily created singleton
 * and a static cache that holds the latest fix and the time it was saved. start() registers this
 * object for continuous updates from one provider, and each update overwrites the cache through
 * saveCurrentLocation. stop() unregisters it and drops the singleton, but the static cache
 * survives. getLastKnownLocation and getCurrentLocationAsync read that cache first and otherwise
 * ask the providers directly; the async path also saves a fix it accepts. Fixes are read and
 * listeners registered only when Permissions.hasPermissions reports the location permissions as
 * granted.
 */
package com.mivivik.library.Utility;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Assist in querying location of user and changes to it
 */
@Deprecated
public class LocationTool implements LocationListener{
    private final static String TAG = "LocationTool";
    private static int lastTaskId = 0;
    /**
     * Shared cache of the newest saved fix. It is static, so it outlives stop() and any new
     * singleton.
     */
    private static Location currentLocation = null;
    /**
     * Wall-clock millis of the last saveCurrentLocation call, 0 until the first save. Both cache
     * checks measure the fix's age from here.
     */
    private static long lastUpdateTimestamp = 0;
    private static LocationTool instance;

    /**
     * Non-null only between a successful start() and stop(); start() checks it so the object is
     * not registered twice.
     */
    private LocationManager locationManager;
    private ScheduledFuture<?> scheduled;

    /**
     * Creates the instance on first use, and again after stop() has cleared it.
     */
    public static LocationTool get(){
        if (instance == null){
            instance = new LocationTool();
        }
        return instance;
    }

    /**
     * Returns the enabled providers with the passive one removed. A null result from the manager
     * becomes an empty list, so callers can iterate without a check.
     */
    private static List<String> getProvidersNotPassive(LocationManager locationManager) {
        List<String> providers = locationManager.getProviders(true);
        if (providers != null) {
            providers.remove(LocationManager.PASSIVE_PROVIDER);
        } else {
            providers = new ArrayList<>();
        }

        return providers;
    }

    /**
     * True when at least one enabled provider other than passive exists; permissions are not
     * consulted here.
     */
    public static boolean areLocationServicesEnabled() {

        LocationManager locationManager = (LocationManager) Tools.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = getProvidersNotPassive(locationManager);

        return providers.size() > 0;

    }

    /**
     * Gives every callback an empty body, so anonymous listeners need to override only
     * onLocationChanged.
     */
    public static abstract class LocationListenerAdapter implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    private LocationTool(){

    }

    /**
     * Picks a provider from all known ones, enabled or not, in the order GPS, network, passive. It
     * asks for updates no more often than every 5000 ms or 10 m, and each update arrives in
     * onLocationChanged below. Does nothing without permission or when already started.
     */
    public synchronized void start(){
        if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS) && locationManager == null){
            locationManager = (LocationManager) Tools.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            List<String> providerList = new ArrayList<>(locationManager.getAllProviders());
            String providerName = null;
            if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                providerName = LocationManager.GPS_PROVIDER;
            } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                providerName = LocationManager.NETWORK_PROVIDER;
            } else if (providerList.contains(LocationManager.PASSIVE_PROVIDER)) {
                providerName = LocationManager.PASSIVE_PROVIDER;
            }
            if (providerName != null) {
                locationManager.requestLocationUpdates(providerName, 5000, 10, this);
            }
        }
    }

    /**
     * Unregisters only when permission is held. The singleton is dropped in every case, so the
     * next get() builds a fresh object, while the static cache is kept.
     */
    public synchronized void stop(){
        if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)){
            if (locationManager != null){
                locationManager.removeUpdates(this);
            }
            locationManager = null;
        }
        instance = null;
    }

    /**
     * Gets last known location
     * Will cache location for 2 hours
     * @return Last Known Location
     */
    public Location getLastKnownLocation(){
        // 2 hours
        if (!TimeMonitor.hasTimePassed(lastUpdateTimestamp, 7200000))
            return currentLocation;

        try {
            LocationManager locationManager = (LocationManager) Tools.getContext().getSystemService(Context.LOCATION_SERVICE);
            // An empty Criteria with enabledOnly false lets the manager name a provider even if
            // that provider is disabled.
            String locationProvider = locationManager.getBestProvider(new Criteria(), false);

            Location location = null;
            if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
                location = locationManager.getLastKnownLocation(locationProvider);
            }

            // Fallback: walks the enabled non-passive providers and keeps the first fix that is
            // accurate to 1000 m or better and under 20 minutes old. For example, a 1500 m fix is
            // dropped and the next provider is tried; once a fix is kept, the remaining iterations
            // do nothing. A fix from the best provider above skips these filters.
            if (location == null){
                for (String provider: getProvidersNotPassive(locationManager))
                    if (location == null){
                        if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS))
                            location = locationManager.getLastKnownLocation(provider);
                        // discard inaccurate locations or ones older than 20 minutes
                        if (location == null || location.getAccuracy() > 1000 || TimeMonitor.hasTimePassed(location.getTime(), 1200000))
                            location = null;
                    }
            }

            // The result is not saved, so this path never refreshes the cache.
            return location;
        } catch (Exception e) {
            // Any failure is logged and reported as null.
            Log.ex(TAG, e);
        }
        return null;
    }

    /**
     * Gets current location asynchronously
     * Will cache location for 1/2 hour if location was successfully received
     * Will stop searching for location if location accuracy is less then 500m or if it takes more than 30 seconds
     * @param locationCallback callback called when location is received
     */
    public void getCurrentLocationAsync(final LocationCallback locationCallback){
        // Without permission the callback receives null at once, on the calling thread.
        if (!Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
            locationCallback.onReceive(null);
            return;
        }
        // 30 minutes
        if (!TimeMonitor.hasTimePassed(lastUpdateTimestamp, 1800000) && currentLocation != null){
            // A non-null fix saved less than 30 minutes ago is returned at once, without touching
            // any provider.
            locationCallback.onReceive(currentLocation);
            return;
        }

        final LocationManager localLocationManager = (LocationManager) Tools.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        final List<String> providers = getProvidersNotPassive(localLocationManager);

        // With no enabled non-passive provider, the else branch hands the callback null
        // immediately.
        if (providers.size() > 0){
            getNextTaskId();
            // One-element holder, so the listener created first can cancel the timeout that is
            // assigned afterwards.
            final ScheduledFuture<?>[] timeout = new ScheduledFuture<?>[1];
            LocationListenerAdapter locationListener = new LocationListenerAdapter() {
                @Override
                public void onLocationChanged(Location location) {
                    // Accepts only fixes with accuracy strictly between 0 and 500 m: 800 m or 0
                    // keeps listening, while 120 m ends the search. The callback runs before the
                    // fix is saved, so it still sees the old cache.
                    if (location.getAccuracy() < 500 && location.getAccuracy() > 0){
                        onReceiveCurrentLocation(location, locationCallback, localLocationManager, this);
                        saveCurrentLocation(location);
                        timeout[0].cancel(false);
                    }
                }
            };

            // After 30 seconds on the UI thread the callback gets null and the listener is
            // removed. This is scheduled before updates are requested, so timeout[0] is already
            // set when any fix reaches the listener.
            timeout[0] = scheduled = IM.onUi().schedule(() -> {
                onReceiveCurrentLocation(null, locationCallback, localLocationManager, locationListener);
            }, 30, TimeUnit.SECONDS);

            // Registers the same listener on every provider with no time or distance limit, so the
            // first acceptable fix from any provider ends the search for all of them.
            for (String provider: providers)
                localLocationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        } else
            locationCallback.onReceive(null);
    }

    /**
     * Delivers the result first, then removes the listener from every provider it was registered
     * on.
     */
    private void onReceiveCurrentLocation(Location location, LocationCallback locationCallback, LocationManager localLocationManager, LocationListener locationListener) {
        locationCallback.onReceive(location);
        localLocationManager.removeUpdates(locationListener);
    }

    private int getNextTaskId(){
        return ++lastTaskId;
    }

    /**
     * Sets the fix and the timestamp together, because both cache checks depend on the two
     * matching.
     */
    private void saveCurrentLocation(Location location) {
        currentLocation = location;
        lastUpdateTimestamp = System.currentTimeMillis();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates requested by start() refresh the shared cache that both getters read.
        saveCurrentLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
