package com.cyrivia.ads.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs onFinish after timeOut seconds unless isUse is false or the owner is destroyed first.
 */
fun LifecycleOwner.useTimeOutToFinishTask(isUse: Boolean, timeOut: Int, onFinish: () -> Unit) {
    if (!isUse) return
    lifecycleScope.launch {
        delay(timeOut * 1000L)
        onFinish()
    }
}
