package com.zaltavan.videodownloader.ui.screen.main.viewmodels

import android.content.ClipData
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.SearchHistory
import com.zaltavan.videodownloader.data.repository.MediaResultRepository
import com.zaltavan.videodownloader.extension.clipboardManager
import com.zaltavan.videodownloader.extension.isURL
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import com.zaltavan.videodownloader.ui.base.BaseViewModel.UiState
import com.zaltavan.videodownloader.util.Constants
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class MediaResultViewmodel @Inject constructor(
    private val myApplication: MyApplication,
    private val repo: MediaResultRepository,
) : BaseViewModel(myApplication) {

    private val _resultUiState = MutableStateFlow<UiState<List<SearchResult>>>(UiState.Loading)
    val resultUiState: StateFlow<UiState<List<SearchResult>>> = _resultUiState.asStateFlow()

    private val _searchHistories = MutableStateFlow<List<SearchHistory>>(listOf())
    val searchHistories: StateFlow<List<SearchHistory>> = _searchHistories.asStateFlow()

    /**
     * Replay 1 keeps the latest query for new collectors and for exitSearch; the extra buffer of
     * 16 lets emit return without waiting on slow collectors.
     */
    private val _query  = MutableSharedFlow<String>(1, 16)
    val query = _query.asSharedFlow()

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped.
     */
    private val _mediaResultUiEvent = MutableSharedFlow<MediaResultUIEvent>()
    val mediaResultUiEvent = _mediaResultUiEvent.asSharedFlow()

    private var queryJob : Job? = null
    private var getStreamJob: Job? = null

    private var nativeAds: NativeAd? = null

    init {
        observeSearchHistories()
    }

    private fun observeSearchHistories(){
        launch {
            repo.searchHistories().collectLatest {
                updateSearchHistories(it)
            }
        }
    }

    fun updateSearchHistories(histories: List<SearchHistory> = this._searchHistories.value){
        // A missing clip becomes the string "null" through Kotlin's nullable toString, not null.
        val clipTxt = myApplication.clipboardManager.primaryClip?.getItemAt(0)?.text.toString()
        val clipboardData = if(clipTxt.isURL()) {
            // An existing clipboard-flagged history means no second clipboard row is added.
            val hasClipboardData = histories.any { it.isClipboardData }
            if(hasClipboardData) emptyList()
            else listOf(SearchHistory(query = clipTxt, isClipboardData = true))
        } else emptyList()
        // Reversing and then taking the last seven keeps the first seven repository entries in
        // reverse order; with h0..h9 the list becomes h6..h0. At most one clipboard row goes in
        // front, so the list never exceeds eight.
        _searchHistories.value = clipboardData + histories.reversed().takeLast(7)
    }

    fun getRecommendationItems(){
        cancelQuery()
        _resultUiState.value = UiState.Loading
        queryJob = launchIO {
            runCatching {
                val nativeLoaded = CompletableDeferred<Unit>()
                loadNativeItem()
                nativeLoaded.complete(Unit)
                getSearchResult(repo.getRecommendations())
            }.apply {
                onSuccess {
                    // The isActive guard keeps a cancelled load from replacing newer state.
                    if (isActive)
                        _resultUiState.value = UiState.Success(it)
                }
                onFailure {
                    if (isActive) _resultUiState.value = UiState.Error(it)
                }
            }
        }
    }

    private suspend fun loadNativeItem(){
        // The ad loads once per view model and is reused; onCleared destroys it and drops the
        // cached entry.
        if(this.nativeAds == null)
        this.nativeAds = NativeAdsManager.getOrLoadAd(myApplication, NativeAdsManager.searchResultNativeConfig)
    }


    // Inserts an ad item after every third result; with appConfigOption 3 also right after the first one.
    private fun getSearchResult(mediaResults: List<MediaResult>): List<SearchResult>{
        // An empty result stays empty rather than holding a lone ad.
        if(mediaResults.isEmpty()) return emptyList()
        // Without a loaded ad, no AdItem is inserted.
        if(nativeAds == null) return mediaResults.map { SearchResult.SearchItem(it) }
        val res = mutableListOf<SearchResult>()

        val appConfig = Constants.appConfigOption  == 3

        // With seven results the list is r1 r2 r3 Ad r4 r5 r6 Ad r7; with option 3 it is r1 Ad r2
        // r3 r4 Ad r5 r6 r7 Ad.
        var index = 0
        var firstAdAdded = false
        mediaResults.forEach {
            res.add(SearchResult.SearchItem(it))
            index++
            when {
                appConfig -> {
                    if(!firstAdAdded){
                        res.add(SearchResult.AdItem)
                        firstAdAdded = true
                        index = 0
                    }
                    else if(index == 3){
                        res.add(SearchResult.AdItem)
                        index = 0
                    }
                }

                index == 3 -> {
                    res.add(SearchResult.AdItem)
                    index = 0
                }
            }
        }
        return res
    }

    fun queryResult(query: String){
        cancelQuery()
        _resultUiState.value = UiState.Loading

        queryJob = launchIO {
            runCatching {
                // Each new call cancels the previous job during this 300 ms wait, so only the last
                // query in a burst reaches the repository.
                delay(300)
                if(query.isEmpty()) {
                    emptyList()
                }
                else {
                    getSearchResult(repo.queryMediaResults(query))
                }
            }.apply {
                onSuccess {
                    // runCatching also catches the cancellation, so this guard stops a cancelled
                    // job from overwriting a newer query's state with Success or Error.
                    if(isActive)
                        _resultUiState.value = UiState.Success(it)
                }
                onFailure {
                    if(isActive) _resultUiState.value = UiState.Error(it)
                }
            }
        }
    }

    fun setQuery(query: String){
        launch {
            _query.emit(query)
        }
    }

    fun exitSearch(){
        launch {
            val lastQuery = query.replayCache.firstOrNull()
            if(lastQuery != null) _query.emit(lastQuery)
        }
    }

    private fun cancelQuery(){
        queryJob?.takeIf { it.isActive }?.cancel(CancellationException())
    }

    fun clearResult(){
        cancelQuery()
        queryJob = null
        getRecommendationItems()
        // Emitting an empty query resets whatever collects the query.
        setQuery("")
    }

    fun deleteHistory(searchHistory: SearchHistory){
        launch { repo.deleteSearchHistory(searchHistory) }
    }

    fun deleteAllHistory(){
        // Clearing the clipboard keeps the clipboard row from coming back on the next refresh.
        myApplication.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
        launch { repo.deleteAllSearchHistory() }
    }

    fun showDialogPlayVideo(mediaResult: MediaResult){
        launch {
            _mediaResultUiEvent.emit(MediaResultUIEvent.ShowDialogPlayVideo(mediaResult))
        }
    }

    fun loadMedia(mediaResult: MediaResult){
        // Cancelling first keeps an older request from emitting SetMediaPlay after a newer one.
        cancelLoadMedia()
        getStreamJob = launch {
            val mediaPlay = repo.getStreamingUrlAndChapters(mediaResult)
            _mediaResultUiEvent.emit(MediaResultUIEvent.SetMediaPlay(mediaPlay))
        }
    }

    fun cancelLoadMedia(){
        getStreamJob?.cancel()
        getStreamJob = null
    }

    override fun onCleared() {
        super.onCleared()
        nativeAds?.let {
            it.destroy()
            NativeAdsManager.removeAdCache(NativeAdsManager.searchResultNativeConfig)
        }
    }

    sealed class MediaResultUIEvent{
        data class ShowDialogPlayVideo(val mediaResult: MediaResult): MediaResultUIEvent()
        data class SetMediaPlay(val mediaPlay: MediaPlay): MediaResultUIEvent()
    }

    sealed class SearchResult(val itemId: String) {
        data class SearchItem(val mediaResult: MediaResult) : SearchResult(
            itemId = mediaResult.url
        )
        data object AdItem : SearchResult(itemId = "")
    }
}
