/*
 * Checks two behaviours of the base activity through SettingsActivity. The first is a no-internet
 * dialog that follows connectivity broadcasts. The second is the dialog shown after a permission
 * is refused. Connectivity is faked through the ConnectivityManager shadow followed by a
 * broadcast. Permission answers are fed straight into onRequestPermissionsResult.
 */
package com.zaltavan.videodownloader.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectivityAndPermissionTest {
    /**
     * Looked up on each access from the current Robolectric application.
     */
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /** The connectivity broadcast that Android sends when the active network comes or goes. */
    @Suppress("DEPRECATION")
    private fun setOnline(online: Boolean) {
        // A null active network reads as offline; online is a connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        )
        // Idling the main looper after the broadcast delivers it to the registered receivers
        // before the assertions run.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noInternetDialogShowsWhileOfflineAndGoesOnReturn() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With the shadow's default network, no dialog appears at start.
        assertEquals(null, ShadowDialog.getLatestDialog())

        setOnline(false)
        // The same dialog object hides when the network returns and shows again on the next loss.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        setOnline(true)
        assertFalse(dialog.isShowing)

        setOnline(false)
        assertTrue(dialog.isShowing)
        // No Wi-Fi settings screen exists here: the dialog says so.
        tap(dialog.findViewById(R.id.btnTryAgain))
        assertEquals("No app found to open Wi-Fi settings", ShadowToast.getTextOfLatestToast())
        // Failing to open the settings leaves the activity running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun refusedForGoodPermissionOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        // Requests POST_NOTIFICATION with callbacks that record the outcome. It checks that
        // exactly that Android permission was asked for, then answers DENIED and lets the main
        // looper run.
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
        // OK opens the app-details settings screen, and neither callback fires.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(emptyList<String>(), events)

        askAndRefuse()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel))
        // Cancel reports the refusal through the denied callback, once.
        assertEquals(listOf("denied"), events)
    }
}
