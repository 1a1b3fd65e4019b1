/*
 * Backs a browser tab screen. It tracks the tab being shown, saves it to the repository as pages
 * load, and exposes the tab count, detected videos and one-shot navigation events to the UI.
 * Navigation calls set currentWebTab and push its url through tabUrl, while insertWebHistory
 * copies the current tab so its id is kept. Resource requests go through detectWebUrlMedia, which
 * probes the content type off the main thread and fetches a thumbnail for video types. It adds at
 * most one entry per query-free URL to videosDetected, which the video dialog reads.
 */
package com.zaltavan.videodownloader.ui.screen.webtab

import android.view.View
import android.webkit.WebResourceRequest
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.web.ContentType
import com.zaltavan.videodownloader.data.model.web.VideoDetect
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.data.repository.WebTabRepository
import com.zaltavan.videodownloader.extension.SingleLiveEvent
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import com.zaltavan.videodownloader.util.CookieUtils
import com.zaltavan.videodownloader.util.WebDownloadHelper
import com.zaltavan.videodownloader.util.WebsiteUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import okhttp3.OkHttpClient

@HiltViewModel
class WebTabViewModel @Inject constructor(
    private val myApplication: MyApplication,
    private val repo: WebTabRepository,
    private val client: OkHttpClient,
) : BaseViewModel(myApplication) {

    private var currentWebTab: WebTab? = null

    private val _uiState = MutableSharedFlow<UiState>()
    val uiState: SharedFlow<UiState> = _uiState.asSharedFlow()

    /**
     * Holds "0" until the repository first emits, then the saved tab count plus one; for example,
     * 2 saved tabs show "3".
     */
    private val _tabCount = MutableStateFlow("0")
    val tabCount: StateFlow<String> = _tabCount.asStateFlow()

    private val _videosDetected = MutableStateFlow<List<VideoDetect>>(emptyList())
    val videosDetected: StateFlow<List<VideoDetect>> = _videosDetected.asStateFlow()

    val tabUrl = SingleLiveEvent<String>()

    private var jobCapture: Job? = null
    /**
     * Query-free URLs being probed right now. It is a concurrent set so that IO coroutines can add
     * and remove entries while new requests check it, which keeps one URL from being probed twice
     * at once.
     */
    private val processingUrls =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    // Limits how many thumbnails are extracted at the same time
    private val thumbSemaphore = Semaphore(3)

    init {
        observeWebTabsCount()
    }

    fun updateCurrentWebTab(webTab: WebTab) {
        launchIO {
            tabUrl.postValue(webTab.url)
            // The value returned by insert becomes the current tab. onNewTab treats that result as
            // nullable.
            currentWebTab = repo.insert(webTab)
        }
    }

    private fun observeWebTabsCount() {
        launch {
            repo.getWebTabs()
                .map { tabs -> (tabs.size + 1).toString() }
                .distinctUntilChanged()
                .collect { _tabCount.value = it }
        }
    }

    fun insertWebHistory(title: String?, url: String?) {
        // Nothing is saved unless both title and url have text.
        if (title.isNullOrBlank() || url.isNullOrBlank()) return

        launchIO {
            val favicon = WebsiteUtils.getFaviconUrl(url)
            val now = System.currentTimeMillis()

            // Copying keeps the current tab's id and other fields, so the insert is made for the
            // same tab. A fresh WebTab is built only when there is no current tab.
            val nextTab = currentWebTab?.copy(
                title = title,
                url = url,
                faviconUrl = favicon,
                timestamp = now
            ) ?: WebTab(
                title = title,
                url = url,
                faviconUrl = favicon,
                timestamp = now
            )

            // Set before the suspending insert, so calls made meanwhile already see the new title
            // and url.
            currentWebTab = nextTab
            currentWebTab = repo.insert(nextTab)
        }
    }

    fun onCaptureCacheWebView(webView: View?) {
        // Only the latest capture runs, and an earlier one still in progress is cancelled.
        jobCapture?.cancel()
        jobCapture = launch {
            val view = webView ?: return@launch
            val tab = currentWebTab ?: return@launch

            // The view is drawn to a bitmap on the main thread. The file is written on IO, named
            // by the tab id read before the switch.
            val bitmap = withContext(Dispatchers.Main) {
                WebsiteUtils.captureWebViewAsBitmap(view)
            }

            bitmap ?: return@launch

            withContext(Dispatchers.IO) {
                WebsiteUtils.saveWebTabBitmapAsFile(myApplication, bitmap, tab.id)
            }
        }
    }

    fun detectWebUrlMedia(url: String, request: WebResourceRequest?) {
        // Redirects are resolved first. The part before "?" is the identity key, so "a.mp4?t=1"
        // and "a.mp4?t=2" count as one video.
        val fullUrl = WebsiteUtils.getRedirectUrl(url) ?: url
        val cleanUrl = fullUrl.substringBefore("?")

        if (_videosDetected.value.any { it.url.substringBefore("?") == cleanUrl }) return
        // add returns false when the key is already being probed, so duplicate requests stop here.
        if (!processingUrls.add(cleanUrl)) return

        launchIO {
            try {
                // If the cookie conversion fails, the probe still runs, only without the request's
                // headers.
                val httpRequest = request?.let { runCatching { CookieUtils.webRequestToHttpWithCookies(it) }.getOrNull() }
                val contentType = WebsiteUtils.getContentTypeByUrl(
                    fullUrl,
                    httpRequest?.headers,
                    client
                )

                // Only M3U8, MPD and VIDEO get a thumbnail, and any other type ends here.
                if (contentType == ContentType.M3U8 || contentType == ContentType.MPD || contentType == ContentType.VIDEO) {
                    // At most three thumbnail fetches run at once, and acquire blocks the IO
                    // thread while it waits.
                    thumbSemaphore.acquire()
                    try {
                        val thumbnail = WebsiteUtils.getVideoThumbnailFromUrl(fullUrl)

                        if (thumbnail != null) {
                            val videoDetect = VideoDetect(fullUrl, thumbnail)

                            // Checked again inside update because another coroutine may have added
                            // the same key since the first check.
                            _videosDetected.update { current ->
                                if (current.none { it.url.substringBefore("?") == cleanUrl }) {
                                    current + videoDetect
                                } else {
                                    current
                                }
                            }
                        }
                    } finally {
                        thumbSemaphore.release()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Removed on every outcome, so a later request for the same URL can be probed
                // again.
                processingUrls.remove(cleanUrl)
            }
        }

    }

    fun onGotoAllTabsScreen() {
        launchIO {
            // With no saved tabs the event is not sent.
            if (repo.getWebTabCount() > 0) {
                _uiState.emit(UiState.GotoAllTabsScreen)
            }
        }
    }

    fun onSearchWeb(query: String) {
        val tab = currentWebTab ?: return

        // A query equal to the tab's current search term or url changes nothing.
        if (query == WebsiteUtils.getSearchQueryFromUrl(tab.url) || query == tab.url) return

        // The tab id is kept. A query that gives no tab (an empty one) changes nothing.
        currentWebTab = (WebsiteUtils.onCreateWebTabFromUrl(query) ?: return).copy(id = tab.id)
        tabUrl.value = currentWebTab?.url
    }

    fun onNewTab() {
        launchIO {
            val nextTab = WebsiteUtils.onCreateWebTabFromUrlDefault()

            currentWebTab = repo
                .insert(nextTab)
                ?.also { tabUrl.postValue(it.url) }
        }
    }

    fun restoreCurrentWebTabIfDelete() {
        launchIO {
            // Puts the current tab back only when the repository holds no tabs.
            if (repo.getWebTabCount() == 0) {
                currentWebTab?.let { repo.insert(it) }
            }
        }
    }

    fun showDialogSectionVideos() {
        val videos = _videosDetected.value
        if (videos.isNotEmpty()) {
            launch { _uiState.emit(UiState.ShowDialogSectionVideos(videos)) }
        }
    }

    fun onDownloadVideoDetected(urls: List<String>) {
        urls.forEachIndexed { index, url ->
            launchIO {
                // Staggers the starts by 500 ms per index, capped at 2000 ms. Indices 0 to 4 wait
                // 0, 500, 1000, 1500 and 2000 ms, and index 7 also waits 2000 ms.
                delay(index.coerceAtMost(4) * 500L)
                WebDownloadHelper.enqueueDownloadVideoFromWeb(myApplication, url)
            }
        }
    }

    /**
     * One-shot events. uiState is a SharedFlow with no replay, so events emitted while nothing
     * collects are dropped.
     */
    sealed class UiState {
        data object GotoAllTabsScreen : UiState()
        data class ShowDialogSectionVideos(val videos: List<VideoDetect>) : UiState()
    }

}
