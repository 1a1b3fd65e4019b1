/*
 * Holds the browser screen's state and fills it from two repositories as soon as the view model is
 * built. History arrives as a stream that keeps rewriting the state, while popular sites are
 * fetched only once. The delete calls change only the repository and never touch the state
 * directly.
 */
package com.zaltavan.videodownloader.ui.screen.browser

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.data.repository.WebPopularRepository
import com.zaltavan.videodownloader.data.repository.WebTabRepository
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BrowserViewModel @Inject constructor(
    myApplication: MyApplication,
    private val webHistoryRepo: WebTabRepository,
    private val webPopularRepo: WebPopularRepository
) : BaseViewModel(myApplication) {
    /**
     * Only this class writes the state; callers get the read-only view below.
     */
    private val _state = MutableStateFlow(BrowserState())
    val state: StateFlow<BrowserState> = _state.asStateFlow()

    init {
        observeWebRecents()
        fetchWebPopulars()
    }

    private fun observeWebRecents() {
        launch {
            // Each emission replaces the whole history list in the state.
            webHistoryRepo.getWebTabs().collect { webHistories ->
                _state.update { it.copy(webHistories = webHistories) }
            }
        }
    }

    private fun fetchWebPopulars() {
        launch {
            _state.update { it.copy(webPopulars = webPopularRepo.fetchWebPopulars()) }
        }
    }

    fun deleteWebHistory(webTab: WebTab) {
        launch { webHistoryRepo.delete(webTab) }
    }

    fun deleteAllWebHistories() {
        launch { webHistoryRepo.deleteAll() }
    }
}
