/*
 * Base for the app's view models, with coroutine launchers tied to viewModelScope and a three-way
 * state type for results shown in the UI.
 */
package com.zaltavan.videodownloader.ui.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zaltavan.videodownloader.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel(application: MyApplication) : AndroidViewModel(application) {

    /**
     * Loading and Error are typed with Nothing, so either one fits any UiState<T>.
     */
    sealed class UiState<out T> {
        data object Loading : UiState<Nothing>()
        data class Success<T>(val data: T) : UiState<T>()
        data class Error(val throwable: Throwable) : UiState<Nothing>()
    }

    /**
     * Runs on the main thread in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * Uses the same scope, so it is also cancelled on clear, but the block runs on the IO
     * dispatcher for blocking work.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO, block = block)
}
