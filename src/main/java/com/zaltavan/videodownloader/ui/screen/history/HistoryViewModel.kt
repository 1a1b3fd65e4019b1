/*
 * Exposes the download history to the screen as a read-only StateFlow and forwards rename, update
 * and delete requests to HistoryDownloadRepository, each in its own coroutine started through the
 * base class's launch. The list starts empty and is replaced on every emission of
 * getItemsHistory(). The write methods never touch _histories, so the screen sees a change only
 * when the repository flow emits again.
 */
package com.zaltavan.videodownloader.ui.screen.history

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HistoryViewModel @Inject constructor(
    myApplication: MyApplication,
    private val repo: HistoryDownloadRepository
) : BaseViewModel(myApplication) {
    private val _histories = MutableStateFlow<List<MediaDownloadHistory>>(listOf())
    val histories: StateFlow<List<MediaDownloadHistory>> = _histories.asStateFlow()

    init {
        launch {
            repo.getItemsHistory().collect {
                // Higher ids come first, so ids 3, 7, 5 are shown as 7, 5, 3.
                _histories.value = it.sortedByDescending { item -> item.id }
            }
        }
    }


    fun renameTitle(id: Long, newTitle: String) {
        launch {
            repo.renameItemByID(id, newTitle)
        }
    }

    fun update(item: MediaDownloadHistory) {
        launch {
            repo.updateHistory(item)
        }
    }

    /**
     * deleteFile is passed to the repository unchanged.
     */
    fun delete(item: MediaDownloadHistory, deleteFile: Boolean) {
        launch {
            repo.deleteHistory(item, deleteFile)
        }
    }
}
