package com.zaltavan.videodownloader

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The start command (README): boots the app from its manifest, follows the screens its own navigation
 * opens and prints each one, until a screen waits for the user. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("app: ${RuntimeEnvironment.getApplication().javaClass.name}")
        startProviders()
        var intent: Intent? = launcherIntent()
        var screens = 0
        while (intent != null && screens++ < 8) {
            val activity = open(intent)
            println("screen: ${activity.javaClass.name}\n  texts: ${texts(activity.window.decorView).joinToString(" | ")}")
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (intent == null) println("waits for the user")
        }
    }

    companion object {
        /**
         * Does the host's part as Android does before the providers start: a new process (no WorkManager yet), named
         * after the package (WorkManager runs work only in that process), whose default network is a connected one.
         * Then starts the manifest's content providers (Firebase, androidx.startup) as the system does; Robolectric
         * leaves them out.
         */
        fun startProviders() {
            val app = RuntimeEnvironment.getApplication()
            forgetWorkManager()
            app.applicationInfo.processName = app.packageName
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            FirebaseApp.clearInstancesForTest()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
                .providers.sortedByDescending { it.initOrder }
                .forEach {
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
                }
        }

        /**
         * A WorkManager that an initializer or an earlier test started outlives its test's application, and so does
         * androidx.startup's record that it was initialized: a new process has neither.
         */
        fun forgetWorkManager() {
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }

        /** The manifest's MAIN/LAUNCHER activity, as the package manager finds it. */
        fun launcherIntent(): Intent {
            val app = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            return Intent(launcher).setClassName(app, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
        }

        /** Starts the activity the intent names and runs the main looper until it starts another or waits. */
        fun open(intent: Intent, millis: Long = 15_000): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get().also { runUntilStarted(millis) }
        }

        /** Runs the main looper, timers included, until an activity is started (its intent) or the time is up (null). */
        fun runUntilStarted(millis: Long = 15_000): Intent? {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val deadline = System.currentTimeMillis() + millis
            while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            return app.peekNextStartedActivity()
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
