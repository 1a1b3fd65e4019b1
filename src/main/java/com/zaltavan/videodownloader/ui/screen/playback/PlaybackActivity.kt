/*
 * Plays a downloaded media file in a full-screen ExoPlayer view and connects its on-screen
 * controls, settings popups, subtitles, screen lock and picture-in-picture to PlaybackViewModel.
 * The view model decides what to play and how. The activity collects its media, option, lock and
 * button-state flows and applies each value to the player or layout, while user actions go back to
 * it as calls. Player callbacks drive the play and pause buttons, the loading indicator and a 200
 * ms coroutine loop that copies the position into the footer seek bar. The controller overlay
 * auto-hides through a main-looper Handler, and leaving by home, recents or user-leave hint tries
 * to enter picture-in-picture.
 */
package com.zaltavan.videodownloader.ui.screen.playback

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.playback.PlaybackAudio
import com.zaltavan.videodownloader.data.model.playback.PlaybackOption
import com.zaltavan.videodownloader.extension.currentOrientation
import com.zaltavan.videodownloader.extension.disableFor
import com.zaltavan.videodownloader.extension.hideSystemBars
import com.zaltavan.videodownloader.extension.isOreoPlus
import com.zaltavan.videodownloader.extension.isTiramisuPlus
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.onEnd
import com.zaltavan.videodownloader.extension.setActive
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.extension.showStatusBar
import com.zaltavan.videodownloader.receiver.HomeWatcherReceiver
import com.zaltavan.videodownloader.ui.dialog.ads.DialogWatchNative
import com.zaltavan.videodownloader.ui.popup.playback.PopupPlaybackOptions
import com.zaltavan.videodownloader.ui.popup.playback.PopupPlaybackSettings
import com.zaltavan.videodownloader.ui.popup.playback.PopupPlaybackSettingsListener
import com.zaltavan.videodownloader.databinding.ActivityPlaybackBinding
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.TimeUtils
import com.zaltavan.videodownloader.util.Utils
import com.zaltavan.videodownloader.util.VideoPlayerHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Implements the home-watcher listener so that home and recent-apps presses reported by the
 * registered receiver both lead to applyPipMode.
 */
