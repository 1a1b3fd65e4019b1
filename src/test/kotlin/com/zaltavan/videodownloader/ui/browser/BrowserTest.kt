/*
 * Provides the tap, waitFor and layout helpers shared by the browser tests, and BrowserTest
 * itself. BrowserTest drives the browser fragment of MainActivity against a local HttpServer,
 * which serves a small HTML page with a video tag and the clip it points to. The first test walks
 * the address bar, in-tab search, reload, new tab, back, recent tabs, popular sites and all tabs.
 * The second feeds the page's requests to the WebViewClient so the clip is detected, downloads it
 * through the detection dialog, and checks the history row, the file bytes and the notification.
 */
package com.zaltavan.videodownloader.ui.browser

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.StartApp
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.ui.dialog.web.DialogSectionVideosDetected
import com.zaltavan.videodownloader.ui.screen.alltabs.AllTabsActivity
import com.zaltavan.videodownloader.ui.screen.browser.BrowserFragment
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.util.FileUtil
import com.zaltavan.videodownloader.util.permission.Permission
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource

// The buttons take no second tap within 600 ms of the clock, which starts near zero here.
internal fun View.tap() {
    // Moving the clock a full second first puts this tap past the 600 ms window of any earlier
    // one.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    performClick()
    // Runs the work the click posted before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Polls for up to 20 s, failing with "timed out". Between checks it idles the main looper so
 * posted UI work runs, and sleeps 20 ms so background threads such as the server and database work
 * can progress.
 */
internal fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

internal fun layout(view: View) {
    // A fixed 1080×1920 exact measure and layout, so that RecyclerViews create their child views.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    private lateinit var app: MyApplication
    private lateinit var server: HttpServer
    private lateinit var base: String
    // Robolectric decodes no video: the clip is a small image, its length is handed to the retriever's shadow.
    private val clip = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        // Started before MainActivity or the database are used.
        StartApp.startProviders()
        // Storage and notification permissions are granted up front, before any activity asks for
        // them.
        shadowOf(app).grantPermissions(*Permission.STORAGE_PERMISSION.permissions, *Permission.POST_NOTIFICATION.permissions)
        // Port 0 binds any free local port; the real one is read back for base.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val (type, body) = if (ex.requestURI.path == "/clip.mp4") "video/mp4" to clip else "text/html" to "<html><video src=clip.mp4></video></html>".toByteArray()
            ex.responseHeaders.add("Content-Type", type)
            // HEAD gets headers with a length of -1, meaning no body. Other methods get the length
            // and then the body.
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else ex.sendResponseHeaders(200, body.size.toLong()).also { ex.responseBody.write(body) }
            ex.close()
        }
        // A cached thread pool lets concurrent requests be served in parallel rather than one
        // after another.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Reads the stored web tabs once from the app database.
     */
    private fun tabs() = runBlocking { VideoDownloaderDatabase.getInstance(app).webTabDao.getWebTabs().first() }

    private fun openBrowser(): Pair<MainActivity, BrowserFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom-navigation browser item brings up BrowserFragment.
        main.findViewById<View>(R.id.bn_browser).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()
    }

    /**
     * The tab's WebView is taken as the container's first child.
     */
    private fun BrowserFragment.webView() = binding.webviewContainer.getChildAt(0) as WebView

    private fun BrowserFragment.loaded() = shadowOf(webView()).lastLoadedUrl

    @Test
    fun typedUrlSearchPopularSiteTabsAndRecentTabs() {
        val (main, browser) = openBrowser()
        val b = browser.binding
        // an empty address opens nothing
        b.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        // The tab view stays hidden.
        assertEquals(View.GONE, b.layoutWebTab.visibility)

        b.edtSearch.setText("$base/page.html")
        b.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The WebView is added to the container on demand; the wait covers both its creation and
        // the load.
        waitFor { browser.binding.webviewContainer.childCount == 1 && browser.loaded() == "$base/page.html" }
        assertEquals(View.VISIBLE, b.layoutWebTab.visibility)
        // Opening the address stores it as a web tab.
        waitFor { tabs().map { it.url } == listOf("$base/page.html") }

        // a search inside the tab keeps the tab and asks Google
        b.edtSearchWebTab.setText("cute cats")
        b.edtSearchWebTab.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The query is form-encoded, so its space becomes '+'.
        waitFor { browser.loaded() == "https://www.google.com/search?q=cute+cats" }
        // an empty search inside the tab keeps the page
        b.edtSearchWebTab.setText("")
        b.edtSearchWebTab.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://www.google.com/search?q=cute+cats", browser.loaded())
        b.btnReload.tap()
        // Reload reaches the WebView once.
        assertEquals(1, shadowOf(browser.webView()).reloadInvocations)

        b.btnNewTab.tap()
        // The counter shows one more than the stored tabs, as the all-tabs title does.
        waitFor { tabs().size == 2 && b.tvTabCount.text == "3" }
        assertEquals("https://www.google.com/search?q=", browser.loaded())

        // back goes back in the page history, then leaves the tab for the browser's home with the recent tabs
        shadowOf(browser.webView()).setCanGoBack(true)
        b.btnBack.tap()
        // While the page can go back, back stays in the tab and steps back in its history.
        assertEquals(1, shadowOf(browser.webView()).goBackInvocations)
        shadowOf(browser.webView()).setCanGoBack(false)
        b.btnBack.tap()
        // With no page history left, back shows the address input again.
        assertEquals(View.VISIBLE, b.layoutBrowserInput.visibility)
        waitFor { b.rvWebTab.adapter!!.itemCount == 2 && b.llWebHistory.visibility == View.VISIBLE }
        layout(b.rvWebTab)
        // The first recent tab reopens page.html in the tab view.
        b.rvWebTab.getChildAt(0).tap()
        waitFor { b.layoutWebTab.visibility == View.VISIBLE && browser.loaded() == "$base/page.html" }

        // the popular sites open their address
        b.btnBack.tap()
        assertEquals(View.GONE, b.layoutWebTab.visibility)
        layout(b.rvWebPopular)
        // The first popular site opens google.com.
        b.rvWebPopular.getChildAt(0).tap()
        waitFor { b.layoutWebTab.visibility == View.VISIBLE && browser.loaded() == "https://www.google.com" }

        // all tabs: the chosen tab comes back to the browser
        b.btnAllTabs.tap()
        var started: ShadowActivity.IntentForResult? = null
        waitFor { started = shadowOf(main).nextStartedActivityForResult; started?.intent?.component?.className == AllTabsActivity::class.java.name }
        // Handing back the first stored tab as the all-tabs result reloads its page.
        shadowOf(main).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().putExtra("EXTRAS_WEB", tabs().first()))
        waitFor { browser.loaded() == "$base/page.html" }
    }

    /**
     * A minimal GET request for a subresource, enough for shouldInterceptRequest.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun videoOfThePageIsDetectedAndDownloaded() {
        // Registers a 1000 ms duration for the clip URL with this User-Agent. The shadow retriever
        // finds metadata by the URL and headers together, so detection has to open the clip with
        // this same pair.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource("$base/clip.mp4", mapOf("User-Agent" to "Mozilla/5.0")),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "1000"
        )
        val (main, browser) = openBrowser()
        browser.binding.edtSearch.setText("$base/page.html")
        browser.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { browser.binding.webviewContainer.childCount == 1 && browser.loaded() == "$base/page.html" }

        // the page's requests pass the WebViewClient's hook: the page is no video, the clip is
        val client = shadowOf(browser.webView()).webViewClient
        client.shouldInterceptRequest(browser.webView(), request("$base/page.html"))
        // page.html passes the hook without showing the download button; the clip request makes it
        // appear.
        client.shouldInterceptRequest(browser.webView(), request("$base/clip.mp4"))
        waitFor { browser.binding.btnDownload.visibility == View.VISIBLE }

        browser.binding.btnDownload.tap()
        shadowOf(Looper.getMainLooper()).idle()
        // The download button opens the detection dialog, which lists the one clip.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogSectionVideosDetected>().single()
        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.rvVideoDetect)
        layout(grid)
        assertEquals(1, grid.adapter!!.itemCount)
        // The clip is selected first, then the dialog's download button is tapped.
        grid.getChildAt(0).tap()
        dialog.requireView().findViewById<View>(R.id.btnDownload).tap()

        val dao = VideoDownloaderDatabase.getInstance(app).mediaDownloadHistoryDao
        // A history row appears once the download is done.
        waitFor { runBlocking { dao.getAllHistoryList() }.isNotEmpty() }
        val row = runBlocking { dao.getAllHistoryList() }.single()
        assertEquals("$base/clip.mp4", row.url)
        val file = File(row.downloadPath.single())
        // The video lands in FileUtil.downloadVideoFilePath.
        assertEquals(FileUtil.downloadVideoFilePath, file.parent)
        // The saved bytes match those the server sent.
        assertArrayEquals(clip, file.readBytes())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A notification titled with the file's name is posted.
        waitFor { notifications.allNotifications.any { it.extras.getCharSequence("android.title").toString() == file.name } }
    }
}
