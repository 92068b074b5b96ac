/*
 * Turns ConnectivityManager callbacks for the cellular request into values on the owner's
 * cellularConnected flow. It emits true when a matching network becomes available, and false when
 * one is lost or none is found.
 */
package ai.priledex.obfs.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Callback for cellular network state changes.
 */
class CellularNetworkCallback(private val owner: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.cellularConnected.tryEmit(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        owner.cellularConnected.tryEmit(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        owner.cellularConnected.tryEmit(false)
    }
}
