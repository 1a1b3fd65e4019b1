/*
 * A bottom dialog that previews a media item, lets the user pick a start and end time, and passes
 * the chosen range and a keyframe flag to the onCut callback. On setup it asks the shared view
 * model to load the media. The SetMediaPlay event then supplies the urls, which play either as
 * separate video and audio sources or as one url. Text-field edits and cut-bar drags both reach
 * checkOnRangeChanged, which sets the player's clip range and enables the cut button when the
 * range differs from the saved one. The saved range and flag are kept on the instance, and
 * onShowListener puts them back on each show.
 */
package com.zaltavan.videodownloader.ui.dialog.cut

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.databinding.LayoutDialogBottomCutVideoBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.disable
import com.zaltavan.videodownloader.extension.getImageBitmapFromUrl
import com.zaltavan.videodownloader.extension.hideKeyboard
import com.zaltavan.videodownloader.extension.setActive
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.extension.toDuration
import com.zaltavan.videodownloader.extension.toStringDuration
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.confirm.DialogNoResult
import com.zaltavan.videodownloader.ui.dialog.download.DialogDelete
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MediaResultViewmodel
import com.zaltavan.videodownloader.util.VideoPlayerHelper
import com.zaltavan.videodownloader.widget.customview.cut.VideoCutBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onCut receives start and end in milliseconds and the force-keyframe flag, and is called only
 * from saveCutVideo.
 */
