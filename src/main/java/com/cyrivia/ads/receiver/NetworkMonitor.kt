/*
 * Tracks whether the device has a validated internet connection and publishes it through the
 * isConnected LiveData. On construction it posts the active network's state and then registers a
 * callback for networks with the internet and validated capabilities. The callback keeps a
 * synchronized set of available networks. It posts true when a network appears, false on loss only
 * once the set is empty, and each capability change's own verdict. Callers should call
 * unregisterNetworkCallback when finished, or the callback stays registered with the system
 * service.
 */
package com.cyrivia.ads.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrivia.ads.extensions.isTrue

class NetworkMonitor(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _isConnected = MutableLiveData<Boolean>()
    val isConnected: LiveData<Boolean> = _isConnected

    /**
     * Networks the callback currently reports as available. Each access synchronizes on the set,
     * since ConnectivityManager delivers callbacks off the main thread, and postValue is used for
     * the same reason.
     */
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(availableNetworks) { availableNetworks.add(network) }
                _isConnected.postValue(true)
            }

            // This posts false only when no matching network is left up.
            override fun onLost(network: Network) {
                // Example: with Wi-Fi and cellular both tracked, losing Wi-Fi leaves cellular in
                // the set, so true is posted.
                val anyLeft = synchronized(availableNetworks) {
                    availableNetworks.remove(network)
                    availableNetworks.isNotEmpty()
                }
                _isConnected.postValue(anyLeft)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Judges only the network in this callback, independent of the tracked set.
                val hasInternet = networkCapabilities.isConnected()

                _isConnected.postValue(hasInternet)
            }
        }

    /**
     * The initial value is posted before registering, so observers get a state even if no callback
     * fires.
     */
    init {
        checkInitialConnection()
        registerNetworkCallback()
    }

    /**
     * Connected means the network has the internet capability and, while isVersionN holds, is also
     * validated.
     */
    private fun NetworkCapabilities.isConnected(): Boolean {
        val hasInternet = hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = if (isVersionN) {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            true
        }

        return (hasInternet && isValidated)
    }

    private fun checkInitialConnection() {
        _isConnected.postValue(isCurrentlyConnected())
    }

    fun isCurrentlyConnected(): Boolean {
        val network: Network?
        if (isVersionN) {
            network = connectivityManager.activeNetwork
            if (network == null) {
                return false
            } else {
                val capabilities: NetworkCapabilities =
                    connectivityManager.getNetworkCapabilities(network) ?: return false
                return capabilities.isConnected().isTrue()
            }
        } else {
            return false
        }
    }

    private fun registerNetworkCallback() {
        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        if (isVersionN)
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        val networkRequest = builder.build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun unregisterNetworkCallback() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true on every read, so validation is always required and isCurrentlyConnected always
     * consults the active network.
     */
    private val isVersionN: Boolean
        get() = true
}
