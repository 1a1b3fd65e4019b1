/*
 * Suspending contract to read the current language name, list the available countries and apply
 * one.
 */
package com.zaltavan.videodownloader.data.repository

import com.zaltavan.videodownloader.data.model.Country

interface LanguageRepository {
       suspend fun getCurrentLanguageName(): String
       suspend fun getLanguages(): List<Country>
       suspend fun applyLanguage(country: Country)
}
