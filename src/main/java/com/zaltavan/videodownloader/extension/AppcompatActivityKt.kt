/*
 * Adjusts system bar appearance and visibility for an AppCompatActivity through the insets
 * controller it gets from the decor view's root.
 */
package com.zaltavan.videodownloader.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun AppCompatActivity.setLightStatusBar(isLightStatusBar: Boolean = true) {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView.rootView)
    windowInsetsController?.apply {
        // One flag drives both bars: true asks for dark icons on light status and navigation bars,
        // and false asks for light icons.
        isAppearanceLightStatusBars = isLightStatusBar
        isAppearanceLightNavigationBars = isLightStatusBar
    }
}

fun AppCompatActivity.hideNavigationBar() {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView.rootView)
    windowInsetsController?.apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.navigationBars())
    }
}
