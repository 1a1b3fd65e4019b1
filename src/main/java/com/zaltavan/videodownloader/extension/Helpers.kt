package com.zaltavan.videodownloader.extension

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun isUpsideDownCakePlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/**
 * Safe from any thread: the toast is posted to the main thread.
 */
fun showMessage(context: Context, message: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}

fun beGone(view: View) = view.beGone()

fun beVisible(view: View) = view.beVisible()

/**
 * True while work with this tag is queued or running.
 */
fun isWorkScheduled(context: Context, tag: String): Boolean =
    WorkManager.getInstance(context).getWorkInfosByTag(tag).get().any {
        it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING
    }

/**
 * Collects [flow] while the owner is at least started; collection stops and restarts with it.
 */
fun <T> LifecycleOwner.observeWithLifeCycle(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

@JvmName("observeWithLifeCycleOf")
fun <T> observeWithLifeCycle(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit) =
    owner.observeWithLifeCycle(flow, action)
