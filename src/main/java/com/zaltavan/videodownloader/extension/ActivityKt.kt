/*
 * Activity helpers that report whether the screen is finishing or destroyed, read the current
 * orientation, and change system bar visibility through the window's insets controller. Each bar
 * helper sets swipe-to-reveal transient behaviour before hiding or showing bars, so hidden bars
 * can be pulled back for a moment by a swipe.
 */
package com.zaltavan.videodownloader.extension

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.isFinishingOrDestroyed(): Boolean = isFinishing || isDestroyed

fun Activity.hideSystemBars() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun Activity.showStatusBar() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Only the navigation bar is hidden here; the status bar is shown explicitly, so an
        // earlier hideSystemBars call is undone for it.
        hide(WindowInsetsCompat.Type.navigationBars())
        show(WindowInsetsCompat.Type.statusBars())
    }
}

fun Activity.showSystemBars() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        show(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Returns a Configuration orientation constant such as ORIENTATION_PORTRAIT or
 * ORIENTATION_LANDSCAPE.
 */
fun Activity.currentOrientation(): Int = resources.configuration.orientation
