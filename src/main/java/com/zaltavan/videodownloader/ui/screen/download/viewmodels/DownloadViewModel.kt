/*
 * Backs the download screen. getMediaResult reads a MediaResult from saved state, splits its
 * formats into sorted audio and video lists and picks a default in each; the user's chosen formats
 * and the audio and video preferences then feed download(), which builds a MediaDownload and
 * passes it to queueDownloads for the repository and its worker. State is kept in private mutable
 * flows and exposed read-only, while one-shot screen events go through a SharedFlow.
 * getMediaResult has to run before the six-argument download(), which does nothing while the
 * result is null. The other methods pause, resume, cancel and reorder downloads that already
 * exist.
 */
package com.zaltavan.videodownloader.ui.screen.download.viewmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.CutConfig
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.VideoPreferences
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository
import com.zaltavan.videodownloader.extension.isWorkScheduled
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import com.zaltavan.videodownloader.util.FileUtil
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import com.zaltavan.videodownloader.util.FormatUtil
import com.zaltavan.videodownloader.util.searchextractors.YTDLPUtil
import com.zaltavan.videodownloader.work.NotificationUtil
import com.zaltavan.videodownloader.work.UpdateMultipleDownloadsDataWorker
import com.yausername.youtubedl_android.YoutubeDL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The formatting, yt-dlp and notification helpers are all built from the injected application, so
 * each view model instance gets its own.
 */
