/*
 * Reified helpers read a Parcelable of type T from a Bundle or from Intent extras through the
 * androidx compat wrappers, and they return null when the value is missing.
 */
package com.zaltavan.videodownloader.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return BundleCompat.getParcelable(this, key, T::class.java)
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    return IntentCompat.getParcelableExtra(this, key, T::class.java)
}
