/*
 * Checks how an activity restored from a Bundle reacts to the "my_pid" saved with its state. With
 * the same pid it simply continues. With a different pid it starts SplashActivity with CLEAR_TASK
 * and finishes.
 */
package com.zaltavan.videodownloader.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.zaltavan.videodownloader.ui.screen.settings.SettingsActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessRestartTest {

    @Test
    fun stateSavedByAnotherProcessRestartsAtTheSplash() {
        val saved = Bundle()
        // The first activity writes its state into saved, which both restores below reuse.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().saveInstanceState(saved)

        val sameProcess = Robolectric.buildActivity(SettingsActivity::class.java).setup(saved).get()
        // With the current pid in the state, nothing is started and the activity stays open.
        assertNull(shadowOf(sameProcess).nextStartedActivity)
        assertFalse(sameProcess.isFinishing)

        // Current pid + 1 makes the state look as if another process saved it.
        saved.putInt("my_pid", Process.myPid() + 1)
        val newProcess = Robolectric.buildActivity(SettingsActivity::class.java).create(saved).get()
        val restart = shadowOf(newProcess).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK makes the splash screen replace the existing task rather than stacking on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(newProcess.isFinishing)
    }
}
