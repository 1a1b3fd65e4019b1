/*
 * Sets up the audio version of the download settings screen. It links view-model streams to the
 * views and sends user changes back as audio config updates. initView hides the controls that do
 * not apply to audio, turns both thumbnail switches on and then runs checkThumbnailState.
 * handleEvent first runs the base class handling. It then observes the save path, the format list,
 * the chosen format and the preferences, and wires up the quality popup, the bitrate dialog and
 * three switches. The popup and the dialog are built lazily on first access.
 */
package com.zaltavan.videodownloader.ui.screen.download.fragments

import android.view.Gravity
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.download.DialogBitrate
import com.zaltavan.videodownloader.ui.popup.PopupAudioQuality
import com.zaltavan.videodownloader.util.Utils
import com.zaltavan.videodownloader.widget.customview.switchios.SwitchButton
import com.zaltavan.videodownloader.widget.customview.switchios.SwitchChangeListener
import java.util.ArrayList

class AudioConfigDownloadFragment : BaseConfigDownloadFragment() {
    
    companion object {
        fun newInstance(): AudioConfigDownloadFragment {
            return AudioConfigDownloadFragment()
        }
    }

    override val mediaDownloadType: MediaDownloadType
        get() = MediaDownloadType.AUDIO

    /**
     * A pick in the popup goes to setAudioFormatChooser. That feeds the audioFormatChooser stream
     * observed in handleEvent, so the choice comes back through selectAudioQuality. The closing
     * callback clears the arrow selection that the rlQuality click sets.
     */
    private val popupAudioQuality by lazy {
        PopupAudioQuality(
            requireContext(),
            downloadViewModel::setAudioFormatChooser
        ) {
            binding?.layoutDetails?.icMoreQuality?.isSelected = false
        }
    }

    private val dialogBitrate by lazy {
        DialogBitrate(onSave = {
            downloadViewModel.updateAudioConfig(bitrate = it)
        })
    }

    override fun onSetAudioDownloadPath(path: String) {
        downloadViewModel.setAudioDownloadPath(path)
    }

    override fun onSponsorBlockChange(values: ArrayList<String>) {
        downloadViewModel.updateAudioConfig(sponsorBlockFilters = values)
    }

    override fun initView() {
        val viewLayoutAdjustment = binding?.layoutAdjustment ?: return

        // Both switches start on, so the first checkThumbnailState leaves the crop row fully
        // visible and swipeable.
        viewLayoutAdjustment.swThumbnails.toggleSwitch(true)
        viewLayoutAdjustment.swCropThumbnails.toggleSwitch(true)

        viewLayoutAdjustment.rlAddChapter.beGone()
        viewLayoutAdjustment.btnSubtitles.beGone()

        viewLayoutAdjustment.btnAudio.beGone()
        viewLayoutAdjustment.btnRecodeVideo.beGone()
        viewLayoutAdjustment.btnLiveStream.beGone()

        checkThumbnailState()
    }

    override fun handleEvent() {
        super.handleEvent()

        val viewLayoutDetail = binding?.layoutDetails ?: return
        val viewLayoutAdjustment = binding?.layoutAdjustment ?: return

        observeWithLifeCycle(this, downloadViewModel.audioDownloadPath) {
            viewLayoutDetail.tvSaveTo.text = it
        }

        // Each list emitted replaces the entries the popup offers.
        observeWithLifeCycle(this, downloadViewModel.audioFormats, popupAudioQuality::setAudioQualityList)

        observeWithLifeCycle(this, downloadViewModel.audioFormatChooser, ::selectAudioQuality)

        // The emitted value itself is not used. The label is read from the dialog's current
        // bitrate, and if that is null the text stays unchanged.
        observeWithLifeCycle(this, downloadViewModel.audioPreferences) {
            dialogBitrate.getBitrateSelected()?.let { voice ->
                viewLayoutAdjustment.tvBitrateValue.text = voice.name
            }
        }

        // The arrow stays selected while the popup is open and is reset by the popup's closing
        // callback.
        viewLayoutDetail.rlQuality.setOnClickListener {
            viewLayoutDetail.icMoreQuality.isSelected = true
            popupAudioQuality.show(it, horizontalGravity = Gravity.END)
        }

        viewLayoutAdjustment.btnBitrate.setOnClickListener {
            dialogBitrate.show(
                activity = requireActivity(),
                style = BaseDialog.Style.BOTTOM,
            )
        }

        viewLayoutAdjustment.swCropThumbnails.setSwitchChangeListener(object :
            SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                downloadViewModel.updateAudioConfig(cropThumb = isOpen)
            }
        })

        viewLayoutAdjustment.swThumbnails.setSwitchChangeListener(object :
            SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                // This switch sends no config value of its own. Its effect reaches the view model
                // only through the cropThumb value that checkThumbnailState pushes.
                checkThumbnailState()
            }
        })

        viewLayoutAdjustment.swSpiltChapter.setSwitchChangeListener(object :
            SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                downloadViewModel.updateAudioConfig(splitByChapters = isOpen)
            }
        })
    }

    /**
     * Keeps the crop option tied to the thumbnail switch. With thumbnails off, the crop row is
     * dimmed to 0.4 alpha, swiping is disabled and crop is forced off. cropThumb is always sent
     * from the crop switch's final state, so thumbnails off always yields cropThumb = false.
     */
    private fun checkThumbnailState() {
        val viewLayoutAdjustment = binding?.layoutAdjustment ?: return
        val swThumbnails = viewLayoutAdjustment.swThumbnails
        val swCropThumbnails = viewLayoutAdjustment.swCropThumbnails
        val rlCropThumb = viewLayoutAdjustment.rlCropThumb

        if (swThumbnails.isOpened()) {
            rlCropThumb.alpha = 1f
            swCropThumbnails.setDisableSwipeToToggle(false)
        } else {
            rlCropThumb.alpha = 0.4f
            swCropThumbnails.setDisableSwipeToToggle(true)
            swCropThumbnails.toggleSwitch(false)
        }
        downloadViewModel.updateAudioConfig(cropThumb = swCropThumbnails.isOpened())
    }

    private fun selectAudioQuality(format: Format) {
        val viewLayoutDetail = binding?.layoutDetails ?: return
        // The first value of the pair fills the quality name and the second fills the extension.
        val (audio, ext) = Utils.populateFormatItemString(viewLayoutDetail.root.context, format)
        viewLayoutDetail.tvQualityName.text = audio
        viewLayoutDetail.tvExtension.text = ext
        popupAudioQuality.setSelectedItem(format)
        // The loading indicator hides only when fileSize is above 1. A format with fileSize 0 or 1
        // leaves it visible.
        if (format.fileSize > 1) {
            viewLayoutDetail.layoutLoadingFormat.beGone()
        }
    }
}
