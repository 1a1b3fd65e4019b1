package com.cyrivia.ads.utils

import android.content.Context
import java.util.Locale

object SharePref {
    private const val PREF_NAME = "cyrivia_ads_pref"
    private const val KEY_LANGUAGE = "language"

    private fun pref(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Whether a language has been stored by LocaleManager.setLanguage.
     */
    fun isGetLanguage(context: Context): Boolean = pref(context).contains(KEY_LANGUAGE)

    /**
     * The stored language code, or the device's language before one is stored.
     */
    fun getIOSCountryData(context: Context): String =
        pref(context).getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    internal fun setIOSCountryData(context: Context, languageCode: String) {
        pref(context).edit().putString(KEY_LANGUAGE, languageCode).apply()
    }
}
