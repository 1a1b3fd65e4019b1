package com.zaltavan.videodownloader.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells the listener when the system dialogs close because Home or Recent apps was pressed.
 */
class HomeWatcherReceiver(private val listener: OnHomeWatcherListener) : BroadcastReceiver() {

    interface OnHomeWatcherListener {
        fun onHomePressed()
        fun onRecentAppsPressed()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
        when (intent.getStringExtra("reason")) {
            "homekey" -> listener.onHomePressed()
            "recentapps" -> listener.onRecentAppsPressed()
        }
    }
}
