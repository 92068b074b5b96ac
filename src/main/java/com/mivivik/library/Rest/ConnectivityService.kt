/*
 * Tracks the device's networks that have internet capability and a wifi, cellular, ethernet or
 * bluetooth transport, and publishes whether the app is online. A ConnectivityManager callback
 * writes each network event into one MutableStateFlow of Networks. That flow is mapped eagerly
 * into state and then into isOnline. init must run before registerNetworkCallbacks, because the
 * connectivity manager is looked up through the stored context. Both exposed flows report offline
 * until some network's capabilities arrive.
 */
package com.mivivik.library.Rest

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

object ConnectivityService {

    fun init(context: Context) {
        this.context = context

        //collect  isOnline to make stateIn work instead of lagily collecting data
        scope.launch {
            isOnline.collect{

            }
        }
    }


    /**
     * Initialize callbacks for network availability.
     * Must be called e.g. onResume in host activity to work.
     */
    fun registerNetworkCallbacks() {
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Transport types added to one request match a network that has any of them, so every
        // listed transport qualifies.
        onlineTransports.forEach { (transport, _) ->
            builder.addTransportType(transport)
        }
        connectivityManager.registerNetworkCallback(
            builder.build(),
            networkCallback
        )
    }

    /**
     * Unregister network callbacks.
     * Must be called e.g. onPause in host activity to work.
     */
    fun unregisterNetworkCallbacks() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    //mapped networks
    data class ConnectivityState(
        val networks: Networks = Networks(),
        val hasInternetAccess: Boolean = false
    )

    data class Networks(
        val map: Map<Network, NetworkState?> = emptyMap(),
        val default: Network? = null,
        val updatedAt: Long = System.currentTimeMillis()
    ): Map<Network, NetworkState?> by map {
        /**
         * Null when there is no default network, or when its capabilities have not been reported
         * yet.
         */
        val defaultState: NetworkState?
                get() = default?.let { map[it] }

        /** Falls back to the first known network when there is no default one. */
        val hasInternetAccess: Boolean?
            get() = (defaultState ?: map.values.firstOrNull())?.let {
                // Example: a default wifi network that is connected but not validated gives false.
                // An empty map gives null, which state turns into false.
                it.isConnected && it.isValidated
            }
    }

    data class NetworkState(
        val dev: String,
        val isConnected: Boolean,
        val isValidated: Boolean
    ) {
        /**
         * dev lists the matching display names in onlineTransports order, so wifi capabilities
         * give "[wifi]". isConnected is true only if at least one listed transport is present.
         */
        constructor(capabilities: NetworkCapabilities) : this(
            dev = onlineTransports.filterKeys { transport -> capabilities.hasTransport(transport) }
                .map { it.value }.toString(),
            isConnected = onlineTransports.any { (transport, _) -> capabilities.hasTransport(transport) },
            isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        )
    }

    private lateinit var context: Context

    /**
     * Scope used for consuming state.
     */
    private val scope get() = GlobalScope + Dispatchers.IO
    /**
     * Looked up on every access, so using it before init fails on the uninitialized lateinit
     * context.
     */
    private val connectivityManager: ConnectivityManager get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Main data publisher, mapped into the exposed states.
     */
    private val _networks = MutableStateFlow(Networks())

    /**
     * THE STATE of connectivity in the app.
     */
    val state: StateFlow<ConnectivityState> = _networks
        .map { networks -> ConnectivityState(networks, networks.hasInternetAccess ?: false) }
        .stateIn(scope, SharingStarted.Eagerly, ConnectivityState())

    val isOnline: StateFlow<Boolean> = state
        .map { state ->state.hasInternetAccess }.stateIn(scope, SharingStarted.Eagerly, false)

    //private implementations
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The network enters with a null state, so hasInternetAccess stays null, and therefore
            // offline, until onCapabilitiesChanged fills it in. The most recently available
            // network becomes the default.
            _networks.update { networks ->
                networks.copy(
                    map = networks.map + mapOf(network to null),
                    default = network,
                    updatedAt = System.currentTimeMillis(),
                )
            }
        }

        override fun onLost(network: Network) {
            // Once the default is gone, hasInternetAccess falls back to the first remaining
            // network in the map.
            _networks.update { networks ->
                networks.copy(
                    map = networks.map - network,
                    default = if (networks.default == network) null else networks.default, // if default is lost -> set null
                    updatedAt = System.currentTimeMillis(),
                )
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // The default is left unchanged. Adding an existing key replaces that network's
            // previous state, and an unknown network is added without becoming the default.
            _networks.update { networks ->
                networks.copy(
                    map = networks.map + mapOf(network to NetworkState(networkCapabilities)),
                    updatedAt = System.currentTimeMillis(),
                )
            }
        }
    }

    /**
     * Transport types treated as online, with their display names.
     */
    private val onlineTransports = mapOf(
        NetworkCapabilities.TRANSPORT_WIFI to "wifi",
        NetworkCapabilities.TRANSPORT_CELLULAR to "cellular",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
        NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth",
    )
}
