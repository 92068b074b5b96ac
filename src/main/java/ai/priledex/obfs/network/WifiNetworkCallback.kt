/*
 * Turns ConnectivityManager callbacks for the Wi-Fi request into values on the owner's
 * wifiConnected flow. It emits true when a matching network becomes available, and false when one
 * is lost or none is found.
 */
package ai.priledex.obfs.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Callback for Wi-Fi network state changes.
 */
class WifiNetworkCallback(private val owner: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.wifiConnected.tryEmit(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        owner.wifiConnected.tryEmit(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        owner.wifiConnected.tryEmit(false)
    }
}
