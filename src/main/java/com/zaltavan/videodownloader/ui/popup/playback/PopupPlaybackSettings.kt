/*
 * Shows a playback settings menu with the current speed, audio, display and subtitle choices read
 * from state, and forwards each button tap to the listener. The speed, audio and display buttons
 * pass every option of that kind, so the listener can offer a choice. Subtitles, lock screen and
 * picture-in-picture only notify the listener. After any handled tap the popup closes itself.
 */
package com.zaltavan.videodownloader.ui.popup.playback

import android.content.Context
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.playback.PlaybackAudio
import com.zaltavan.videodownloader.data.model.playback.PlaybackDisplay
import com.zaltavan.videodownloader.data.model.playback.PlaybackSpeed
import com.zaltavan.videodownloader.databinding.LayoutPopupPlaybackSettingsBinding
import com.zaltavan.videodownloader.ui.popup.base.BasePopupWindow
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackOptionsState

class PopupPlaybackSettings(
    context: Context,
    private val state: PlaybackOptionsState,
    private val listener: PopupPlaybackSettingsListener,
) : BasePopupWindow<LayoutPopupPlaybackSettingsBinding>(
    LayoutPopupPlaybackSettingsBinding::inflate,
    context
) {
    override fun initViews(binding: LayoutPopupPlaybackSettingsBinding): Unit = with(binding) {
        root.context.apply {
            tvSpeedTitle.text = getString(state.speedOption.titleResInt)
            tvAudioTitle.text = getString(state.audioOption.titleResInt)
            tvDisplayTitle.text = getString(state.displayOption.titleResInt)
            // An empty subtitles file name shows the unavailable text instead of a blank title.
            tvSubtitlesTitle.text = state.subtitlesFileName.ifEmpty {
                getString(R.string.txt_unavailable)
            }
        }
    }

    override fun handleEvents(binding: LayoutPopupPlaybackSettingsBinding): Unit = with(binding) {
        btnSpeed.setOnClickListener {
            listener.onShowPopupOptions(PlaybackSpeed.entries)
            dismissPopupWindow()
        }
        btnAudio.setOnClickListener {
            // While audio is UNAVAILABLE this tap does nothing, and the popup stays open.
            if (state.audioOption == PlaybackAudio.UNAVAILABLE) return@setOnClickListener
            // UNAVAILABLE is removed from the list, so it can never be offered as a choice.
            listener.onShowPopupOptions(PlaybackAudio.entries - PlaybackAudio.UNAVAILABLE)
            dismissPopupWindow()
        }
        btnSubtitles.setOnClickListener {
            listener.onSubtitles()
            dismissPopupWindow()
        }
        btnLockScreen.setOnClickListener {
            listener.onLockScreen()
            dismissPopupWindow()
        }
        btnPip.setOnClickListener {
            // Unlike the other buttons, the popup closes before the listener runs.
            dismissPopupWindow()
            listener.onApplyPipMode()
        }
        btnDisplay.setOnClickListener {
            listener.onShowPopupOptions(PlaybackDisplay.entries)
            dismissPopupWindow()
        }
    }
}