@AndroidEntryPoint
class PlaybackActivity :
    Hilt_PlaybackActivity<ActivityPlaybackBinding>(ActivityPlaybackBinding::inflate),
    HomeWatcherReceiver.OnHomeWatcherListener {

    /**
     * Created lazily with this activity as its listener, and registered only on Oreo and later, in
     * onStart.
     */
    private val homeWatcherReceiver by lazy { HomeWatcherReceiver(this) }
    private val videoPlayerHelper by lazy { VideoPlayerHelper(this) }

    /**
     * Keeps the seek-bar polling coroutine so that it can be cancelled when playback stops or the
     * activity is destroyed.
     */
    private var updateProgressJob: Job? = null
    /**
     * Set only after a successful registration in onStart, so onDestroy unregisters only when a
     * registration happened. On pre-Oreo devices it stays false.
     */
    private var isReceiverRegistered = false
    private var lastMediaIdLoaded: Long? = null

    /**
     * A getter, not a stored player: each access calls getOrCreatePlayer on the lazily built
     * helper.
     */
    private val exoPlayer get() = videoPlayerHelper.getOrCreatePlayer()
    /**
     * Registered while the activity is constructed, as the activity result API requires. The
     * callback gets the picked document's Uri, or null on cancel, in which case nothing happens.
     */
    val openSubtitleLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            viewModel.onApplyFileSubtitles(it)

            // Only a resolver type of exactly text/vtt is loaded as WebVTT. Any other type,
            // including null or text/plain, is loaded as SubRip.
            val subtitleConfig = MediaItem.SubtitleConfiguration.Builder(it)
                .setMimeType(
                    if (contentResolver.getType(it) == MimeTypes.TEXT_VTT) MimeTypes.TEXT_VTT
                    else MimeTypes.APPLICATION_SUBRIP
                )
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build()

            // Replaces any earlier subtitle configuration with this single one and reloads the
            // item at the current position, so playback resumes where it was. With no current
            // item, only the view model learns of the file.
            exoPlayer.currentMediaItem?.let { currentItem ->
                val updatedMediaItem = currentItem.buildUpon()
                    .setSubtitleConfigurations(listOf(subtitleConfig))
                    .build()
                exoPlayer.setMediaItem(updatedMediaItem, exoPlayer.currentPosition)
                exoPlayer.prepare()
                exoPlayer.play()
            }
        }
    }
    internal val viewModel: PlaybackViewModel by viewModels()
    private val dialogWatchNative by lazy { DialogWatchNative() }

    /**
     * Polls five times a second while the player reports playing. The loop ends by itself once
     * isPlaying turns false, and onIsPlayingChanged starts a new one on the next play.
     */
    private fun startUpdateSeekbarProgress() {
        updateProgressJob = lifecycleScope.launch {
            while (isActive && exoPlayer.isPlaying) {
                updateSeekbarProgress()
                delay(200L)
            }
        }
    }

    private fun stopUpdateSeekbarProgress() {
        updateProgressJob?.cancel()
    }

    /**
     * Each show re-arms the auto-hide timer, so the overlay stays visible for another full
     * TIME_DELAY_HIDE_CONTROLLER after the latest call.
     */
    private fun showPlaybackController() = with(binding) {
        main.beVisible()
        showStatusBar()
        startHandlerHideController()
    }

    /**
     * The Handler is bound to the main looper so the hide runs on the UI thread. The single
     * Runnable instance lets removeCallbacks cancel exactly the pending hide.
     */
    private val handlerHideController by lazy { Handler(mainLooper) }
    private val runnableHideController = Runnable { hidePlaybackController() }

    /**
     * Removing before posting keeps at most one hide pending, so repeated calls restart the 3000
     * ms countdown instead of stacking hides.
     */
    private fun startHandlerHideController() {
        handlerHideController.apply {
            removeCallbacks(runnableHideController)
            postDelayed(runnableHideController, TIME_DELAY_HIDE_CONTROLLER)
        }
    }

    /**
     * The overlay and system bars are hidden only when the fade ends. The settings button is
     * disabled for the animation's duration so its popup cannot open from a fading overlay.
     */
    private fun hidePlaybackController() = with(binding) {
        val animation = AnimationUtils.loadAnimation(this@PlaybackActivity, R.anim.fade_out)
        animation.onEnd {
            main.beGone()
            hideSystemBars()
            stopHandlerHideController()
        }
        iFooter.btnSettings.disableFor(animation.duration)
        main.startAnimation(animation)
    }

    private fun stopHandlerHideController() {
        handlerHideController.removeCallbacks(runnableHideController)
    }

    override fun observeViewModels() {
        // Null emissions are ignored. If downloadPath is empty, the id and title still update, but
        // the return leaves the player untouched.
        observeWithLifeCycle(viewModel.mediaDownloadHistory) { media ->
            media?.let {
                lastMediaIdLoaded = media.id
                binding.iHeader.tvTitle.text = media.title
                val path = media.downloadPath.firstOrNull() ?: return@observeWithLifeCycle
                val metaData = MediaItem.Builder()
                    .setUri(Uri.fromFile(File(path)))
                    .build()

                // Stopping and clearing first drops the previous item before the new file is set.
                // playWhenReady starts playback as soon as preparation completes.
                exoPlayer.apply {
                    stop()
                    clearMediaItems()
                    setMediaItem(metaData)
                    prepare()
                    playWhenReady = true
                }
            }
        }

        // Only ShowPopupSettings is handled, and each emission builds a new popup anchored above
        // the settings button.
        observeWithLifeCycle(viewModel.uiState) { uiState ->
            when (uiState) {
                is PlaybackViewModel.UiState.ShowPopupSettings -> {
                    with(binding) {
                        PopupPlaybackSettings(
                            context = this@PlaybackActivity,
                            state = uiState.state,
                            listener = object : PopupPlaybackSettingsListener {
                                override fun onShowPopupOptions(options: List<PlaybackOption>) {
                                    // The options popup shares the settings state and passes the
                                    // chosen option to the view model. The result comes back
                                    // through optionState, which is applied in the collector
                                    // below.
                                    PopupPlaybackOptions(
                                        context = this@PlaybackActivity,
                                        state = uiState.state,
                                        items = options,
                                        onSelectOption = {
                                            viewModel.onChangeOption(it)
                                        }
                                    ).show(anchor = iFooter.btnSettings, yOff = 10)
                                }

                                override fun onSubtitles() {
                                    // The MIME filter limits the system picker; the picked file is
                                    // handled in openSubtitleLauncher's callback.
                                    openSubtitleLauncher.launch(
                                        arrayOf(
                                            MimeTypes.APPLICATION_SUBRIP,
                                            MimeTypes.TEXT_VTT,
                                            "text/plain"
                                        )
                                    )
                                }

                                override fun onLockScreen() {
                                    viewModel.toggleLockScreen()
                                }

                                override fun onApplyPipMode() {
                                    applyPipMode()
                                }

                            }
                        ).show(anchor = iFooter.btnSettings, yOff = 30)
                    }
                }
            }
        }

        // Audio is switched by volume, not by track selection: PlaybackAudio.TRACK gives full
        // volume 1.0 and any other value mutes to 0.0. Resize mode depends on orientation, so
        // changeOrientation recomputes it too.
        observeWithLifeCycle(viewModel.optionState) { option ->
            with(exoPlayer) {
                setPlaybackSpeed(option.speedOption.speed)
                volume = if (option.audioOption == PlaybackAudio.TRACK) 1.0f else 0.0f
            }

            with(binding.playerView) {
                resizeMode = option.displayOption.getResizeMode(currentOrientation())
            }
        }

        // Locking shows the lock overlay and hides the controller. Unlocking only removes the lock
        // overlay and leaves the controller hidden until the next tap.
        observeWithLifeCycle(viewModel.isLocked) { isEnable ->
            with(binding.iLocked.root) {
                visibility = if (isEnable) View.VISIBLE else View.GONE
            }

            if (isEnable) {
                hidePlaybackController()
            }
        }

        observeWithLifeCycle(viewModel.isButtonPreviousActive) { isActive ->
            with(binding.iCenterControl) { btnPrevious.setActive(isActive) }
        }

        observeWithLifeCycle(viewModel.isButtonNextActive) { isActive ->
            with(binding.iCenterControl) { btnNext.setActive(isActive) }
        }
    }

    /**
     * The player is attached to the view before the controller is shown, so the first show also
     * arms the auto-hide timer.
     */
    override fun initView() {
        initPlayerView()
        // update hidden status bar - nav bar
        showPlaybackController()
    }

    private fun initPlayerView() = with(binding) {
        playerView.player = exoPlayer
    }

    /**
     * Toggles on the current configuration: landscape requests portrait, and portrait or an
     * undefined orientation requests landscape. The resize mode is then recomputed from the latest
     * display option.
     */
    private fun changeOrientation(screenOrientation: Int) {
        val newOrientation = if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        requestedOrientation = newOrientation
        binding.playerView.resizeMode = viewModel
            .optionState
            .value
            .displayOption
            .getResizeMode(currentOrientation())
    }

    /**
     * Player listener and view click handlers are installed once here, each by its own helper.
     */
    override fun handleEvent() {
        handlePlayerEvents()
        handleLayoutHeaderEvents()
        handleLayoutControllerEvents()
        handleLayoutFooterEvents()
        handleEventUnlockScreen()
    }

    private fun handleLayoutHeaderEvents() = with(binding) {
        iHeader.btnBack.setOnSingleClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun handleLayoutControllerEvents() = with(binding) {
        iCenterControl.btnPlay.setOnSingleClickListener {
            exoPlayer.play()
        }
        iCenterControl.btnPause.setOnSingleClickListener {
            exoPlayer.pause()
        }
        // Rewind and forward use plain click listeners, so every rapid tap jumps again. Backward
        // clamps at zero: from 4 000 ms it seeks to 0, not -6 000.
        iCenterControl.btnRewindBack.setOnClickListener {
            exoPlayer.run { seekTo((currentPosition - 10 * 1000).coerceAtLeast(0)) }
        }
        // Forward clamps at duration: at 95 000 ms of a 100 000 ms file it seeks to 100 000, not
        // 105 000.
        iCenterControl.btnRewindForward.setOnClickListener {
            exoPlayer.run {
                seekTo((currentPosition + 10 * 1000).coerceAtMost(duration))
            }
        }

        iCenterControl.btnPrevious.setOnSingleClickListener {
            viewModel.previousMedia()
        }
        iCenterControl.btnNext.setOnSingleClickListener {
            viewModel.nextMedia()
        }
    }

    private fun handleLayoutFooterEvents() = with(binding) {
        iFooter.apply {
            btnSettings.setOnClickListener { viewModel.onShowPopupSettings() }
            sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Runs for user drags and also for programmatic updates from
                // updateSeekbarProgress, so the label follows both. Progress is in milliseconds,
                // matching seekTo.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Cập nhật TextView để hiển thị thời gian hiện tại
                    iFooter.tvPlaybackTime.text =
                        getString(
                            R.string.txt_format_time,
                            TimeUtils.formatDuration(progress.toLong()),
                            TimeUtils.formatDuration(exoPlayer.duration)
                        )
                }

                // Pausing makes onIsPlayingChanged stop the polling loop, so it cannot move the
                // thumb under the finger. Cancelling the hide timer keeps the overlay up while
                // dragging.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    exoPlayer.pause()
                    stopHandlerHideController()
                }

                // Seeks to the thumb position, with 0 when the seek bar is null, resumes play and
                // re-arms the overlay hide timer.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    exoPlayer.apply {
                        seekTo((seekBar?.progress ?: 0).toLong())
                        play()
                    }
                    startHandlerHideController()
                }
            })
            btnOrientation.setOnSingleClickListener {
                changeOrientation(resources.configuration.orientation)
            }
        }
    }

    /**
     * Unlocking needs a long press on the lock overlay. Returning true consumes the event so no
     * click follows it.
     */
    private fun handleEventUnlockScreen() = binding.iLocked.root.setOnLongClickListener {
        viewModel.toggleLockScreen()
        showUnlockedMessage()
        true
    }

    /**
     * The unlocked banner stays for TIME_DELAY_HIDE_MSG_UNLOCKED, 1000 ms, and is then hidden
     * through Utils.delayFunction.
     */
    private fun showUnlockedMessage() = with(binding) {
        iUnlocked.root.beVisible()
        Utils.delayFunction(scheduledDuration = TIME_DELAY_HIDE_MSG_UNLOCKED) {
            iUnlocked.root.beGone()
        }
    }

    private fun handlePlayerEvents() = with(binding) {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {}

                    // Seeking is disabled while buffering. STATE_READY enables it again and syncs
                    // the bar once, since polling runs only while playing.
                    Player.STATE_BUFFERING -> {
                        iFooter.sbProgress.isEnabled = false
                    }

                    Player.STATE_READY -> {
                        with(iFooter) {
                            sbProgress.isEnabled = true
                            updateSeekbarProgress()
                        }
                    }

                    // When Constants.appConfigOption equals 3, the native dialog is shown and the
                    // activity stays. Any other value leaves through the back dispatcher.
                    Player.STATE_ENDED -> {
                        if (Constants.appConfigOption == 3) {
                            dialogWatchNative.show(this@PlaybackActivity)
                        } else {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }

            // Shows the error text and resets the seek bar and time label to zero.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                showMessage(error.message.toString())
                with(iFooter) {
                    sbProgress.progress = 0
                    tvPlaybackTime.text =
                        getString(R.string.txt_format_time, "00:00", "00:00")
                    sbProgress.progress = 0
                }
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                loading.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

            // Play and pause buttons mirror each other. Polling starts when playback starts and
            // stops when it stops.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                with(iCenterControl) {
                    btnPlay.visibility = if (isPlaying) View.GONE else View.VISIBLE
                    btnPause.visibility = if (isPlaying) View.VISIBLE else View.GONE
                }
                when {
                    isPlaying -> startUpdateSeekbarProgress()
                    else -> stopUpdateSeekbarProgress()
                }
            }

            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)

                // hasAudio is true only when at least one audio track group is supported by the
                // player. A file whose audio is unsupported counts as silent.
                val hasAudio = tracks.groups.any { group ->
                    group.type == C.TRACK_TYPE_AUDIO && group.isSupported
                }

                viewModel.onTracksChanged(hasAudio)
            }
        })

        // Tapping the video toggles the overlay by its current visibility.
        playerView.setOnSingleClickListener {
            when {
                main.visibility == View.VISIBLE -> hidePlaybackController()
                else -> showPlaybackController()
            }
        }
    }

    /**
     * Values are milliseconds truncated to Int. max is reassigned on each call so the bar follows
     * the current duration; for example, 30 000 of 120 000 ms puts the thumb at one quarter.
     */
    private fun updateSeekbarProgress() {
        with(binding.iFooter.sbProgress) {
            max = exoPlayer.duration.toInt()
            progress = exoPlayer.currentPosition.toInt()
            secondaryProgress = exoPlayer.bufferedPosition.toInt()
        }
    }

    override fun onStart() {
        super.onStart()
        // Home trigger
        if (isOreoPlus()) {
            // Listens for ACTION_CLOSE_SYSTEM_DIALOGS. Tiramisu and later require an explicit
            // export flag, and older versions pass 0.
            IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).apply {
                registerReceiver(homeWatcherReceiver, this, if (isTiramisuPlus()) RECEIVER_EXPORTED else 0)
                isReceiverRegistered = true
            }
        }
    }

    /**
     * Releases the player, stops polling and hides the controller. The receiver is unregistered
     * only if onStart registered it.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(exoPlayer) {
            release()
        }
        stopUpdateSeekbarProgress()
        hidePlaybackController()
        if (isReceiverRegistered) {
            unregisterReceiver(homeWatcherReceiver)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes handled here only move the lock and unlock banners.
        updateStateLayoutLocks(newConfig.orientation)
    }

    /**
     * Landscape centres both banners. Other orientations pin them to the bottom and centre them
     * horizontally. Reassigning layoutParams triggers a relayout.
     */
    private fun updateStateLayoutLocks(orientation: Int) {
        listOf(binding.iLocked.llContent, binding.iUnlocked.llContent).forEach {
            with(it.layoutParams as FrameLayout.LayoutParams) {
                gravity = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Gravity.CENTER else Gravity.BOTTOM or Gravity.CENTER
                it.layoutParams = this
            }
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        // A PiP change that finds the lifecycle in CREATED, which means the activity is stopped,
        // finishes and removes the task. This runs before the super call.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finishAndRemoveTask()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    private fun applyPipMode() {
        // Returns early on devices without the picture-in-picture feature.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE).not()) return

        // An IllegalStateException from entering PiP is caught and printed, and the controller is
        // hidden in either case.
        try {
            if (isOreoPlus()) {
                val params = PictureInPictureParams.Builder().build()
                enterPictureInPictureMode(params)
            } else {
                @Suppress("DEPRECATION") enterPictureInPictureMode()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        hidePlaybackController()
    }

    /**
     * The auto-hide timer runs only while the window has focus, so a popup or dialog taking focus
     * keeps the overlay visible.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        when {
            hasFocus -> startHandlerHideController()
            else -> stopHandlerHideController()
        }
    }

    /**
     * Home and recent-apps presses both try picture-in-picture.
     */
    override fun onHomePressed() {
        applyPipMode()
    }

    override fun onRecentAppsPressed() {
        applyPipMode()
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the activity is paused but still on screen, so playback continues.
        // Otherwise pausing the activity pauses the player.
        if (isInPictureInPictureMode.not()) {
            exoPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts playback, including returns from picture-in-picture or a dialog.
        exoPlayer.play()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving through a user-initiated navigation also tries picture-in-picture.
        applyPipMode()
    }

    @Suppress("KotlinConstantConditions")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the MediaDownloadHistory parcelable under this key. If it is absent, the intent is
        // ignored. If present, the view model receives it, and it reaches the player through the
        // mediaDownloadHistory collector.
        val mediaDownloadHistory = IntentCompat.getParcelableExtra(
            intent,
            "MEDIA_DOWNLOAD_HISTORY",
            MediaDownloadHistory::class.java
        )

        mediaDownloadHistory?.let { viewModel.updateNewMedia(mediaDownloadHistory) }
    }
}

/**
 * Auto-hide delay for the controller overlay, in milliseconds, counted from the last show, seek or
 * focus gain.
 */
private const val TIME_DELAY_HIDE_CONTROLLER = 3000L

private const val TIME_DELAY_HIDE_MSG_UNLOCKED = 1000L
