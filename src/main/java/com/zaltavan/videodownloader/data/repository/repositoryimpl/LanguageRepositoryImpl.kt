/*
 * Supplies the language list from LanguageStorage, applies a chosen locale through LocaleManager
 * and reports the current language name, running each step on the IO dispatcher.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.Country
import com.zaltavan.videodownloader.data.repository.LanguageRepository
import com.zaltavan.videodownloader.data.storage.LanguageStorage
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import com.cyrivia.ads.utils.LocaleManager
import com.cyrivia.ads.utils.SharePref
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageRepositoryImpl @Inject constructor(
    val myApplication: MyApplication,
    private val languageStorage: LanguageStorage
) : LanguageRepository {

    override suspend fun getLanguages(): List<Country> {
        return withContext(Dispatchers.IO) {
            languageStorage.getLanguages()
        }
    }

    override suspend fun applyLanguage(country: Country) {
        return withContext(Dispatchers.IO) {
            LocaleManager.setLanguage(myApplication, country.locale)
            // Set only after LocaleManager.setLanguage returns, so an exception there leaves the
            // flag unchanged.
            FirstOpenSharePre.isSetLanguage = true
        }
    }

    override suspend fun getCurrentLanguageName(): String {
        return withContext(Dispatchers.IO){
            val listCountry = getLanguages()
            // Matches the stored country value against each Country locale; first throws
            // NoSuchElementException when no locale matches.
            listCountry.first { it.locale == SharePref.getIOSCountryData(myApplication) }.name
        }
    }
}
