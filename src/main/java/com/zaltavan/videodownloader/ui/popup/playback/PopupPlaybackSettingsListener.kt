/*
 * Callbacks through which the playback settings popup passes each menu choice to its host.
 */
package com.zaltavan.videodownloader.ui.popup.playback

import com.zaltavan.videodownloader.data.model.playback.PlaybackOption

interface PopupPlaybackSettingsListener {
    /**
     * Receives every entry of one option kind; for audio, UNAVAILABLE is left out.
     */
    fun onShowPopupOptions(options: List<PlaybackOption>)
    fun onSubtitles()
    fun onLockScreen()
    fun onApplyPipMode()
}
