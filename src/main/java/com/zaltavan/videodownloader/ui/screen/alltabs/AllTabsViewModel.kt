/*
 * Keeps the all-tabs screen state in step with the repository's tab list, with the home tab always
 * put first, and emits one-shot navigation events back to the web tab screen. Collection starts at
 * construction, and deletions only go through the repository, so the list refreshes through that
 * same collection.
 */
package com.zaltavan.videodownloader.ui.screen.alltabs

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.data.repository.WebTabRepository
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import com.zaltavan.videodownloader.util.WebsiteUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AllTabsViewModel @Inject constructor(
    application: MyApplication, private val repo: WebTabRepository
) : BaseViewModel(application) {

    /**
     * Set on the first delete and never reset, so every later back navigation carries the first
     * non-home tab, or null when only home remains.
     */
    private var isAnyWebTabDeleted = false
    private val _state = MutableStateFlow(AllTabsState())
    val state: StateFlow<AllTabsState> = _state.asStateFlow()
    /**
     * With no replay, events emitted while nothing collects are dropped.
     */
    private val _uiState = MutableSharedFlow<UiState>()
    val uiState: SharedFlow<UiState> = _uiState.asSharedFlow()
    init {
        launch {
            repo.getWebTabs().collect { webTabs ->
                _state.update {
                    // The home tab always comes first
                    val orderTabs = listOf(WebTab.TAB_HOME) + webTabs
                    // tabCount includes the home tab, so an empty repository gives a count of 1.
                    it.copy(
                        tabCount = orderTabs.size,
                        webTabs = orderTabs
                    )
                }
            }

        }
    }

    fun gotoBackWebTabScreen() {
        launch {
            _uiState.emit(
                UiState.GoToBackWebTabScreen(
                    if (isAnyWebTabDeleted) _state.value.webTabs.firstOrNull { it != WebTab.TAB_HOME }
                    else null
                )
            )
        }
    }

    fun onNewWebTab() {
        launch {
            _uiState.emit(
                UiState.GoToBackWebTabScreen(WebsiteUtils.onCreateWebTabFromUrlDefault())
            )
        }
    }

    fun deleteWebTabHistory(webTab: WebTab) {
        launch {
            isAnyWebTabDeleted = true
            repo.delete(webTab)
        }
    }

    sealed class UiState {
        data class GoToBackWebTabScreen(val webTab: WebTab?) : UiState()
    }
}
