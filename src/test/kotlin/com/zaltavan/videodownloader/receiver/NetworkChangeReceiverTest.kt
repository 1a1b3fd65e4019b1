package com.zaltavan.videodownloader.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.zaltavan.videodownloader.util.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkChangeReceiverTest {

    @Suppress("DEPRECATION")
    @Test
    fun monitorReportsOnlineThenOfflineUntilUnregistered() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val monitor = NetworkMonitor(activity, { events += "online" }, { events += "offline" })
        monitor.register()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(activity.mainLooper).idle()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(activity.mainLooper).idle()
        monitor.unregister()
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(activity.mainLooper).idle()

        assertEquals(listOf("online", "offline"), events)
    }
}
