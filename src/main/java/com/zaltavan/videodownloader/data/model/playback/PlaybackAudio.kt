/*
 * Audio playback choices with stable ids and title string resources, where only TRACK passes true
 * for isNormal.
 */
package com.zaltavan.videodownloader.data.model.playback

import com.zaltavan.videodownloader.R

enum class PlaybackAudio(
    override val id: Int,
    val titleResInt: Int,
    override val isNormal: Boolean = false
) : PlaybackOption {
    TRACK(0, titleResInt = R.string.txt_audio_track, true),
    DISABLE(1, titleResInt = R.string.txt_audio_disable),
    UNAVAILABLE(2, titleResInt = R.string.txt_audio_unavailable),
}
