/*
 * Relays connectivity-change broadcasts to two callbacks, holding a single receiver that is
 * created in register() and released in unregister(), which should be called in pairs for the
 * activity's lifetime.
 */
package com.zaltavan.videodownloader.util

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.zaltavan.videodownloader.extension.isTiramisuPlus
import com.zaltavan.videodownloader.receiver.NetworkChangeReceiver

class NetworkMonitor(
    private val activity: Activity,
    private val onConnected: () -> Unit,
    private val onDisconnected: () -> Unit
) {
    private var receiver: NetworkChangeReceiver? = null

    fun register() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver reports a Boolean, and true is routed to onConnected while false is routed
        // to onDisconnected.
        receiver = NetworkChangeReceiver().apply {
            setOnNetworkChanged {
                if (it) onConnected() else onDisconnected()
            }
        }
        // On newer platforms the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from the system or this app reach it.
        if (isTiramisuPlus()) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter)
        }
    }

    fun unregister() {
        // Clearing the reference after unregistering makes a repeated unregister() call a no-op.
        receiver?.let {
            activity.unregisterReceiver(it)
            receiver = null
        }
    }
}
