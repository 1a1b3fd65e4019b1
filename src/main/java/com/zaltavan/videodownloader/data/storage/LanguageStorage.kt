/*
 * Builds the list of languages the user can pick from, each a display name read from string
 * resources paired with a language code. The list is cached in the instance after it is first
 * built. getLanguages does its work on the IO dispatcher and builds the list only while the cache
 * is empty. The companion turns a language code into the path of its flag image in the app assets.
 */
package com.zaltavan.videodownloader.data.storage

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Country

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageStorage @Inject constructor(private val myApplication: MyApplication) {

    /**
     * The cache starts empty, and an empty list is what tells getLanguages to build it.
     */
    private var mLanguageList: List<Country> = listOf()

    suspend fun getLanguages(): List<Country> = withContext(Dispatchers.IO) {
        var languageList = mLanguageList
        // The names are read through getString when the list is built, so they use the locale that
        // is active at that moment. Later calls return those same strings.
        if (languageList.isEmpty()) {
            languageList = listOf(
                Country(myApplication.getString(R.string.english), "en"),
                Country(myApplication.getString(R.string.spain), "es"),
                Country(myApplication.getString(R.string.portugal), "pt"),
                Country(myApplication.getString(R.string.india), "hi"),
                Country(myApplication.getString(R.string.chinese), "zh"),
                Country(myApplication.getString(R.string.indonesian), "in"),
                Country(myApplication.getString(R.string.french), "fr"),
                Country(myApplication.getString(R.string.vietnamese), "vi"),
                Country(myApplication.getString(R.string.germany), "de"),
                Country(myApplication.getString(R.string.hausa), "ha"),
                Country(myApplication.getString(R.string.uae), "ar"),
                Country(myApplication.getString(R.string.sounth_african), "zu"),
            )
            // The cache is only filled, never cleared, so later calls on this instance skip the
            // build.
            mLanguageList = languageList
        }
        return@withContext languageList
    }

    companion object {

        fun getFlagAssetPathByLanguageCode(languageCode: String): String {
            return "file:///android_asset/flags/$languageCode.webp"
        }

    }

}