class DialogCutVideo(
    val activity: FragmentActivity,
    val mediaResult: MediaResult,
    private val onCut: (Long, Long, Boolean) -> Unit,
) : BaseDialog<LayoutDialogBottomCutVideoBinding>(LayoutDialogBottomCutVideoBinding::inflate),
    VideoPlayerHelper.VideoPlayerListener,
    VideoCutBar.OnCutRangeChangeListener {

    /**
     * The last range handed to onCut, in milliseconds; both zero means nothing has been saved yet.
     */
    private var savedMinValue: Long = 0L
    private var savedMaxValue: Long = 0L
    /**
     * Copied from the checkbox on save and written back to it in onShowListener.
     */
    private var isForceKeyframe: Boolean = false

    /**
     * Created in initViews; every use goes through a safe call, so calls made before setup or
     * after binding loss do nothing.
     */
    private var videoPlayerHelper: VideoPlayerHelper? = null
    /**
     * Filled from the SetMediaPlay event; with two or more entries the first is treated as video
     * and the second as audio.
     */
    var urls: List<String>? = null
    /**
     * Scoped to the activity, so this dialog shares the instance with anything else in that
     * activity that asks for it.
     */
    private val mediaResultViewModel: MediaResultViewmodel by lazy {
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory)[MediaResultViewmodel::class.java]
    }


    /**
     * The seek bar and cut button start disabled; loadMedia triggers the SetMediaPlay event
     * handled in handleEvents.
     */
    override fun LayoutDialogBottomCutVideoBinding.initViews() {
        sbDuration.disable()
        btnCut.setEnabled(false)
        videoPlayerHelper = VideoPlayerHelper(root.context, this@DialogCutVideo)
        mediaResultViewModel.loadMedia(mediaResult)
        videoCutBar.setRangeChangeListener(this@DialogCutVideo)

    }


    override fun LayoutDialogBottomCutVideoBinding.handleEvents() {
        // Collection runs in the activity's lifecycleScope, so it lasts as long as the activity
        // rather than the dialog.
        activity.lifecycleScope.launch {
            mediaResultViewModel.mediaResultUiEvent.collect { event ->
                when (event) {
                    is MediaResultViewmodel.MediaResultUIEvent.SetMediaPlay -> {
                        urls = event.mediaPlay.urls
                        if (urls.isNullOrEmpty()) {
                            // The no-result dialog is given dismiss, so closing it also closes
                            // this dialog.
                            DialogNoResult(::dismiss, R.string.txt_content_no_video_play).show(activity)
                            pbLoading.beGone()
                            return@collect
                        }
                        prepareAndPlay()
                    }

                    else -> {
                    }
                }
            }
        }

        btnCut.setOnSingleClickListener {
            // Typed values are applied before the save layout replaces the cut bar.
            onEnterDuration()
            toggleLayoutCut(false)
        }

        btnCancel.setOnSingleClickListener { dismiss() }

        btnNewCut.setOnSingleClickListener { toggleLayoutCut(true) }

        btnSave.setOnSingleClickListener {
            saveCutVideo()
        }

        btnDelete.setOnSingleClickListener {
            // Confirming deletion resets the layout and dismisses without calling onCut, so the
            // saved range stays as it was.
            DialogDelete {
                toggleLayoutCut(true)
                dismiss()
            }.show(activity)
        }

        btnPlay.setOnClickListener {
            // When playing, takeIf passes the helper and pause runs; otherwise takeIf yields null
            // and resume runs instead.
            videoPlayerHelper?.takeIf { it.isPlaying() }?.pause() ?: videoPlayerHelper?.resume()
        }

        btnNext.setOnClickListener {
            // The spinner shown during a seek is hidden again by onPlayingChange.
            pbLoading.beVisible()
            videoPlayerHelper?.seekForward()
        }

        btnPrevious.setOnClickListener {
            pbLoading.beVisible()
            videoPlayerHelper?.seekBack()
        }

        btnVolume.setOnSingleClickListener {
            withBinding {
                // The new selected state is both shown on the button and passed to toggleVolume.
                val isEnabled = !it.btnVolume.isSelected
                it.btnVolume.isSelected = isEnabled
                videoPlayerHelper?.toggleVolume(isEnabled)
            }

        }

        btnForceKeyframe.setOnClickListener {
            withBinding {
                // Tapping the row flips the checkbox, whose state is read only on save.
                it.cbForceKeyframe.isChecked = !it.cbForceKeyframe.isChecked
            }
        }

        edDurationStart.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEnterDuration()
                true
            } else {
                false
            }
        }

        edDurationEnd.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEnterDuration()
                true
            } else {
                false
            }
        }

    }

    /**
     * Runs the block only while the binding exists.
     */
    private inline fun withBinding(block: (LayoutDialogBottomCutVideoBinding) -> Unit) {
        binding?.let { block(it) }
    }


    fun prepareAndPlay() {
        // The player controls stay hidden until onVideoReadyToPlay shows them.
        binding?.layoutControlPlayer?.beGone()
        playVideo()
    }

    private fun playVideo() {
        urls?.let { listUrl ->
            binding?.layoutControlPlayer?.beGone()
            try {
                // With two urls, both sources are built and played together; if either source
                // comes back null, only the first url plays.
                if (listUrl.size >= 2) {
                    val videoMedia = videoPlayerHelper?.getMediaSource(listUrl[0])
                    val audioMedia = videoPlayerHelper?.getMediaSource(listUrl[1])
                    if (audioMedia != null && videoMedia != null) {
                        videoPlayerHelper?.play("", audioMedia, videoMedia)
                    } else {
                        videoPlayerHelper?.play(listUrl.first())
                    }
                } else {
                    videoPlayerHelper?.play(listUrl.first())
                }

            } catch (throwable: Throwable) {
                // Any failure while starting playback only logs and hides the spinner, leaving the
                // dialog open.
                throwable.printStackTrace()
                binding?.pbLoading?.beGone()
            }
        }
    }

    private fun onEnterDuration() {
        binding?.apply {
            try {
                // Parsed values are clamped, converted to milliseconds and capped at the cut bar's
                // maximum. For example, with a maximum of 60000, a start of 59 and an end of 80
                // give an end of 60000 and a start of 58000. The fields are then rewritten with
                // the clamped values. A parse failure is caught, and the fields keep what was
                // typed.
                val min = edDurationStart.text.toString().toDuration().coerceAtLeast(0)
                val max = edDurationEnd.text.toString().toDuration().coerceAtLeast(0)
                val newMin = (min * 1000L).coerceAtLeast(0L)
                val newMax = (max * 1000L).coerceAtLeast(0L).coerceAtMost(videoCutBar.maxProgress)
                // Keep the start at least 2 seconds before the end of the video and not after the end
                val validMin = newMin.coerceAtMost(videoCutBar.maxProgress - 2000).coerceAtMost(newMax)
                videoCutBar.setSelectedRange(validMin, newMax)
                onRangeChanging(validMin, newMax, false)
                checkOnRangeChanged(validMin, newMax)
                edDurationStart.clearFocus()
                edDurationEnd.clearFocus()
                root.context.hideKeyboard(edDurationStart)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkOnRangeChanged(minValue: Long, maxValue: Long) {
        // The clip range is applied on every call; only the cut button's state depends on whether
        // the range differs from the saved one.
        val isChanged = savedMinValue != minValue || savedMaxValue != maxValue
        videoPlayerHelper?.setClipRange(minValue, maxValue)
        binding?.apply {
            btnCut.setActive(isChanged)
        }
    }

    private fun saveCutVideo() {

        videoPlayerHelper?.let {
            // If the player has no clip bound yet, nothing is saved and the dialog stays open.
            val start = it.clipStartMs ?: return
            val end = it.clipEndMs ?: return
            savedMinValue = start
            savedMaxValue = end
            isForceKeyframe = binding?.cbForceKeyframe?.isChecked == true
            onCut(savedMinValue, savedMaxValue, isForceKeyframe)
            toggleLayoutCut(true)
            dismiss()
        }
    }

    /**
     * True shows the cut bar and cut controls; false shows the save layout and delete button.
     */
    private fun toggleLayoutCut(isCut: Boolean) {
        binding?.apply {
            videoCutBar.visibility = if (isCut) View.VISIBLE else View.GONE
            layoutSave.visibility = if (!isCut) View.VISIBLE else View.GONE
            btnDelete.visibility = if (!isCut) View.VISIBLE else View.GONE
            layoutCut.visibility = if (isCut) View.VISIBLE else View.GONE
        }
    }

    override fun onVideoError(error: String?) {
        binding?.apply {
            // The error reaches the user as a message and the spinner is hidden.
            pbLoading.beGone()
            root.context.showMessage(error.toString())
        }
    }

    override fun onVideoReadyToPlay() {
        binding?.apply {
            layoutControlPlayer.beVisible()
            videoPlayerHelper?.let {
                // A negative duration is treated as zero. On the first ready with nothing saved,
                // the saved end becomes the full duration, so an untouched full-length range does
                // not enable the cut button. The fields are then set to zero and the full duration
                // in seconds.
                val duration = it.getDuration().coerceAtLeast(0L)
                if (savedMinValue == 0L && savedMaxValue == 0L) {
                    savedMaxValue = duration
                }
                edDurationStart.isEnabled = true
                edDurationEnd.isEnabled = true
                edDurationStart.setText(0.toStringDuration())
                edDurationEnd.setText((duration / 1000).toInt().toStringDuration())
                sbDuration.setMax(duration.toInt())

                // The cut bar uses a frame captured from the player. If capture returns null, the
                // thumbnail is loaded on the IO dispatcher and set on the main thread, and a
                // failed load is dropped by runCatching.
                it.capturePlayerFrame(videoView) { bitmap ->
                    if (bitmap != null) {
                        this@apply.videoCutBar.setBitmap(bitmap)
                    } else {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            val thumbnail = runCatching {
                                getImageBitmapFromUrl(mediaResult.thumb)
                            }.getOrNull()
                            if (thumbnail != null) {
                                withContext(Dispatchers.Main) { videoCutBar.setBitmap(thumbnail) }
                            }
                        }
                    }
                }

                videoCutBar.setDuration(duration)
                pbLoading.beGone()
            }
        }
    }

    override fun onProgressChange(duration: Long, position: Long) {
        binding?.apply {
            videoCutBar.setProgress(position)
            sbDuration.setProgress(position.toInt())
            // The threshold applies at both ends. For example, with a duration of 10000, a
            // position of 9500 counts as the end, so next is disabled and dimmed, and a position
            // of 500 disables previous. The label shows position and duration in whole seconds.
            val isStart = position < START_THRESHOLD_MS
            val isEnd = position > duration - START_THRESHOLD_MS
            btnPrevious.setEnabled(!isStart)
            btnPrevious.setAlpha(if (isStart) 0.4f else 1f)
            btnNext.setEnabled(!isEnd)
            btnNext.setAlpha(if (isEnd) 0.4f else 1f)
            val mDuration = "${(position / 1000).toInt().toStringDuration()} / ${(duration / 1000).toInt().toStringDuration()}"
            tvProgressDuration.text = mDuration
        }
    }

    override fun onPlayingChange(isPlaying: Boolean) {
        binding?.apply {
            // The spinner clears once playback runs, or when next is disabled near the end.
            if (isPlaying || btnNext?.isEnabled == false) pbLoading.beGone()
            btnPlay.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        }
    }

    override fun onRangeChanging(minValue: Long, maxValue: Long, isInteract: Boolean) {
        binding?.apply {
            // The fields mirror the range truncated to whole seconds; for example, 65500 ms is
            // shown as 65 s.
            edDurationStart.setText((minValue / 1000).toInt().toStringDuration())
            edDurationEnd.setText((maxValue / 1000).toInt().toStringDuration())
        }
    }

    override fun onRangeStartTouch() {
        // Playback pauses while the cut bar is dragged and resumes on release.
        videoPlayerHelper?.pause()
    }

    override fun onRangeEndTouch() {
        videoPlayerHelper?.resume()
    }

    override fun onRangeChanged(minValue: Long, maxValue: Long, isInteract: Boolean) {
        // Only the settled range updates the clip and the cut button; onRangeChanging updates only
        // the text fields.
        checkOnRangeChanged(minValue, maxValue)
    }

    override fun LayoutDialogBottomCutVideoBinding.onShowListener() {
        cbForceKeyframe.isChecked = isForceKeyframe
        // A nonzero saved end means a range was saved earlier, so it is put back on the cut bar,
        // the player clip and the fields before the player is attached and started.
        if (savedMaxValue != 0L) {
            checkOnRangeChanged(savedMinValue, savedMaxValue)
            videoCutBar.setSelectedRange(savedMinValue, savedMaxValue)
            edDurationStart.setText((savedMinValue / 1000).toInt().toStringDuration())
            edDurationEnd.setText((savedMaxValue / 1000).toInt().toStringDuration())
        }
        videoPlayerHelper?.attachTo(videoView)
        playVideo()
    }

    override fun LayoutDialogBottomCutVideoBinding.onDismissListener() {
        // The player is released and the clip cleared on every dismiss, and the layout is reset so
        // the next show opens on the cut controls.
        videoPlayerHelper?.release()
        videoPlayerHelper?.clearClipRange()
        toggleLayoutCut(true)
    }

    override fun onClipEnded() {

    }

    companion object {
        private const val START_THRESHOLD_MS = 1000L
    }

}
