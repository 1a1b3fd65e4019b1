/*
 * Fills a download settings form shared by the tab subclasses, and starts a download when the
 * activity-scoped DownloadViewModel asks for this tab's media type. Each new view model result
 * fills the title and author fields. The container popup and the cut dialog store their choices in
 * container and downloadSections, while SponsorBlock choices go to the subclass. On a matching
 * Download event, startDownload reads the form as it stands and calls the view model's download;
 * when the event is flagged for ads, the unlock dialog runs first.
 */
package com.zaltavan.videodownloader.ui.screen.download.fragments

import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.zaltavan.videodownloader.data.model.Container
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.databinding.FragmentConfigDownloadBinding
import com.zaltavan.videodownloader.extension.clipboardManager
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.toStringDuration
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.base.BaseFragment
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.cut.DialogCutVideo
import com.zaltavan.videodownloader.ui.dialog.download.DialogSponsor
import com.zaltavan.videodownloader.ui.dialog.unlock.DialogUnlockToDownload
import com.zaltavan.videodownloader.ui.popup.PopupContainer
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils

/**
 * The part the audio and video tabs share: title and author, container, cut section, SponsorBlock,
 * and the download itself when the screen asks for this tab's type.
 */
abstract class BaseConfigDownloadFragment :
    BaseFragment<FragmentConfigDownloadBinding>(FragmentConfigDownloadBinding::inflate) {

    /**
     * Scoped to the activity, so sibling tabs share one instance and each receives the same result
     * and the same download events.
     */
    protected val downloadViewModel: DownloadViewModel by activityViewModels()

    /**
     * Decides which download events this tab answers, and is passed to the container popup and
     * sent along with each download.
     */
    abstract val mediaDownloadType: MediaDownloadType

    /**
     * Null keeps the container the download row defaults to.
     */
    private var container: Container? = null

    /**
     * yt-dlp's --download-sections form, "*start-end" in seconds; empty downloads the whole media.
     */
    private var downloadSections = ""

    abstract fun onSetAudioDownloadPath(path: String)

    /**
     * Given to the SponsorBlock dialog as its callback, so each subclass decides what to do with
     * the chosen values.
     */
    abstract fun onSponsorBlockChange(values: ArrayList<String>)

    /**
     * Lazy because it needs requireContext, so it is built on the first tap. The first callback
     * stores the picked container and shows its name; the second copies a boolean from the popup
     * onto the more icon's selected state.
     */
    private val popupContainer by lazy {
        PopupContainer(requireContext(), mediaDownloadType, {
            container = it
            binding.layoutDetails.tvContainer.text = it.name
        }) { binding.layoutDetails.icMoreContainer.isSelected = it }
    }

    private val dialogSponsor by lazy { DialogSponsor(::onSponsorBlockChange) }

    /**
     * Built on the first cut tap from the result current at that moment, then reused on every
     * later tap.
     */
    private var dialogCutVideo: DialogCutVideo? = null

    /**
     * Watching a rewarded ad hands startDownload to showRewardAds; the other choice opens
     * subscription billing with a fixed product id.
     */
    private val dialogUnlockToDownload by lazy {
        DialogUnlockToDownload(
            onWatchVideo = { (requireActivity() as BaseActivity<*>).showRewardAds(::startDownload) },
            onLaunchBillingSub = {
                SubscriptionUtils.launchBillingSub(requireActivity(), "video_downloader_sub_week")
            }
        )
    }

    override fun handleEvent() {
        val details = binding.layoutDetails
        val adjustment = binding.layoutAdjustment

        // Each new result overwrites both fields and replaces any edits the user made.
        observeWithLifeCycle(downloadViewModel.result) { mediaResult ->
            mediaResult ?: return@observeWithLifeCycle
            details.edtTitle.setText(mediaResult.title)
            details.edtAuthor.setText(mediaResult.author)
        }

        // Only the tab of the requested type answers; a premium format first asks to unlock.
        observeWithLifeCycle(downloadViewModel.downloadUIEvent) { event ->
            if (event !is DownloadViewModel.DownloadUIEvent.Download || event.mediaDownloadType != mediaDownloadType) {
                return@observeWithLifeCycle
            }
            if (event.isShowAds) {
                dialogUnlockToDownload.show(requireActivity())
            } else startDownload()
        }

        copyOrClear(details.edtTitle, details.icCopyOrClearTitle)
        copyOrClear(details.edtAuthor, details.icCopyOrClearAuthor)

        details.rlContainer.setOnClickListener {
            popupContainer.show(details.icMoreContainer, horizontalGravity = Gravity.END)
        }

        adjustment.btnSponsorBlock.setOnClickListener {
            dialogSponsor.show(requireActivity(), style = BaseDialog.Style.BOTTOM)
        }

        // Does nothing until a result exists; the dialog's third callback value is ignored.
        adjustment.btnCut.setOnClickListener {
            val mediaResult = downloadViewModel.result.value ?: return@setOnClickListener
            val dialog = dialogCutVideo ?: DialogCutVideo(requireActivity(), mediaResult) { start, end, _ ->
                onCut(start, end)
            }.also { dialogCutVideo = it }
            dialog.show(requireActivity(), style = BaseDialog.Style.BOTTOM)
        }
    }

    private fun onCut(startMs: Long, endMs: Long) {
        // Example: 65500 ms to 130000 ms gives "*65.5-130.0". The label uses whole seconds, 65 and
        // 130, so fractions are dropped from the display only.
        downloadSections = "*${startMs / 1000.0}-${endMs / 1000.0}"
        binding.layoutAdjustment.tvTimestampCut.text =
            "${(startMs / 1000).toInt().toStringDuration()} - ${(endMs / 1000).toInt().toStringDuration()}"
    }

    /**
     * The icon clears a filled field and pastes the clipboard into an empty one.
     */
    private fun copyOrClear(editText: EditText, icon: ImageView) {
        // Keeps the icon's selected state equal to whether the field has text, which matches the
        // action a tap will take.
        editText.doAfterTextChanged { icon.isSelected = !it.isNullOrEmpty() }
        icon.setOnClickListener {
            if (editText.text.isNullOrEmpty()) {
                // Only the clip's first item is used; with no clip, null is set and the field
                // stays empty.
                editText.setText(requireContext().clipboardManager.primaryClip?.getItemAt(0)?.text)
            } else editText.text.clear()
        }
    }

    /**
     * Reads the fields at call time, so edits made before the event are sent. With no container
     * picked, "Default" is sent as the container.
     */
    private fun startDownload() {
        downloadViewModel.download(
            title = binding.layoutDetails.edtTitle.text.toString(),
            author = binding.layoutDetails.edtAuthor.text.toString(),
            mediaDownloadType = mediaDownloadType,
            container = container?.type ?: "Default",
            saveThumb = binding.layoutAdjustment.swThumbnails.isOpened(),
            downloadSections = downloadSections,
        )
    }
}
