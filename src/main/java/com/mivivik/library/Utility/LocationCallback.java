/*
 * Callback receiving a single Location result.
 */
package com.mivivik.library.Utility;

import android.location.Location;

public interface LocationCallback {
    void onReceive(Location location);
}
