/*
 * Holds the viewer's chosen playback speed, audio mode, display mode and subtitle file name in
 * mutable fields, defaulting to 1.00 speed, track audio and fit display.
 */
package com.zaltavan.videodownloader.ui.screen.playback

import com.zaltavan.videodownloader.data.model.playback.PlaybackAudio
import com.zaltavan.videodownloader.data.model.playback.PlaybackDisplay
import com.zaltavan.videodownloader.data.model.playback.PlaybackSpeed

data class PlaybackOptionsState(
    var speedOption: PlaybackSpeed = PlaybackSpeed.SPEED_1_00,
    var audioOption: PlaybackAudio = PlaybackAudio.TRACK,
    var displayOption: PlaybackDisplay = PlaybackDisplay.FIT,
    var subtitlesFileName: String = ""
)
