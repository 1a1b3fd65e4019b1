/*
 * request launches one system dialog for the raw permissions that are still missing, and it keeps
 * the groups and callbacks for the result. The result callback finds the first group that is still
 * refused. It then calls onGranted, opens the go-to-settings dialog or calls onDenied. release
 * dismisses that dialog and unregisters the launcher.
 */
package com.zaltavan.videodownloader.util.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.extension.isPermissionGranted
import com.zaltavan.videodownloader.ui.dialog.setting.DialogGotoSetting

/**
 * Asks for the permissions the API level needs. A permission the user refused for good is
 * offered through the app's settings screen instead. Create it before the activity starts.
 */
class PermissionHelper(private val activity: FragmentActivity) {
    /**
     * Replaced on every launch, so a second request made before the first result takes over the
     * callbacks.
     */
    private var pending: ArrayList<Permission> = arrayListOf()
    private var onGranted: () -> Unit = {}
    private var onDenied: () -> Unit = {}
    private var dialogGotoSetting: DialogGotoSetting? = null

    /**
     * A permission counts as refused only when neither the result nor a fresh check grants it.
     * Permissions that were already granted were left out of the launch, so they are absent from
     * the result.
     */
    private val launcher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val refused = pending.firstOrNull { permission ->
                permission.permissions.any { result[it] != true && !activity.isPermissionGranted(arrayOf(it)) }
            }
            when {
                refused == null -> onGranted()
                // A refused group with no rationale to show for any of its permissions is treated
                // as refused for good, so only the settings screen can grant it.
                refused.permissions.none { activity.shouldShowRequestPermissionRationale(it) } -> showGotoSetting(refused)
                else -> onDenied()
            }
        }

    fun request(permissions: ArrayList<Permission>, onGranted: () -> Unit, onDenied: () -> Unit) {
        val missing = permissions.flatMap { it.permissions.toList() }.filterNot { activity.isPermissionGranted(arrayOf(it)) }
        // When nothing is missing, which includes groups that need nothing on this API level, the
        // request succeeds at once without a dialog.
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        pending = permissions
        this.onGranted = onGranted
        this.onDenied = onDenied
        launcher.launch(missing.toTypedArray())
    }

    private fun showGotoSetting(permission: Permission) {
        dialogGotoSetting = DialogGotoSetting(activity, onAllowGoToSetting = {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }, onDenyGoToSetting = onDenied).apply {
            show(activity)
            setPermission(permission)
        }
    }

    fun release() {
        dialogGotoSetting?.dismiss()
        dialogGotoSetting = null
        // After this, a request that needs the dialog throws IllegalStateException, because the
        // launcher is unregistered.
        launcher.unregister()
    }
}
