package com.zaltavan.videodownloader.util.permission

import androidx.annotation.StringRes
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.extension.getPostNotification
import com.zaltavan.videodownloader.extension.getStoragePermission

/**
 * [permissions] depend on the API level and are empty where nothing needs asking.
 */
enum class Permission(private val forApiLevel: () -> Array<String>, @StringRes val requestPermission: Int) {
    STORAGE_PERMISSION(::getStoragePermission, R.string.text_access_storage),
    POST_NOTIFICATION(::getPostNotification, R.string.text_access_notify);

    val permissions: Array<String> get() = forApiLevel()
}
