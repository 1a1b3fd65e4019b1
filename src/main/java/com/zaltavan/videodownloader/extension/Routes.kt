/*
 * Starts PlaybackActivity with the history item under the "MEDIA_DOWNLOAD_HISTORY" extra and hands
 * the intent to showInterAds instead of starting it directly; the cast throws a ClassCastException
 * unless the receiver is a BaseActivity.
 */
package com.zaltavan.videodownloader.extension

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackActivity

fun FragmentActivity.gotoPlayBackScreen(
    media: MediaDownloadHistory
) {
    val intent = Intent(this, PlaybackActivity::class.java).apply {
        putExtras(
            bundleOf(
                "MEDIA_DOWNLOAD_HISTORY" to media
            )
        )
    }
    (this as BaseActivity<*>).showInterAds(intent)
}
