/*
 * UI tests for AllTabsActivity and WebTabActivity against the app's real database. setUp clears
 * the web tabs and inserts A and B, so the grid shows a home cell at 0, A at 1 and B at 2. open()
 * builds the chooser, waits until the grid fills and lays it out so its children exist. returned()
 * waits for the chooser to finish and reads the WebTab it hands back. tap, waitFor and layout are
 * the helpers from BrowserTest.kt.
 */
package com.zaltavan.videodownloader.ui.browser

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.StartApp
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.data.repository.repositoryimpl.WebTabRepositoryImpl
import com.zaltavan.videodownloader.ui.screen.alltabs.AllTabsActivity
import com.zaltavan.videodownloader.ui.screen.webtab.WebTabActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class AllTabsTest {

    private lateinit var app: MyApplication
    private lateinit var repo: WebTabRepositoryImpl
    private lateinit var a: WebTab
    private lateinit var b: WebTab

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        // Started before the database instance is fetched, as BrowserTest does too.
        StartApp.startProviders()
        repo = WebTabRepositoryImpl(VideoDownloaderDatabase.getInstance(app).webTabDao)
        runBlocking {
            // Clears tabs left by earlier tests so the grid holds just the two inserted here.
            repo.deleteAll()
            a = repo.insert(WebTab(title = "A", url = "https://a.example/"))
            b = repo.insert(WebTab(title = "B", url = "https://b.example/"))
        }
    }

    private fun open(): Pair<AllTabsActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(AllTabsActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rvWebTab)
        // More than one item means the tabs have arrived beside the home cell.
        waitFor { grid.adapter!!.itemCount > 1 }
        // RecyclerView creates child views only after it is measured and laid out.
        layout(grid)
        return activity to grid
    }

    private fun AllTabsActivity.returned(): WebTab? {
        waitFor { isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        // Null when the result carries no tab extra.
        return IntentCompat.getParcelableExtra(shadowOf(this).resultIntent, "EXTRAS_WEB", WebTab::class.java)
    }

    @Test
    fun tabsAreListedChosenDeletedAddedAndHomeIsReached() {
        val (chooser, grid) = open()
        // The title counts the home cell too, so two tabs read as 3.
        assertEquals(app.getString(R.string.txt_all_tab_count, 3), chooser.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        // Child 2 is tab B.
        grid.getChildAt(2).tap()
        assertEquals(b, chooser.returned())

        // back with nothing deleted is a plain back: no tab is handed over
        val (idle, _) = open()
        idle.findViewById<View>(R.id.btnBack).tap()
        waitFor { idle.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(idle).resultCode)

        // after a delete, back hands over the first tab left
        val (deleter, deleterGrid) = open()
        // Child 1 is tab A; after its delete, home and B are left.
        deleterGrid.getChildAt(1).findViewById<View>(R.id.btnDelete).tap()
        waitFor { deleterGrid.adapter!!.itemCount == 2 }
        deleter.findViewById<View>(R.id.btnBack).tap()
        assertEquals(b, deleter.returned())

        val (adder, _) = open()
        adder.findViewById<View>(R.id.btnNewTab).tap()
        // A new tab starts at the empty Google search URL.
        assertEquals("https://www.google.com/search?q=", adder.returned()!!.url)

        val (home, homeGrid) = open()
        homeGrid.getChildAt(0).tap()
        // The home cell hands back no tab, but sets BACK_TO_HOME.
        assertNull(home.returned())
        assertTrue(shadowOf(home).resultIntent.getBooleanExtra("BACK_TO_HOME", false))
    }

    @Test
    fun webTabScreenOpensItsTabAndTakesTheOneChosenInAllTabs() {
        val intent = Intent(app, WebTabActivity::class.java).putExtra("EXTRAS_WEB", a)
        val screen = Robolectric.buildActivity(WebTabActivity::class.java, intent).setup().get()
        val container = screen.findViewById<android.view.ViewGroup>(R.id.webviewContainer)
        // Reads the URL last loaded into the container's last child WebView.
        fun loaded() = shadowOf(container.getChildAt(container.childCount - 1) as WebView).lastLoadedUrl
        waitFor { loaded() == a.url }
        // The download button stays hidden while no video has been detected.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnDownload).visibility)

        screen.findViewById<View>(R.id.btnAllTabs).tap()
        var started: ShadowActivity.IntentForResult? = null
        // Polls the started-for-result intents until the one for AllTabsActivity turns up.
        waitFor { started = shadowOf(screen).nextStartedActivityForResult; started?.intent?.component?.className == AllTabsActivity::class.java.name }
        // A result carrying tab B makes the screen load B's URL.
        shadowOf(screen).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().putExtra("EXTRAS_WEB", b))
        waitFor { loaded() == b.url }

        screen.findViewById<View>(R.id.btnAllTabs).tap()
        waitFor { started = shadowOf(screen).nextStartedActivityForResult; started?.intent?.component?.className == AllTabsActivity::class.java.name }
        shadowOf(screen).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().putExtra("BACK_TO_HOME", true))
        // A BACK_TO_HOME result closes the web tab screen.
        assertTrue(screen.isFinishing)
    }
}
