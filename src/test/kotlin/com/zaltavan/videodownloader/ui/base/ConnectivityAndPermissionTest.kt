package com.zaltavan.videodownloader.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ui.screen.settings.SettingsActivity
import com.zaltavan.videodownloader.ui.screen.tap
import com.zaltavan.videodownloader.util.permission.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectivityAndPermissionTest {
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    private fun setOnline(online: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noInternetDialogShowsWhileOfflineAndGoesOnReturn() {
        setOnline(true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())

        setOnline(false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        setOnline(true)
        assertFalse(dialog.isShowing)

        setOnline(false)
        assertTrue(dialog.isShowing)
        // No Wi-Fi settings screen exists here: the dialog says so.
        tap(dialog.findViewById(R.id.btnTryAgain))
        assertEquals("No app found to open Wi-Fi settings", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun refusedForGoodPermissionOffersTheAppSettings() {
        setOnline(true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        fun askAndRefuse() {
            activity.requestPermissions(arrayListOf(Permission.POST_NOTIFICATION), { events += "granted" }, { events += "denied" })
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
        }
        askAndRefuse()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.btnOk))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(emptyList<String>(), events)

        askAndRefuse()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel))
        assertEquals(listOf("denied"), events)
    }
}
