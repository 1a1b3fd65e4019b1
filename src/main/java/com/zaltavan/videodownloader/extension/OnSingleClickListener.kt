package com.zaltavan.videodownloader.extension

import android.os.SystemClock
import android.view.View

/**
 * Ignores clicks that follow the last handled one within [interval] ms.
 */
class OnSingleClickListener(
    private val block: () -> Unit,
    private val interval: Long = 600L
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        block()
    }
}
