/*
 * Base screen that ties the no-connection dialog to connectivity. If the subclass allows it,
 * onCreate observes a NetworkMonitor for this activity's lifetime and unregisters it on destroy.
 */
package com.cyrivia.ads.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyrivia.ads.dialog.NoInternetDialog
import com.cyrivia.ads.extensions.goToCHPlay
import com.cyrivia.ads.receiver.NetworkMonitor

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lazy, so the dialog is built only when a connection state is first observed.
     */
    private val noInternetDialog by lazy { NoInternetDialog(this) }

    /**
     * When true, NoInternetDialog is shown while NetworkMonitor reports no connection.
     */
    open fun isUseNoInternetDialog(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isUseNoInternetDialog()) {
            val networkMonitor = NetworkMonitor(this)
            // The observer is bound to this activity, so updates stop once it is destroyed.
            networkMonitor.isConnected.observe(this) { connected ->
                if (connected) noInternetDialog.dismiss() else noInternetDialog.show()
            }
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Pairs with the monitor created in onCreate; each activity instance registers
                    // and releases its own.
                    networkMonitor.unregisterNetworkCallback()
                }
            })
        }
    }

    /**
     * A forced update leaves the app: the store page opens and this screen closes.
     */
    fun openForceUpdateActivity() {
        goToCHPlay()
        finish()
    }
}