class DownloadViewModel @Inject constructor(
    private val myApplication: MyApplication,
    private val downloadRepository: MediaDownloadRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dao: MediaDownloadDao,
) : BaseViewModel(myApplication) {

    private val formatUtil: FormatUtil = FormatUtil(context = myApplication)
    private val ytdlpUtil = YTDLPUtil(context = myApplication)
    private val notificationUtil = NotificationUtil(context = myApplication)

    private val _audioPreferences = MutableStateFlow(AudioPreferences())
    val audioPreferences = _audioPreferences.asStateFlow()

    private val _videoPreferences = MutableStateFlow(VideoPreferences())
    val videoPreferences = _videoPreferences.asStateFlow()

    private val _mediaResult = MutableStateFlow<MediaResult?>(null)
    val result = _mediaResult.asStateFlow()

    /**
     * Defaults come from FileUtil; only the setters below change these, and nothing in this class
     * reads them back.
     */
    private val _audioDownloadPath = MutableStateFlow(FileUtil.downloadAudioFilePath)
    val audioDownloadPath = _audioDownloadPath.asStateFlow()

    private val _videoDownloadPath = MutableStateFlow(FileUtil.downloadVideoFilePath)
    val videoDownloadPath = _videoDownloadPath.asStateFlow()

    /**
     * Starts with generic formats so the choosers have something to show; getMediaResult replaces
     * it with the result's own formats.
     */
    private val _audioFormats =
        MutableStateFlow(formatUtil.getGenericAudioFormats(myApplication.resources))
    val audioFormats = _audioFormats.asStateFlow()

    private val _videoFormats =
        MutableStateFlow(formatUtil.getGenericVideoFormats(myApplication.resources))
    val videoFormats = _videoFormats.asStateFlow()

    /**
     * Chosen at construction from the generic list. findDefaultFormat calls first(), which throws
     * on an empty list, so the generic list must not be empty.
     */
    private val _audioFormatChooser = MutableStateFlow(findDefaultFormat(_audioFormats.value))
    val audioFormatChooser = _audioFormatChooser.asStateFlow()

    private val _videoFormatChooser = MutableStateFlow(findDefaultFormat(_videoFormats.value))
    val videoFormatChooser = _videoFormatChooser.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is dropped and
     * is not delivered later.
     */
    private val _downloadUIEvent = MutableSharedFlow<DownloadUIEvent>()
    val downloadUIEvent = _downloadUIEvent.asSharedFlow()
    val downloadFlow: Flow<List<MediaDownload>> = downloadRepository.getActivePausedDownloads()

    /**
     * Recomputed by checkFormatNeedUpgrade from the format on the current page, and copied into
     * the Download and StartDownload events.
     */
    private val _isShowVideoWatchAdsIcon = MutableStateFlow(false)
    val isShowVideoWatchAdsIcon = _isShowVideoWatchAdsIcon.asStateFlow()

    /**
     * Page 0 means the audio chooser; any other value means the video chooser.
     */
    private val _currentPage = MutableStateFlow(0)

    /**
     * If "MEDIA_RESULT" is missing, the result is set to null and nothing else happens. Otherwise
     * formats are loaded on IO and split by video codec. A blank vCodec passes both filters, so
     * such a format appears in both lists. For example, "" goes to audio and video, "none" only to
     * audio, and "avc1" only to video.
     */
    fun getMediaResult() {
        val mediaResult = savedStateHandle.get<MediaResult>("MEDIA_RESULT")
        _mediaResult.value = mediaResult
        mediaResult?.let {
            launch {
                val formats = withContext(Dispatchers.IO) {
                    _mediaResult.value?.finalFormats(myApplication).orEmpty()
                }
                // With no formats at all, both lists keep their generic contents and the screen
                // only gets UpdateFormatFail.
                if (formats.isEmpty()) {
                    _downloadUIEvent.emit(DownloadUIEvent.UpdateFormatFail)
                    return@launch
                }
                _audioFormats.value = formatUtil.sortAudioFormats(
                    formats.filter {
                        it.vCodec.isBlank() || it.vCodec == "none"
                    }
                ).toMutableList()

                _videoFormats.value = formatUtil.sortVideoFormats(
                    formats.filter {
                        it.vCodec.isBlank() || it.vCodec != "none"
                    }
                ).toMutableList()

                // The isNotEmpty check guards findDefaultFormat's first(). Both branches call
                // checkFormatNeedUpgrade, but only the chooser for the current page affects the
                // flag.
                if (_audioFormats.value.isNotEmpty()) {
                    _audioFormatChooser.value = findDefaultFormat(_audioFormats.value)
                    checkFormatNeedUpgrade()
                } else {
                    _downloadUIEvent.emit(DownloadUIEvent.UpdateAudioFormatFailed)
                }

                if (_videoFormats.value.isNotEmpty()) {
                    _videoFormatChooser.value = findDefaultFormat(_videoFormats.value)
                    checkFormatNeedUpgrade()
                } else {
                    _downloadUIEvent.emit(DownloadUIEvent.UpdateVideoFormatFailed)
                }
            }
        }
    }

    /**
     * Needs a non-empty list. Once a video has been downloaded, the first format needing an
     * upgrade is preferred; before that, the first one not needing it. Example: for [A(needs),
     * B(doesn't)], the flag false gives B and true gives A. If every format needs an upgrade and
     * the flag is false, the fallback returns A.
     */
    private fun findDefaultFormat(formats: List<Format>): Format {
        val firstFormat = formats.firstOrNull { format ->
            if (FirstOpenSharePre.isDownloadedVideo) {
                format.needUpgrade()
            } else
                !format.needUpgrade()
        }
        return firstFormat ?: formats.first()
    }

    /**
     * Each chooser setter refreshes the ads-icon flag, so the flag follows the user's choice.
     */
    fun setAudioFormatChooser(format: Format) {
        _audioFormatChooser.value = format
        checkFormatNeedUpgrade()
    }

    fun setVideoFormatChooser(format: Format) {
        _videoFormatChooser.value = format
        checkFormatNeedUpgrade()
    }

    /**
     * One-shot messages to the screen, sent through downloadUIEvent.
     */
    sealed class DownloadUIEvent {
        data class Download(val mediaDownloadType: MediaDownloadType, val isShowAds: Boolean) :
            DownloadUIEvent()

        data class StartDownload(val isShowAds: Boolean) : DownloadUIEvent()
        data object ShowEmptyTitleMessage : DownloadUIEvent()
        data object ShowEmptyAuthorMessage : DownloadUIEvent()
        data class ShowDirectErrorMessage(val dirPath: String) : DownloadUIEvent()
        data object UpdateFormatFail : DownloadUIEvent()
        data object UpdateAudioFormatFailed : DownloadUIEvent()
        data object UpdateVideoFormatFailed : DownloadUIEvent()
    }

    /**
     * Title is checked first, then author, and each emits its own message and stops. The chosen
     * formats and preferences are read when the coroutine runs, not when the call is made.
     */
    fun download(
        title: String,
        author: String,
        mediaDownloadType: MediaDownloadType,
        container: String,
        saveThumb: Boolean,
        downloadSections: String,
    ): Job {
        return launch {
            if (title.isBlank()) {
                _downloadUIEvent.emit(DownloadUIEvent.ShowEmptyTitleMessage)
                return@launch
            }
            if (author.isBlank()) {
                _downloadUIEvent.emit(DownloadUIEvent.ShowEmptyAuthorMessage)
                return@launch
            }
            // Without a loaded media result, the coroutine ends silently with no event.
            val mediaResult = result.value ?: return@launch
            val mediaDownload = ytdlpUtil.createMediaDownload(
                mediaResult = mediaResult,
                title = title,
                author = author,
                mediaDownloadType = mediaDownloadType,
                container = container,
                audioFormat = _audioFormatChooser.value,
                videoFormat = _videoFormatChooser.value,
                audioPreferences = _audioPreferences.value,
                videoPreferences = _videoPreferences.value,
                saveThumb = saveThumb,
                downloadSections = downloadSections,
            )
            // StartDownload is emitted only after queueDownloads returns, and carries the ads flag
            // as it is at that moment.
            queueDownloads(listOf(mediaDownload))
            _downloadUIEvent.emit(DownloadUIEvent.StartDownload(_isShowVideoWatchAdsIcon.value))
        }
    }

    /**
     * Null means "leave unchanged". Each non-null argument replaces the state with a copy, so
     * several arguments cause several successive assignments, and calling with no arguments
     * changes nothing.
     */
    fun updateAudioConfig(
        embedThumb: Boolean? = null,
        cropThumb: Boolean? = null,
        splitByChapters: Boolean? = null,
        sponsorBlockFilters: ArrayList<String>? = null,
        bitrate: String? = null,
        cutConfig: CutConfig? = null
    ) {
        embedThumb?.let {
            _audioPreferences.value = _audioPreferences.value.copy(embedThumb = it)
        }
        cropThumb?.let {
            _audioPreferences.value = _audioPreferences.value.copy(cropThumb = it)
        }
        splitByChapters?.let {
            _audioPreferences.value = _audioPreferences.value.copy(splitByChapters = it)
        }
        sponsorBlockFilters?.let {
            _audioPreferences.value = _audioPreferences.value.copy(sponsorBlockFilters = it)
        }
        bitrate?.let {
            _audioPreferences.value = _audioPreferences.value.copy(bitrate = it)
        }
        cutConfig?.let {
            _audioPreferences.value = _audioPreferences.value.copy(cutConfig = it)
        }
    }

    /**
     * Same partial-update rule as updateAudioConfig: only non-null arguments are copied into the
     * video preferences, one assignment each.
     */
    fun updateConfigVideo(
        embedSubs: Boolean? = null,
        addChapters: Boolean? = null,
        splitByChapters: Boolean? = null,
        sponsorBlockFilters: ArrayList<String>? = null,
        writeSubs: Boolean? = null,
        writeAutoSubs: Boolean? = null,
        subsLanguages: String? = null,
        audioFormatIDs: ArrayList<String>? = null,
        removeAudio: Boolean? = null,
        alsoDownloadAsAudio: Boolean? = null,
        recodeVideo: Boolean? = null,
        liveFromStart: Boolean? = null,
        waitForVideoMinutes: Int? = null,
        compatibilityMode: Boolean? = null,
        cutConfig: CutConfig? = null,
        ) {
        embedSubs?.let {
            _videoPreferences.value = _videoPreferences.value.copy(embedSubs = it)
        }
        addChapters?.let {
            _videoPreferences.value = _videoPreferences.value.copy(addChapters = it)
        }
        splitByChapters?.let {
            _videoPreferences.value = _videoPreferences.value.copy(splitByChapters = it)
        }
        sponsorBlockFilters?.let {
            _videoPreferences.value = _videoPreferences.value.copy(sponsorBlockFilters = it)
        }
        writeSubs?.let {
            _videoPreferences.value = _videoPreferences.value.copy(writeSubs = it)
        }
        writeAutoSubs?.let {
            _videoPreferences.value = _videoPreferences.value.copy(writeAutoSubs = it)
        }
        subsLanguages?.let {
            _videoPreferences.value = _videoPreferences.value.copy(subsLanguages = it)
        }
        audioFormatIDs?.let {
            _videoPreferences.value = _videoPreferences.value.copy(audioFormatIDs = it)
        }
        removeAudio?.let {
            _videoPreferences.value = _videoPreferences.value.copy(removeAudio = it)
        }
        alsoDownloadAsAudio?.let {
            _videoPreferences.value = _videoPreferences.value.copy(alsoDownloadAsAudio = it)
        }
        recodeVideo?.let {
            _videoPreferences.value = _videoPreferences.value.copy(recodeVideo = it)
        }
        liveFromStart?.let {
            _videoPreferences.value = _videoPreferences.value.copy(liveFromStart = it)
        }
        waitForVideoMinutes?.let {
            _videoPreferences.value = _videoPreferences.value.copy(waitForVideoMinutes = it)
        }
        compatibilityMode?.let {
            _videoPreferences.value = _videoPreferences.value.copy(compatibilityMode = it)
        }
        cutConfig?.let {
            _videoPreferences.value = _videoPreferences.value.copy(cutConfig = it)
        }
    }

    /**
     * Unlike the six-argument overload, this queues nothing. It only tells the screen which type
     * was requested, along with the current ads flag.
     */
    fun download(mediaDownloadType: MediaDownloadType) {
        launch {
            _downloadUIEvent.emit(
                DownloadUIEvent.Download(
                    mediaDownloadType,
                    _isShowVideoWatchAdsIcon.value
                )
            )
        }
    }

    fun setVideoDownloadPath(path: String) {
        _videoDownloadPath.value = path
    }

    fun setAudioDownloadPath(path: String) {
        _audioDownloadPath.value = path
    }

    /**
     * Stops the yt-dlp process keyed by the download ID as a string, clears its notification using
     * the ID converted to Int, and then removes the row.
     */
    fun cancelDownload(mediaDownload: MediaDownload) {
        val id = mediaDownload.id
        YoutubeDL.getInstance().destroyProcessById(id.toString())
        notificationUtil.cancelDownloadNotification(id.toInt())
        delete(id)
    }

    /**
     * Any exception from the repository delete is printed and swallowed, so callers never see a
     * failure.
     */
    fun delete(id: Long) {
        launch {
            try {
                downloadRepository.delete(id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops the process and notification just as cancelDownload does, but keeps the row and marks
     * it Paused so resumeDownload can queue it again.
     */
    fun pauseDownload(mediaDownload: MediaDownload) {
        val id = mediaDownload.id
        YoutubeDL.getInstance().destroyProcessById(id.toString())
        notificationUtil.cancelDownloadNotification(id.toInt())
        updateToStatus(id, MediaDownloadStatus.Paused)
    }

    /**
     * Re-queuing sets the status back to Queued, or to Scheduled when a start time is set.
     */
    fun resumeDownload(mediaDownload: MediaDownload): Job {
        return launch {
            queueDownloads(listOf(mediaDownload))
        }
    }

    /**
     * The repository is read on the caller's thread. Items are re-queued only when no work named
     * "download" is found by isWorkScheduled, which avoids starting a second worker for the same
     * list.
     */
    fun checkDownloadRunning() {
        val list = downloadRepository.getActiveAndQueuedDownloads()
        if (list.isNotEmpty()) {
            if (!isWorkScheduled(myApplication, "download")) {
                launch {
                    queueDownloads(list)
                }
            }
        }
    }

    /**
     * Runs in its own IO scope, not tied to this view model. ids.max() throws on an empty list.
     * Example with queued [1,2,3,4,5] and ids [4,5]: 4 and 5 become -4 and -5; the others shift up
     * (3→5, 2→4, 1→3); then -4→1 and -5→2. The selected items end up first and the rest keep their
     * order.
     */
    fun putAtTopOfQueue(ids: List<Long>): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val list = dao.getQueuedDownloadsListIDs()
            val biggestIDOfIDs = ids.max()
            // temporarily move the selected items to negative IDs
            ids.forEach { id ->
                dao.updateDownloadID(id, -id)
            }
            // The lowest queued IDs, as many as there are selected items; the selected items take
            // these in the final loop.
            val possibleReplacement = list.take(ids.size)
            val lowerIdsOrNotScheduled = arrayListOf<Long>()
            // Unselected IDs below the largest selected ID, processed from highest to lowest. Each
            // one takes the highest ID that is not reserved and not yet assigned, so none
            // overwrites another.
            val availableMinimumAvailableIDs = list
                .filter { id -> !ids.contains(id) && id < biggestIDOfIDs }
                .toMutableList().apply { reverse() }
            availableMinimumAvailableIDs.forEach { availableMinimumID ->
                val newID = list.last { id ->
                    id !in possibleReplacement
                            && id !in lowerIdsOrNotScheduled
                            && id <= biggestIDOfIDs
                }

                lowerIdsOrNotScheduled.add(newID)
                dao.updateDownloadID(availableMinimumID, newID)
            }
            if (ids.isNotEmpty() && possibleReplacement.isNotEmpty()) {
                ids.forEachIndexed { index, id ->
                    dao.updateDownloadID(-id, possibleReplacement[index])
                }
            }
        }
    }

    /**
     * Any status string other than Paused is treated as running and gets paused.
     */
    fun onPlayOrPause(mediaDownload: MediaDownload) {
        if (mediaDownload.status == MediaDownloadStatus.Paused.toString()) {
            resumeDownload(mediaDownload)
            return
        }
        pauseDownload(mediaDownload)
    }

    /**
     * Both updates are fire-and-forget coroutines; callers get no result or error.
     */
    fun updateToStatus(id: Long, status: MediaDownloadStatus) {
        launch {
            downloadRepository.setDownloadStatus(id, status)
        }
    }

    fun updateProgress(id: Long, progress: Int) {
        launch {
            downloadRepository.setDownloadProgress(id, progress)
        }
    }

    /**
     * The page is stored before the check, so later calls without an argument use it as their
     * default.
     */
    fun setCurrentPage(page: Int) {
        _currentPage.value = page
        checkFormatNeedUpgrade(page)
    }

    fun checkFormatNeedUpgrade(page: Int = _currentPage.value) {
        val format = if (page == 0) {
            audioFormatChooser.value
        } else videoFormatChooser.value
        _isShowVideoWatchAdsIcon.value = format.needUpgrade()
    }

    /**
     * This mutates the passed objects. A start time above 0 gives Scheduled, otherwise Queued. Row
     * numbers are filled in only for unnumbered items in a batch of more than one. Example: three
     * items with rowNumber 0 get 1, 2 and 3, while a single item keeps 0.
     */
    suspend fun queueDownloads(items: List<MediaDownload>): QueueDownloadsResult {
        val application = MyApplication.getInstance()
        val queuedItems = arrayListOf<MediaDownload>()
        items.forEachIndexed { index, mediaDownload ->
            if (mediaDownload.downloadStartTime > 0L) {
                mediaDownload.status = MediaDownloadStatus.Scheduled.toString()
            } else mediaDownload.status = MediaDownloadStatus.Queued.toString()
            if (mediaDownload.rowNumber == 0 && items.size > 1) {
                mediaDownload.rowNumber = index + 1
            }
            queuedItems.add(mediaDownload)
        }
        val result = QueueDownloadsResult(message = "", duplicateDownloadIDs = emptyList())
        val updatedItems = downloadRepository.updateAll(queuedItems)
        println(updatedItems.size)
        // A failed worker start leaves the message empty. duplicateDownloadIDs is never filled
        // here, so it is always empty.
        result.message = downloadRepository.startDownloadWorker(updatedItems, application).getOrNull() ?: ""
        // check if any download items didn't have complete data and if so, update their object data in background
        val itemIdsNeedUpdatingData = updatedItems.filter {
            it.needsDataUpdating() && it.downloadStartTime > 0
        }.map { it.id }
        if (itemIdsNeedUpdatingData.isNotEmpty()) {
            continueUpdatingDataInBackground(itemIdsNeedUpdatingData)
        }
        return result
    }


    fun MediaDownload.needsDataUpdating(): Boolean {
        return title.isBlank() || author.isBlank() || thumb.isBlank()
    }

    /**
     * The IDs go in as a long array under "ids". The unique name is the current time in
     * milliseconds, so REPLACE only affects work enqueued under that same name, and each call
     * normally starts its own request.
     */
    private fun continueUpdatingDataInBackground(pendingItemIds: List<Long>) {


        val dataUpdaterWorkerArgs = Data.Builder()
            .putLongArray("ids", pendingItemIds.toLongArray())
            .build()

        val workerRequest = OneTimeWorkRequest.Builder(UpdateMultipleDownloadsDataWorker::class.java)
            .setInputData(dataUpdaterWorkerArgs)
            .addTag("updateData")
            .build()

        WorkManager.getInstance(MyApplication.getInstance()).enqueueUniqueWork(
            System.currentTimeMillis().toString(),
            ExistingWorkPolicy.REPLACE,
            workerRequest
        )
    }

    /**
     * Both fields are var, so queueDownloads can fill in the message after building the result.
     */
    data class QueueDownloadsResult(var message: String, var duplicateDownloadIDs: List<AlreadyExistsIDs>)

    // IDs of download and history items that already exist in the database
    data class AlreadyExistsIDs(
        var downloadItemID: Long,
        var historyItemID: Long?
    ): Parcelable {
        /**
         * Reads in the same order writeToParcel writes: the download ID, then a presence flag,
         * then the history ID only when the flag is not 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )

        /**
         * A 0/1 flag comes before the optional history ID so a null can be told apart from a
         * stored value when reading back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(downloadItemID)
            if (historyItemID == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(historyItemID!!)
            }
        }

        /**
         * 0 declares that no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR on Parcelable classes, and naming the
         * companion CREATOR provides it.
         */
        companion object CREATOR : Parcelable.Creator<AlreadyExistsIDs> {
            override fun createFromParcel(parcel: Parcel): AlreadyExistsIDs {
                return AlreadyExistsIDs(parcel)
            }

            /**
             * Slots start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<AlreadyExistsIDs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
