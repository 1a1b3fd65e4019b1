/*
 * A bottom dialog that previews one search result. setData stores the result and shows its title
 * and author with a spinner, and setMediaPlay starts playback through a VideoPlayerHelper created
 * in initViews. The two download buttons close the dialog and pass the chosen type and the stored
 * result to gotoDownload. Each show attaches the player to the video view and loads a native ad,
 * and dismissal releases the player. The spinner hides when playback is ready, when it fails, or
 * when no URL arrives.
 */
package com.zaltavan.videodownloader.ui.dialog.playvideo

import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadNativeMedium
import com.zaltavan.videodownloader.ads.loadNativeView
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.databinding.LayoutBottomDialogPlayVideoBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.VideoPlayerHelper

/**
 * Previews a search result and offers its audio or video download.
 */
class DialogPlayMediaResult(
    private val activity: FragmentActivity,
    private val gotoDownload: (MediaDownloadType, MediaResult) -> Unit
) : BaseDialog<LayoutBottomDialogPlayVideoBinding>(LayoutBottomDialogPlayVideoBinding::inflate),
    VideoPlayerHelper.VideoPlayerListener {

    /**
     * Set by setData; download does nothing while it is null.
     */
    private var mediaResult: MediaResult? = null
    /**
     * Null until initViews runs; every player call goes through ?., so calls made before then are
     * skipped.
     */
    private var videoPlayerHelper: VideoPlayerHelper? = null

    override fun LayoutBottomDialogPlayVideoBinding.initViews() {
        videoPlayerHelper = VideoPlayerHelper(root.context, this@DialogPlayMediaResult)
    }

    override fun LayoutBottomDialogPlayVideoBinding.handleEvents() {
        btnDownloadAudio.setOnClickListener { download(MediaDownloadType.AUDIO) }
        btnDownloadVideo.setOnClickListener { download(MediaDownloadType.VIDEO) }
    }

    override fun LayoutBottomDialogPlayVideoBinding.onShowListener() {
        videoPlayerHelper?.attachTo(videoView)
        val nativeConfig = NativeAdsManager.dialogPlayMediaResultNativeConfig
        // The flag picks the new-style template with its own shimmer placeholder; otherwise the
        // default medium native layout is used.
        if (Constants.nativeDialogPlayMediaResultNewStyle) {
            activity.loadNativeView(
                nativeConfig, layoutNativeAds, R.layout.gnt_medium_template_new_style, R.layout.shimmer_native_168
            )
        } else activity.loadNativeMedium(nativeConfig, layoutNativeAds)
    }

    override fun LayoutBottomDialogPlayVideoBinding.onDismissListener() {
        videoPlayerHelper?.release()
    }

    private fun download(type: MediaDownloadType) {
        val mediaResult = mediaResult ?: return
        // Closes the dialog before handing off, so the callback runs after dismiss has been
        // requested.
        dismiss()
        gotoDownload(type, mediaResult)
    }

    /**
     * Shows the result's texts and the loading state until its stream arrives in setMediaPlay.
     */
    fun setData(mediaResult: MediaResult) {
        this.mediaResult = mediaResult
        binding?.apply {
            tvTitle.text = mediaResult.title
            tvAuthor.text = mediaResult.author
            pbLoading.beVisible()
        }
    }

    /**
     * With two URLs the first is the video stream and the second the audio, as in the cut dialog.
     */
    fun setMediaPlay(mediaPlay: MediaPlay) {
        val helper = videoPlayerHelper ?: return
        val urls = mediaPlay.urls
        if (urls.isEmpty()) {
            binding?.pbLoading?.beGone()
            return
        }
        // Example: with three URLs, urls[0] plays as video merged with urls[1] as audio, and the
        // third is ignored; a single URL plays on its own.
        if (urls.size >= 2) {
            helper.play("", helper.getMediaSource(urls[0]), helper.getMediaSource(urls[1]))
        } else helper.play(urls.first())
    }

    fun resumeMedia() {
        videoPlayerHelper?.resume()
    }

    fun pauseMedia() {
        videoPlayerHelper?.pause()
    }

    override fun onVideoError(error: String?) {
        binding?.pbLoading?.beGone()
    }

    override fun onVideoReadyToPlay() {
        binding?.pbLoading?.beGone()
    }
}
