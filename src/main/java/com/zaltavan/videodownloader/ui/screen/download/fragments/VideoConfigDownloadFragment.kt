/*
 * Builds the video settings screen on top of BaseConfigDownloadFragment. It hides the
 * crop-thumbnail and bitrate controls and observes the shared downloadViewModel for the save path,
 * the format list, the chosen format and the video preferences. User edits go back through
 * updateConfigVideo or setVideoFormatChooser. The popup and dialogs are built lazily, so
 * requireContext and requireActivity run only after the fragment is attached. A pick in the
 * quality popup updates the view model, and the videoFormatChooser observer then redraws the
 * labels, so the screen follows view-model state rather than the click itself.
 */
package com.zaltavan.videodownloader.ui.screen.download.fragments

import android.view.Gravity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.setActive
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.download.DialogAudio
import com.zaltavan.videodownloader.ui.dialog.download.DialogLiveStream
import com.zaltavan.videodownloader.ui.dialog.download.DialogRecodeVideo
import com.zaltavan.videodownloader.ui.dialog.download.DialogSubtitles
import com.zaltavan.videodownloader.ui.popup.PopupVideoQuality
import com.zaltavan.videodownloader.util.Utils
import com.zaltavan.videodownloader.widget.customview.switchios.SwitchButton
import com.zaltavan.videodownloader.widget.customview.switchios.SwitchChangeListener

class VideoConfigDownloadFragment : BaseConfigDownloadFragment() {

    /**
     * onDisplayChanged copies the popup's shown or hidden state into icMoreQuality's selected
     * state, so the arrow icon tracks the popup.
     */
    private val popupVideoQuality: PopupVideoQuality by lazy {
        PopupVideoQuality(
            context = requireContext(),
            onSelectVideoQuality = downloadViewModel::setVideoFormatChooser,
            onDisplayChanged = { state ->
                binding.layoutDetails.icMoreQuality.isSelected = state
            }
        )
    }

    private val dialogSubtitles: DialogSubtitles by lazy {
        // The dialog passes (embed, original, auto, lang), so original maps to writeSubs and embed
        // to embedSubs, not in argument order.
        DialogSubtitles(
            activity = requireActivity(),
            onSave = { embed, original, auto, lang ->
                downloadViewModel.updateConfigVideo(
                    writeSubs = original,
                    writeAutoSubs = auto,
                    embedSubs = embed,
                    subsLanguages = lang
                )
            }
        )
    }

    private val dialogAudio: DialogAudio by lazy {
        DialogAudio(
            onSave = { isRemoveAudio, isDownloadAudio ->
                downloadViewModel.updateConfigVideo(
                    removeAudio = isRemoveAudio,
                    alsoDownloadAsAudio = isDownloadAudio
                )
            }
        )
    }

    private val dialogRecodeVideo: DialogRecodeVideo by lazy {
        DialogRecodeVideo(
            onSave = { isRecodeVideo, isCompatibilityMode ->
                downloadViewModel.updateConfigVideo(
                    recodeVideo = isRecodeVideo,
                    compatibilityMode = isCompatibilityMode
                )
            },
        )
    }

    private val dialogLiveStream: DialogLiveStream by lazy {
        DialogLiveStream(
            onSave = { isLiveStream, duration ->
                downloadViewModel.updateConfigVideo(
                    liveFromStart = isLiveStream,
                    waitForVideoMinutes = duration
                )
            }
        )
    }

    companion object {
        fun newInstance() = VideoConfigDownloadFragment()
    }

    override fun initView() {
        binding.layoutDetails.tvQuality.text = getText(R.string.txt_video_quality)

        binding.layoutAdjustment.run {
            tvAdjustment.text = getText(R.string.txt_video_adjustment)
            rlCropThumb.beGone()
            btnBitrate.beGone()
        }
    }

    /**
     * Tells the base fragment which media type this screen configures.
     */
    override val mediaDownloadType: MediaDownloadType
        get() = MediaDownloadType.VIDEO

