package com.cyrivia.ads

import android.app.Application
import android.util.Log

/**
 * Attribution hook. The code names no attribution SDK, so after init the events are only logged.
 */
object AdjustManager {
    private var appToken: String? = null

    fun init(application: Application, appToken: String, eventToken: String, isProduction: Boolean) {
        this.appToken = appToken
        track("init ${application.packageName} production=$isProduction")
    }

    internal fun track(event: String) {
        if (appToken != null) Log.d("AdjustManager", event)
    }
}
