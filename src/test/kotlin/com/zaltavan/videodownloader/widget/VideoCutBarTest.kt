/*
 * Drives a VideoCutBar 1000 px wide over a 10 000 ms duration with touch drags, recording touch
 * start, touch end and each finished range as "min-max". The checks show the handles stay within 0
 * to the duration and at least 2000 ms apart. xOf turns a time into the x where that time's handle
 * sits.
 */
package com.zaltavan.videodownloader.widget

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import com.zaltavan.videodownloader.widget.customview.cut.VideoCutBar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoCutBarTest {
    private lateinit var bar: VideoCutBar
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Laid out directly to 1000x200, so the bar has its width without being in a window.
        bar = VideoCutBar(Robolectric.buildActivity(Activity::class.java).setup().get())
        bar.layout(0, 0, 1000, 200)
        bar.setDuration(10_000L)
        bar.setRangeChangeListener(object : VideoCutBar.OnCutRangeChangeListener {
            override fun onRangeChanging(minValue: Long, maxValue: Long, isInteract: Boolean) = Unit
            override fun onRangeStartTouch() { events += "start" }
            override fun onRangeEndTouch() { events += "end" }
            override fun onRangeChanged(minValue: Long, maxValue: Long, isInteract: Boolean) {
                events += "$minValue-$maxValue"
            }
        })
    }

    private fun drag(fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        // Down at fromX, move and up at toX, all with one timestamp, at y 150 inside the 200 px
        // height.
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 150f, 0))
        }
    }

    // A drag lands on a pixel, so a reported value may differ from the exact one by a few ms.
    private fun rounded() = events.map {
        // Rounds each value to the nearest 100 ms, for example "7987-10004" becomes "8000-10000";
        // entries without a dash pass unchanged.
        it.split('-').takeIf { p -> p.size == 2 }?.joinToString("-") { v -> ((v.toLong() + 50) / 100 * 100).toString() } ?: it
    }

    private fun xOf(ms: Long): Float {
        // Handles are inset by a 12 dp thumb; at density 1, xOf(3000) = 12 + 976 * 3000 / 10 000 =
        // 304.8.
        val thumb = 12 * bar.resources.displayMetrics.density
        return thumb + (1000 - 2 * thumb) * ms / 10_000f
    }

    @Test
    fun handlesStayInsideTheDurationAndTheMinimumCutApart() {
        // The left handle dragged toward 9900 stops at 8000, 2000 ms below the right handle.
        drag(xOf(0), xOf(9_900))
        // The right handle dragged off the left edge stays at 10 000, since it cannot come within
        // 2000 ms of the left handle.
        drag(xOf(10_000), -500f)
        // The left handle moves freely back to 3000 while the gap stays over 2000 ms.
        drag(xOf(8_000), xOf(3_000))
        assertEquals(
            listOf("start", "8000-10000", "end", "start", "8000-10000", "end", "start", "3000-10000", "end"),
            rounded()
        )
        assertEquals(10_000L, bar.maxProgress)
    }

    @Test
    fun selectedRangeIsClampedToTheDuration() {
        // A range outside the duration is clamped to 0-10000; the drag that does not move reports
        // it.
        bar.setSelectedRange(-5_000L, 50_000L)
        drag(xOf(0), xOf(0))
        // A lower value above the upper is reported as 7000-9000: 9000 is kept as the upper value
        // and the lower sits 2000 ms below it.
        bar.setSelectedRange(9_500L, 9_000L)
        drag(xOf(9_000), xOf(9_000))
        assertEquals(listOf("0-10000", "7000-9000"), rounded().filter { '-' in it })
    }
}