    /**
     * Stores the chosen folder as the video download path; the videoDownloadPath observer in
     * handleEvent then writes it into tvSaveTo.
     */
    override fun onSetAudioDownloadPath(path: String) {
        downloadViewModel.setVideoDownloadPath(path)
    }

    override fun onSponsorBlockChange(values: ArrayList<String>) {
        downloadViewModel.updateConfigVideo(sponsorBlockFilters = values)
    }

    override fun handleEvent() {
        // The base class's observers and listeners are set up first, then the video-only ones are
        // added.
        super.handleEvent()

        observeWithLifeCycle(downloadViewModel.videoDownloadPath) { path ->
            binding.layoutDetails.tvSaveTo.text = path
        }

        // The bound reference popupVideoQuality::setVideoQualityList evaluates the lazy property
        // at once, so the popup is created here and not on the first click.
        observeWithLifeCycle(downloadViewModel.videoFormats, popupVideoQuality::setVideoQualityList)

        observeWithLifeCycle(downloadViewModel.videoFormatChooser, this::selectVideoQuality)

        observeWithLifeCycle(downloadViewModel.videoPreferences){ videoPreferences->
            val isEnabledResolution = videoPreferences.recodeVideo || !videoPreferences.compatibilityMode
            binding.layoutDetails.rlContainer.setActive(isEnabledResolution)
        }

        binding.layoutDetails.rlQuality.setOnClickListener {
            popupVideoQuality.show(binding.layoutDetails.icMoreQuality, yOff = 40, horizontalGravity = Gravity.END)
        }

        binding.layoutAdjustment.run {

            // One activity reference is captured for all four dialog click listeners.
            val context = requireActivity()

            btnSubtitles.setOnClickListener {
                dialogSubtitles.show(context, style = BaseDialog.Style.BOTTOM)
            }

            btnAudio.setOnClickListener {
                dialogAudio.show(context, style = BaseDialog.Style.BOTTOM)
            }

            btnRecodeVideo.setOnClickListener {
                dialogRecodeVideo.show(context, style = BaseDialog.Style.BOTTOM)
            }

            btnLiveStream.setOnClickListener {
                dialogLiveStream.show(context, style = BaseDialog.Style.BOTTOM)
            }

            // Splitting by chapters and adding chapters are kept exclusive. Turning split on saves
            // it, dims the add-chapter row to 0.4, blocks swiping on that switch and switches it
            // off if it was open. Turning split off restores full opacity and swiping, but leaves
            // addChapters off.
            swSpiltChapter.setSwitchChangeListener(object : SwitchChangeListener {
                override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                    downloadViewModel.updateConfigVideo(splitByChapters = isOpen)
                    rlAddChapter.alpha = if (isOpen) 0.4f else 1.0f
                    swAddChapter.setDisableSwipeToToggle(isOpen)
                    if (isOpen && swAddChapter.isOpened()) swAddChapter.toggleSwitch(false)
                }
            })

            swAddChapter.setSwitchChangeListener(object : SwitchChangeListener {
                override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                    downloadViewModel.updateConfigVideo(addChapters = isOpen)
                }
            })
        }
    }

    internal fun selectVideoQuality(format: Format) {
        with(binding.layoutDetails) {
            // populateFormatItemString returns a pair, which is destructured into the display name
            // and the extension text.
            val (name, ext) = Utils.populateFormatItemString(root.context, format)
            tvQualityName.text = name
            tvExtension.text = ext
        }
        // Marks the same format as selected inside the popup list, so the list and the labels
        // agree.
        popupVideoQuality.setSelectedItem(format)

        // The loading indicator is hidden only once the size is known. A fileSize of 0 or 1 keeps
        // it visible, while 2 or more hides it.
        if (format.fileSize > 1) {
            binding.layoutDetails.layoutLoadingFormat.beGone()
        }
    }
}
