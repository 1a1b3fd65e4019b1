/*
 * Checks the String URL predicates on sample texts. rules() returns the five results in a fixed
 * order, so each case is one list comparison. The test runs under a plain Application rather than
 * the app's own class.
 */
package com.zaltavan.videodownloader.extension

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlRulesTest {

    /** isURL, isYoutubeURL, isYoutubeChannelURL, isYoutubeWatchVideosURL, isGoogleGstaticUrl */
    private fun rules(text: String) = listOf(
        text.isURL(), text.isYoutubeURL(), text.isYoutubeChannelURL(),
        text.isYoutubeWatchVideosURL(), text.isGoogleGstaticUrl()
    )

    @Test
    fun classifiesLinks() {
        // A watch URL with a v parameter counts as YouTube and as a watch video, but not as a
        // channel.
        assertEquals(listOf(true, true, false, true, false), rules("https://www.youtube.com/watch?v=abc123"))
        // Without a scheme, youtu.be still counts as a URL and as a YouTube watch video.
        assertEquals(listOf(true, true, false, true, false), rules("youtu.be/abc123"))
        assertEquals(listOf(true, true, true, false, false), rules("https://m.youtube.com/@someone"))
        assertEquals(listOf(true, true, true, false, false), rules("https://youtube.com/channel/UC123"))
        // A watch?v= path on another host is a URL but matches none of the YouTube rules.
        assertEquals(listOf(true, false, false, false, false), rules("https://example.com/watch?v=abc"))
        assertEquals(listOf(true, false, false, false, true), rules("https://fonts.gstatic.com/s/a.woff2"))
        assertEquals(listOf(false, false, false, false, false), rules("just some words"))
        // Plain words and the empty string match no rule.
        assertEquals(listOf(false, false, false, false, false), rules(""))
    }

    @Test
    fun homePageIsYoutubeButNeitherChannelNorVideo() {
        assertEquals(listOf(true, true, false, false, false), rules("https://www.youtube.com/"))
        // A watch path with no v parameter is YouTube but not a watch-video URL.
        assertEquals(listOf(true, true, false, false, false), rules("https://www.youtube.com/watch"))
    }
}
