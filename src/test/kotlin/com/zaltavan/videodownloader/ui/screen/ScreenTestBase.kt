/*
 * Boots the Hilt-joined application under Robolectric before each test, empties its Room database
 * and sets the download-guide flag to false. It then renders a one-second clip with ffmpeg and
 * serves it from a local HTTP server; tests build URLs from base. The protected helpers drive the
 * paused main looper: idle, waitFor, row and dialog all move its clock on. io blocks the test
 * thread on suspend work run on Dispatchers.IO. The server is stopped after every test.
 */
package com.zaltavan.videodownloader.ui.screen

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.StartApp
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import java.io.File
import java.time.Duration
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app as Hilt joins it, booted as the start command boots it (WorkManager from the manifest's start-up), with an
 * ffmpeg-made clip served on 127.0.0.1.
 */
abstract class ScreenTestBase {
    @get:Rule
    val tmp = TemporaryFolder()

    protected lateinit var app: MyApplication
    protected lateinit var db: VideoDownloaderDatabase
    protected lateinit var base: String
    protected lateinit var server: HttpServer

    @Before
    fun startApp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        // Runs the app's start-up providers once the application is fetched and before the
        // database is opened or any test queues work.
        StartApp.startProviders()
        db = VideoDownloaderDatabase.getInstance(app)
        // Room rejects clearAllTables on the main thread, so the call goes through io on
        // Dispatchers.IO.
        io { db.clearAllTables() }
        FirstOpenSharePre.isShowGuideDownload = false
        val clip = File(tmp.root, "clip.mp4")
        // Renders a 1 s, 64x48, 5 fps test pattern with a 1 s sine tone as H.264 and AAC;
        // -shortest ends output at the shorter stream, and waitFor blocks until ffmpeg exits so
        // the file is complete before it is read.
        ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5",
            "-f", "lavfi", "-i", "sine=duration=1", "-c:v", "libx264", "-c:a", "aac", "-shortest", clip.absolutePath
        ).inheritIO().start().waitFor()
        // The clip is read once, so every request receives these same bytes.
        val bytes = clip.readBytes()
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/clip.mp4") { ex ->
            ex.responseHeaders.add("Content-Type", "video/mp4")
            // Giving the exact length sends the body with a fixed length rather than chunked.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // A cached pool lets requests be handled in parallel instead of on the server's single
        // dispatcher thread.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Runs every main-looper task due within the next 100 ms of the looper's clock.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Each round advances the looper 100 ms, then checks the condition, and fails only after it is
     * false past the wall-clock limit. With the default 30, end is now + 30 000 ms. The 50 ms
     * sleep gives background threads such as the server and workers time to progress.
     */
    protected fun waitFor(seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** Lays the list out so its rows exist, then gives the row at [index]. */
    protected fun RecyclerView.row(index: Int): View {
        // Exact 1000x2000 specs let the list create rows without a parent; an index whose row does
        // not fit in 2000 px has no holder, and the !! then throws.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Idles after fetching so work posted by the showing dialog has run before the test reads it.
     */
    protected fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { idle() }

    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
}

/** Single-click listeners ignore taps within 600 ms of the last one, so time moves on first. */
fun tap(view: View) {
    // After the click, idle runs whatever the click posted to the main looper.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
