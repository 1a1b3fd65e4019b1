/*
 * Checks which runtime permissions PermissionHelper asks for at API 35 and at a forced API 28. It
 * also checks that the granted or denied callback fires, each appending to events. A plain
 * Application is used, so the app's own start-up does not run. The forced SDK_INT is reset after
 * every test.
 */
package com.zaltavan.videodownloader.util.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PermissionHelperTest {
    /**
     * Shared by both requests in a test, so assertions read the callbacks in firing order.
     */
    private val events = mutableListOf<String>()

    /**
     * The helper is made after create and before start, and it is asked only once the activity is
     * resumed.
     */
    private fun request(vararg permissions: Permission): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val helper = PermissionHelper(controller.get())
        controller.start().resume()
        helper.request(arrayListOf(*permissions), { events += "granted" }, { events += "denied" })
        return controller.get()
    }

    @After
    fun restoreApiLevel() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    @Test
    fun newApiAsksOnlyForNotifications() {
        // At API 35 storage needs no prompt: nothing is asked and success is reported at once.
        assertNull(shadowOf(request(Permission.STORAGE_PERMISSION)).lastRequestedPermission)
        assertEquals(listOf("granted"), events)

        val activity = request(Permission.POST_NOTIFICATION)
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)
        // Still one entry, since the notification request has not answered yet.
        assertEquals(listOf("granted"), events)

        // The grant is recorded first, so the result delivered next is seen as granted and adds a
        // second granted.
        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("granted", "granted"), events)
    }

    @Test
    fun oldApiAsksForStorageAndReportsARefusal() {
        // Only the API 35 runtime is available offline, so API 28 is set on it for this case.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        // At API 28 notifications need no prompt, so success comes at once.
        assertNull(shadowOf(request(Permission.POST_NOTIFICATION)).lastRequestedPermission)
        assertEquals(listOf("granted"), events)

        val activity = request(Permission.STORAGE_PERMISSION)
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            asked.requestedPermissions
        )
        // With a rationale available for write access, both permissions are returned denied, and
        // the denied callback fires.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertEquals(listOf("granted", "denied"), events)
    }
}
