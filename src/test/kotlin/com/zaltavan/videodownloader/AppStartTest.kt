/*
 * Boots the real app under Robolectric with the `StartApp` helpers. `setUp` starts the manifest's
 * providers and clears the first-open flags, so every test begins as a first start. `tearDown`
 * discards the WorkManager so the next test's application gets its own. One test checks that every
 * Hilt activity is injected with its view models. The other walks the first-start path from
 * launcher to language to intro to main, then checks that a second launch goes straight to main.
 */
package com.zaltavan.videodownloader

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.tntech.smartrecycleview.SmartRecyclerView
import com.zaltavan.videodownloader.StartApp.Companion.launcherIntent
import com.zaltavan.videodownloader.StartApp.Companion.open
import com.zaltavan.videodownloader.StartApp.Companion.runUntilStarted
import com.zaltavan.videodownloader.ui.screen.intro.IntroActivity
import com.zaltavan.videodownloader.ui.screen.language.LanguageActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter rather than a stored value, because each test runs with a new application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartApp.startProviders()
        // FirstOpenSharePre keeps the preferences of the first test's application.
        FirstOpenSharePre.isSetLanguage = false
        FirstOpenSharePre.isOpenedIntro = false
    }

    @After
    fun tearDown() = StartApp.forgetWorkManager()

    @Test
    fun hiltSetsTheDatabaseAndEachScreensViewModels() {
        assertTrue((app as MyApplication).database.openHelper.readableDatabase.isOpen)
        // Collects the manifest's activities whose superclass name starts with `Hilt_`. The
        // expected count of 9 must change whenever such an activity is added or removed.
        val entryPoints = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities.map { Class.forName(it.name) }.filter { it.superclass.simpleName.startsWith("Hilt_") }
        assertEquals(9, entryPoints.size)
        for (type in entryPoints) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(type as Class<Activity>).create().get()
            // Finds view-model properties by reflection: fields of type `Lazy` whose name contains
            // "vm" or "viewmodel", in any case. Reading `.value` forces each view model to be
            // built, and the assertion message names the activity that failed.
            val viewModels = type.declaredFields.filter { it.type == Lazy::class.java && it.name.contains(Regex("(?i)vm|viewmodel")) }
                .map { it.isAccessible = true; (it.get(activity) as Lazy<*>).value }
            assertTrue(type.name, viewModels.isNotEmpty() && viewModels.all { it is ViewModel })
        }
    }

    @Test
    fun firstStartGoesToLanguageThenOnAsTheConfigSaysAndASecondStartToMain() {
        open(launcherIntent())
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)

        // Opens the language screen the launcher started, with the looper run for at most 2
        // seconds.
        val language = open(next, 2_000)
        // Taps the first language row, then gives the screen up to 1 second to react before
        // confirming.
        language.findViewById<SmartRecyclerView>(R.id.srvLanguage).recyclerView.getChildAt(0).performClick()
        runUntilStarted(1_000)
        language.findViewById<View>(R.id.btnTickLanguage).performClick()
        // The remote config's defaults apply offline: option 1 shows the intro.
        assertEquals(1, Constants.appConfigOption)
        // `runUntilStarted` only peeks at the started intent, so `nextStartedActivity` below can
        // still take it.
        assertEquals(IntroActivity::class.java.name, runUntilStarted()!!.component!!.className)

        val intro = open(shadowOf(app).nextStartedActivity, 2_000)
        // Page 1, then the native-ad page skips itself, page 2, page 3.
        for (next in listOf(R.id.btnNext, R.id.btnNextOption2)) {
            // `shown` is needed because off-screen pages hold buttons with the same ids.
            shown(intro.window.decorView, next).performClick()
            runUntilStarted(2_000)
        }
        shown(intro.window.decorView, R.id.btnStart).performClick()
        assertEquals(MainActivity::class.java.name, runUntilStarted()!!.component!!.className)
        // Empties the started-activity queue so that the next assertion sees only what the second
        // launch starts.
        shadowOf(app).clearNextStartedActivities()

        open(launcherIntent())
        // The flags set during the first start now send the launcher straight to the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The shown view with this id (pages off screen hold one too). */
    private fun shown(view: View, id: Int): View = find(view, id) ?: error("no ${view.resources.getResourceName(id)} shown")

    /**
     * Depth-first search that skips any subtree that is not shown and returns the first view with
     * the id.
     */
    private fun find(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }
}
