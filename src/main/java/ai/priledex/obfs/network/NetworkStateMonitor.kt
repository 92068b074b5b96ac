/*
 * Tracks Wi-Fi and cellular connectivity and reports their union as one Boolean. Construction
 * seeds both per-transport flows from an allNetworkInfo snapshot, registers callbacks that write
 * into those public flows, and pipes their combination into connectedFlow within an SdkScope.
 * isEnabled reads the latest combined value, and observe streams it without consecutive
 * duplicates.
 */
package ai.priledex.obfs.network

import ai.priledex.obfs.util.SdkScope
import ai.priledex.obfs.coroutines.createFlow
import ai.priledex.obfs.coroutines.pipe
import ai.priledex.obfs.flags.InternetConnectionStatusChecker
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Monitors the device's network connectivity state.
 */
class NetworkStateMonitor(context: Context) : InternetConnectionStatusChecker {

    /**
     * Is null when the service is not a ConnectivityManager. Every use is null-safe, so both
     * transports are then seeded false and no callbacks are registered.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val wifiConnected = createFlow<Boolean>()
    val cellularConnected = createFlow<Boolean>()
    private val connectedFlow = createFlow<Boolean>()

    private val scope = SdkScope()

    /**
     * combine emits only after each source has produced a value. The snapshot seeds both flows
     * before the combination starts.
     */
    init {
        updateNetworkState()
        registerCallbacks()
        observeCombinedState()
    }

    /**
     * Falls back to false while connectedFlow holds no value yet, for example before the combined
     * pipe has emitted.
     */
    override fun isEnabled(): Boolean = connectedFlow.replayCache.firstOrNull() ?: false

    override fun observe(): Flow<Boolean> = connectedFlow.distinctUntilChanged()

    /**
     * This uses a deprecated API (allNetworkInfo), unfortunately.
     */
    @Suppress("DEPRECATION")
    private fun updateNetworkState() {
        // Only the first network entry of type WIFI is checked. If there is no such entry, the
        // value is false.
        val isWifi = connectivityManager?.allNetworkInfo
            ?.firstOrNull { it.type == ConnectivityManager.TYPE_WIFI }
            ?.isConnected
            ?: false

        wifiConnected.tryEmit(isWifi)

        val isCellular = connectivityManager?.allNetworkInfo
            ?.firstOrNull { it.type == ConnectivityManager.TYPE_MOBILE }
            ?.isConnected
            ?: false

        cellularConnected.tryEmit(isCellular)
    }

    private fun registerCallbacks() {
        // Register for Wi-Fi changes
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
            WifiNetworkCallback(this)
        )

        // Register for Cellular changes
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(),
            CellularNetworkCallback(this)
        )
    }

    private fun observeCombinedState() {
        scope.pipe(
            upstream = { combine(wifiConnected, cellularConnected) { wifi, cellular -> wifi to cellular } },
            downstream = {
                val (wifi, cellular) = it
                connectedFlow.tryEmit(wifi || cellular)
            }
        )
    }
}
