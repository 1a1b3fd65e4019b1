package com.zaltavan.videodownloader.util

import android.content.Context
import android.content.res.Configuration
import com.cyrivia.ads.utils.SharePref
import java.util.Locale

object LocaleHelper {
    /**
     * Wraps the base context in the language stored by LocaleManager.setLanguage (the device's
     * language until one is chosen).
     */
    fun onAttach(context: Context): Context {
        val locale = Locale.forLanguageTag(SharePref.getIOSCountryData(context))
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
