/*
 * Builds arrays of runtime permissions that depend on the API level and checks them against a
 * Context. The media set changes at the isUpsideDownCakePlus and isTiramisuPlus levels, the
 * storage set becomes empty at isQPlus, and the notification set exists only at isTiramisuPlus.
 */
package com.zaltavan.videodownloader.extension

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// storage permission
fun getMediaPermission(): Array<String> {
    return when {
        isUpsideDownCakePlus() -> arrayOf(
            READ_MEDIA_IMAGES,
            READ_MEDIA_VISUAL_USER_SELECTED,
        )

        isTiramisuPlus() -> arrayOf(
            READ_MEDIA_IMAGES,
        )

        else -> arrayOf(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
        )
    }
}

fun getStoragePermission(): Array<String> {
    return when {
        // The empty array makes isPermissionGranted return true, because all over no elements
        // succeeds.
        isQPlus() -> arrayOf()
        else -> arrayOf(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE
        )
    }
}

fun getPostNotification(): Array<String> {
    return when {
        isTiramisuPlus() -> arrayOf(POST_NOTIFICATIONS)

        else -> arrayOf()
    }
}

/**
 * Media access counts as granted when the whole set is held or when only the selected-photos
 * permission is held.
 */
val Context.isMediaPermissionGranted: Boolean get() = isPermissionGranted(getMediaPermission()) || isLimitAccessPhotoPermissionGranted

val Context.isLimitAccessPhotoPermissionGranted: Boolean get() = isUpsideDownCakePlus() && isPermissionGranted(arrayOf(READ_MEDIA_VISUAL_USER_SELECTED))

/**
 * Every listed permission must be granted, and an empty array passes.
 */
fun Context.isPermissionGranted(permission: Array<String>): Boolean =
    permission.all {
        ContextCompat.checkSelfPermission(
            this,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
