package com.cyrivia.ads.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    /**
     * Stores the language and applies it to the default locale and to context's resources.
     */
    fun setLanguage(context: Context, languageCode: String) {
        SharePref.setIOSCountryData(context, languageCode)
        val locale = Locale.forLanguageTag(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
