/*
 * Shows the list of languages and remembers which one the user picks, applying it only when asked
 * to save. Loading starts as soon as the view model is built, and the list comes through uiState.
 * Picking and saving are reported as one-off events on uiEvent, so a save only does something
 * after selectLanguage has stored a choice.
 */
package com.zaltavan.videodownloader.ui.screen.language

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.Country
import com.zaltavan.videodownloader.data.repository.repositoryimpl.LanguageRepositoryImpl
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class LanguageViewModel @Inject constructor(
    myApplication: MyApplication,
    private val languageRepository: LanguageRepositoryImpl
) : BaseViewModel(myApplication) {

    private val _uiState = MutableStateFlow<UiState<List<Country>>>(UiState.Loading)
    val uiState: StateFlow<UiState<List<Country>>> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped, not kept for
     * a later collector.
     */
    private val _uiEvent = MutableSharedFlow<LanguageUIEvent>()
    val uiEvent: SharedFlow<LanguageUIEvent> = _uiEvent.asSharedFlow()
    /**
     * Written by selectLanguage and read by saveLanguage; while null, saveLanguage does nothing.
     */
    private var languageSelected: Country? = null

    sealed class LanguageUIEvent {
        data class SelectLanguage(val country: Country) : LanguageUIEvent()
        data class SaveLanguage(val country: Country) : LanguageUIEvent()
    }

    init {
        loadData()
    }

    private fun loadData() {
        // Loading is set before the coroutine starts, so observers never see an old Success while
        // new data is fetched.
        _uiState.value = UiState.Loading
        launch {
            val languages = languageRepository.getLanguages()
            _uiState.value = UiState.Success(languages)
        }
    }

    //for selected language
    fun selectLanguage(country: Country) {
        launch {
            // Stored before the event is emitted, so a save started by that event's handler
            // already sees this choice.
            languageSelected = country
            _uiEvent.emit(LanguageUIEvent.SelectLanguage(country))
        }
    }

    fun saveLanguage() {
        languageSelected?.let { language ->
            launch {
                // The language is applied before SaveLanguage is emitted, so collectors only react
                // once applyLanguage has returned.
                languageRepository.applyLanguage(language)
                _uiEvent.emit(LanguageUIEvent.SaveLanguage(language))
            }
        }
    }
}
