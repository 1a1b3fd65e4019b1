/*
 * Turns each received broadcast into one online or offline flag for the listener set through
 * setOnNetworkChanged; broadcasts that arrive before a listener is set are dropped.
 */
package com.zaltavan.videodownloader.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Reports on each connectivity broadcast whether the device is online now.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    private var onNetworkChanged: ((Boolean) -> Unit)? = null

    fun setOnNetworkChanged(listener: (Boolean) -> Unit) {
        onNetworkChanged = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, the comparison to true fails, and false is
        // reported.
        @Suppress("DEPRECATION")
        onNetworkChanged?.invoke(manager.activeNetworkInfo?.isConnected == true)
    }
}
