/*
 * Loads the name of the current language from LanguageRepository once and exposes it as a
 * read-only StateFlow that the settings screen observes.
 */
package com.zaltavan.videodownloader.ui.screen.settings

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.repository.LanguageRepository
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel @Inject constructor(
    myApplication: MyApplication,
    private val repo: LanguageRepository,
) : BaseViewModel(myApplication) {
    /**
     * Starts as an empty string, so the first value observers receive is blank.
     */
    private val _languageName = MutableStateFlow("")
    val languageName: StateFlow<String> = _languageName.asStateFlow()

    init {
        // Runs once per view model instance, and the instance survives activity recreation, so the
        // lookup is not repeated on rotation.
        launch {
            _languageName.value = repo.getCurrentLanguageName()
        }
    }
}
