package com.cyrivia.ads.extensions

import android.app.Activity
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.dialog.NewAppDialog
import com.cyrivia.ads.dialog.UpdateVersionDialog

/**
 * Before the splash ads: a prompt to a new package if one is announced, the update dialog when
 * versionCode is below currentVersion, else showAds at once.
 */
fun showUpdateVersionDialog(activity: Activity, versionCode: Int, showAds: () -> Unit) {
    val version = AdsManager.version
    when {
        version == null -> showAds()
        !version.newPkgName.isNullOrEmpty() && version.newPkgName != activity.packageName ->
            NewAppDialog(activity).show()
        versionCode < version.currentVersion -> UpdateVersionDialog(activity, versionCode, showAds).show()
        else -> showAds()
    }
}
