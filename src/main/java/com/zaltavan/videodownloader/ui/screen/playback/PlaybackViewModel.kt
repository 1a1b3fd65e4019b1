/*
 * Holds the playback screen's state as flows: the current media, the settings options, the lock
 * flag and whether the previous and next buttons are enabled. The first media comes from the saved
 * state. Its position is then found in the repository's list of histories of the same type, and
 * that position sets both buttons. Next and previous fetch that list again and move by one. Option
 * changes all go into one PlaybackOptionsState, which is sent as a one-off event when the settings
 * popup is asked for.
 */
package com.zaltavan.videodownloader.ui.screen.playback

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.SavedStateHandle
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.playback.PlaybackAudio
import com.zaltavan.videodownloader.data.model.playback.PlaybackDisplay
import com.zaltavan.videodownloader.data.model.playback.PlaybackOption
import com.zaltavan.videodownloader.data.model.playback.PlaybackSpeed
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PlaybackViewModel @Inject constructor(
    private val myApplication: MyApplication,
    savedStateHandle: SavedStateHandle,
    private val repo: HistoryDownloadRepository,
) : BaseViewModel(myApplication) {
    private val _mediaDownloadHistory = MutableStateFlow<MediaDownloadHistory?>(null)
    val mediaDownloadHistory = _mediaDownloadHistory.asStateFlow()
    /**
     * Has no replay or buffer, so emit suspends until every subscriber takes the event, and an
     * event sent with no collector is lost.
     */
    private val _uiState = MutableSharedFlow<UiState>()
    val uiState = _uiState.asSharedFlow()
    private val _optionState = MutableStateFlow(PlaybackOptionsState())
    val optionState = _optionState.asStateFlow()
    private val _isLocked = MutableStateFlow(false)
    val isLocked = _isLocked.asStateFlow()
    private val _isButtonPreviousActive = MutableStateFlow(false)
    val isButtonPreviousActive = _isButtonPreviousActive.asStateFlow()
    private val _isButtonNextActive = MutableStateFlow(false)
    val isButtonNextActive = _isButtonNextActive.asStateFlow()

    init {
        launch {
            // If the key is absent, no media is loaded, both buttons stay disabled and shiftMedia
            // returns early.
            savedStateHandle.get<MediaDownloadHistory>("MEDIA_DOWNLOAD_HISTORY")?.let {
                updateCurrentMedia(it)
            }
        }
    }

    private suspend fun updateCurrentMedia(media: MediaDownloadHistory) {
        _mediaDownloadHistory.value = media
        val histories = repo.getHistoriesByDownloadTypeList(media.type)
        // If the id is missing from the list, indexOfFirst gives -1, and updateButtonState then
        // disables both buttons.
        val currentIndex = histories.indexOfFirst { it.id == media.id }
        updateButtonState(currentIndex, histories.size)
    }

    fun updateNewMedia(media: MediaDownloadHistory) {
        // Avoid double to call function
        if (_mediaDownloadHistory.value == media) return
        launch {
            updateCurrentMedia(media)
        }
    }

    fun onShowPopupSettings() {
        launch {
            _uiState.emit(UiState.ShowPopupSettings(_optionState.value))
        }
    }

    fun onChangeOption(option: PlaybackOption) {
        when (option) {
            is PlaybackSpeed -> {
                _optionState.update {
                    it.copy(speedOption = option)
                }
            }

            is PlaybackAudio -> {
                _optionState.update {
                    it.copy(audioOption = option)
                }
            }

            is PlaybackDisplay -> {
                _optionState.update {
                    it.copy(displayOption = option)
                }
            }
        }
    }

    fun onApplyFileSubtitles(uri: Uri) {
        // Gives an empty name when the uri has no DocumentFile or its name is unknown.
        val subtitleFileName = DocumentFile.fromSingleUri(myApplication, uri)?.name.orEmpty()
        _optionState.update { it.copy(subtitlesFileName = subtitleFileName) }
    }

    fun toggleLockScreen() {
        _isLocked.value = !_isLocked.value
    }

    fun nextMedia() = launch {
        shiftMedia(1)
    }

    fun previousMedia() = launch {
        shiftMedia(-1)
    }

    /**
     * targetIndex is an offset from the current position, not an absolute index. The list is
     * fetched again on each call, so it reflects the repository's current contents. With 5 items
     * at index 4, an offset of +1 gives 5, which is outside 0..4, so nothing changes.
     */
    private suspend fun shiftMedia(targetIndex: Int) {
        val media = _mediaDownloadHistory.value ?: return
        val histories = repo.getHistoriesByDownloadTypeList(media.type)
        val currentIndex = histories.indexOfFirst { it.id == media.id }
        if (currentIndex + targetIndex in histories.indices) {
            val newIndex = currentIndex + targetIndex
            val newMedia = histories[newIndex]
            _mediaDownloadHistory.value = newMedia
            updateButtonState(newIndex, histories.size)
        }
    }

    private fun updateButtonState(currentIndex: Int, total: Int) {
        _isButtonPreviousActive.value = currentIndex > 0
        // Next is enabled only below the last index. With total 3, index 1 enables both buttons
        // and index 2 disables next. With total 0 the range is empty.
        _isButtonNextActive.value = currentIndex in 0..<total - 1
    }

    /**
     * Replaces any audio option the user chose with TRACK or UNAVAILABLE, based on whether the new
     * tracks contain audio.
     */
    fun onTracksChanged(hasAudio: Boolean) {
        launch {
            _optionState.update {
                if (hasAudio) {
                    it.copy(audioOption = PlaybackAudio.TRACK)
                } else {
                    it.copy(audioOption = PlaybackAudio.UNAVAILABLE)
                }
            }
        }
    }

    /**
     * One-off events for the screen, sent through the replay-free uiState flow.
     */
    sealed class UiState {
        data class ShowPopupSettings(val state: PlaybackOptionsState) : UiState()
    }
}
