/*
 * Shows a popup listing one kind of playback option, marks the option currently held in state as
 * selected, and returns the tapped option to the caller. initViews attaches the adapter and
 * submits the list, and handleEvents sets the click handler that reports the tapped option and
 * closes the popup.
 */
package com.zaltavan.videodownloader.ui.popup.playback

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltavan.videodownloader.data.model.playback.PlaybackAudio
import com.zaltavan.videodownloader.data.model.playback.PlaybackDisplay
import com.zaltavan.videodownloader.data.model.playback.PlaybackOption
import com.zaltavan.videodownloader.data.model.playback.PlaybackSpeed
import com.zaltavan.videodownloader.databinding.LayoutPopupPlaybackOptionsBinding
import com.zaltavan.videodownloader.ui.adapter.playback.PlaybackOptionAdapter
import com.zaltavan.videodownloader.ui.popup.base.BasePopupWindow
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackOptionsState

/**
 * Preselection works only when items holds a single option kind; a mixed list is shown with
 * nothing selected.
 */
class PopupPlaybackOptions(
    context: Context,
    private val state: PlaybackOptionsState,
    val items: List<PlaybackOption>,
    val onSelectOption: (PlaybackOption) -> Unit,
) : BasePopupWindow<LayoutPopupPlaybackOptionsBinding>(
    LayoutPopupPlaybackOptionsBinding::inflate,
    context
) {
    private val optionAdapter by lazy {
        PlaybackOptionAdapter()
    }

    override fun initViews(binding: LayoutPopupPlaybackOptionsBinding): Unit = with(binding) {
        rvPlaybackOption.apply {
            adapter = optionAdapter
            layoutManager = LinearLayoutManager(context)
            // With the item animator removed, selection changes redraw at once without change
            // animations.
            itemAnimator = null
        }
        optionAdapter.submitList(items)
        // Preselect the current value of whichever option kind the list holds
        when {
            // all() is true for an empty list, so an empty items list falls into this first branch
            // and selects state.speedOption.
            items.all { it is PlaybackSpeed } -> optionAdapter.selectedItem = state.speedOption
            items.all { it is PlaybackAudio } -> optionAdapter.selectedItem = state.audioOption
            items.all { it is PlaybackDisplay } -> optionAdapter.selectedItem = state.displayOption
        }
    }

    override fun handleEvents(binding: LayoutPopupPlaybackOptionsBinding): Unit = with(binding) {
        optionAdapter.setOnItemClickListener { item, _ ->
            onSelectOption.invoke(item)
            dismissPopupWindow()
        }
    }
}
