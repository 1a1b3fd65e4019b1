/*
 * Wraps one lazily built ExoPlayer that plays a remote URL, a merged video and audio pair, or a
 * local URI into a PlayerView, with an optional clip window in milliseconds. The player listener
 * drives everything after loading. The first READY after each load request reports readiness
 * through the onWait flag. Changes to isPlaying start or stop a 200 ms progress loop on the main
 * looper, and position discontinuities enforce the clip bounds. Calling release drops the player,
 * and the next play call builds a fresh one.
 */
package com.zaltavan.videodownloader.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.zaltavan.videodownloader.extension.logD

class VideoPlayerHelper(
    private val context: Context,
    private val listener: VideoPlayerListener? = null
) {

    private var player: ExoPlayer? = null
    /**
     * Remembered so that later play calls without a view reuse it, and so that release can detach
     * it.
     */
    private var attachedView: PlayerView? = null

    /**
     * Cached on each READY state and used as the upper bound in seekForward. Before the first
     * READY it is 0, so seekForward clamps to 0.
     */
    private var duration: Long = 0L
    /**
     * This is an estimate advanced by the progress loop, not a live reading; the currentPosition()
     * method reads the player.
     */
    private var currentPosition: Long = 0L
    /**
     * Set by play and playWithUri, and cleared on the first READY, on a player error or on a
     * thrown exception. This keeps onVideoReadyToPlay to once per load rather than after every
     * rebuffer.
     */
    private var onWait = false
    private val handler = Handler(Looper.getMainLooper())

    private fun startProgress() {
        // Cancels any pending tick first, so two loops never run at once.
        stopProgress()
        currentPosition = currentPosition()
        handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS)
    }

    private fun stopProgress() {
        handler.removeCallbacks(progressRunnable)
    }

    private val progressRunnable = object : Runnable {
        override fun run() {
            // When playback has stopped the runnable does not repost, so the loop ends until
            // onIsPlayingChanged starts it again.
            if (isPlaying()) {
                val start = clipStartMs
                val end = clipEndMs

                // If outside clip bounds, snap to clip start and keep looping within range
                if (start != null && end != null && (currentPosition < start || currentPosition > end)) {
                    // This only applies when both bounds are set. For example, with a clip of
                    // 5000..8000 and an estimate of 8100, it seeks to 5000 and reports 5000.
                    currentPosition = start
                    seekTo(start)
                    listener?.onProgressChange(duration, start)
                } else {
                    // The position is estimated by adding one tick per run instead of reading the
                    // player. It is resynced from the player in startProgress and on each position
                    // discontinuity, so clip checks here can drift only between those.
                    currentPosition += PROGRESS_INTERVAL_MS

                    listener?.onProgressChange(duration, this@VideoPlayerHelper.currentPosition)
                }
                logD { "progressRunnable : $currentPosition $clipStartMs $clipEndMs" }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    /**
     * Only onVideoError and onVideoReadyToPlay must be implemented. onClipEnded fires both on
     * STATE_ENDED and when a discontinuity lands past clipEndMs.
     */
    interface VideoPlayerListener {
        fun onVideoError(error: String?)
        fun onVideoReadyToPlay()
        fun onPlayingChange(isPlaying: Boolean) {}
        fun onProgressChange(duration: Long, position: Long) {}
        fun onClipEnded() {}
    }

    // Clip range (ms) for playback slicing
    var clipStartMs: Long? = null
    /**
     * Both bounds are public vars, so assigning them directly skips the checks in setClipRange.
     */
    var clipEndMs: Long? = null

    /**
     * Returns the existing player, or builds one and registers playerListener on it exactly once
     * per build.
     */
    fun getOrCreatePlayer(): ExoPlayer {
        if (player != null) return player!!
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        // Keeps 3 minutes of back buffer from a keyframe. Buffers between 5000 and 50000 ms
        // (max(50000, 5000) is 50000), and needs 2500 ms to start and 5000 ms after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBackBuffer(3 * 60_000, true)
            .setBufferDurationsMs(
                MINIMUM_BUFFER_DURATION,
                kotlin.math.max(50_000, 5_000), // Minimum Max Buffer
                2_500,
                MINIMUM_BUFFER_DURATION
            )
            .build()

        // Decoder fallback is on, and extension renderers are preferred over platform ones when
        // present.
        val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(EXTENSION_RENDERER_MODE_PREFER)

        val trackSelector = DefaultTrackSelector(context)

        // Passing false means the player does not request or react to audio focus itself.
        player = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory)
            .setUsePlatformDiagnostics(false)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setAudioAttributes(audioAttributes, /* handleAudioFocus = */ false)
            .build()
            .apply {
                skipSilenceEnabled = false
                playbackParameters = PlaybackParameters(1.0f)
                addListener(playerListener)
            }

        return player!!
    }

    fun attachTo(playerView: PlayerView) {
        attachedView = playerView
        // If no player has been built yet this sets null, but the view is kept, so the next play
        // call binds it.
        playerView.player = player
    }

    // Set clip window in milliseconds; pass null to clear individual bounds
    fun setClipRange(startMs: Long? = null, endMs: Long? = null) {
        // The end is checked against the raw startMs. For example, (-500, 3000) gives a range of
        // 0..3000, while (4000, 3000) keeps start 4000 and drops the end.
        clipStartMs = startMs?.coerceAtLeast(0)
        clipEndMs = endMs?.takeIf { it > 0L && (startMs == null || it > startMs) }
    }

    fun clearClipRange() {
        clipStartMs = null
        clipEndMs = null
    }

    /**
     * Separate video and audio sources are merged only when both are given. Otherwise the URL is
     * loaded through getMediaSource, and a single lone source is ignored.
     */
    fun play(
        videoUrl: String,
        videoSource: MediaSource? = null,
        audioSource: MediaSource? = null,
        playerView: PlayerView? = null,
        loop: Boolean = true,
        playWhenReady: Boolean = true
    ) {
        onWait = true
        val player = getOrCreatePlayer()
        val view = playerView ?: attachedView
        if (view != null) {
            attachedView = view
            view.player = player
        }
        // Repeat mode and playWhenReady persist across the stop and clear below.
        player.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        player.playWhenReady = playWhenReady
        try {
            // Drops the previous item so the new source prepares from scratch.
            player.stop()
            player.clearMediaItems()
            val mediaSource = if (audioSource != null && videoSource != null) {
                MergingMediaSource(videoSource, audioSource)
            } else {
                getMediaSource(videoUrl)
            }
            player.setMediaSource(mediaSource)
            player.prepare()
            player.play()
            // Seeking produces a position discontinuity, whose handler then checks the clip
            // bounds.
            seekTo(10L)
        } catch (e: Exception) {
            // Clears the flag so a later READY is not reported for a load that failed here.
            onWait = false
            listener?.onVideoError(e.message)
        }
    }

    /**
     * Uses the player's own DefaultDataSource-based factory, leaves the repeat mode unchanged, and
     * starts through playWhenReady once prepared rather than calling play.
     */
    fun playWithUri(uri: Uri, playerView: PlayerView? = null) {
        onWait = true
        val player = getOrCreatePlayer()
        val view = playerView ?: attachedView
        if (view != null) {
            attachedView = view
            view.player = player
        }
        try {
            player.stop()
            player.clearMediaItems()
            player.setMediaItem(MediaItem.fromUri(uri))
            player.playWhenReady = true
            player.prepare()
        } catch (e: Exception) {
            onWait = false
            listener?.onVideoError(e.message)
        }
    }

    /**
     * Builds a new HTTP factory on each call, with 15 s connect and read timeouts and redirects
     * allowed between http and https. Wrapping it in DefaultDataSource keeps non-HTTP schemes
     * working.
     */
    fun getMediaSource(url: String): MediaSource {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent("MyApp/ExoPlayer")
            .setConnectTimeoutMs(15000)
            .setReadTimeoutMs(15000)
            .setAllowCrossProtocolRedirects(true)

        val factory = DefaultMediaSourceFactory(
            DefaultDataSource.Factory(context, dataSourceFactory)
        )

        val mediaItem = MediaItem.fromUri(url)

        return factory.createMediaSource(mediaItem)
    }

    /**
     * A TextureView answers synchronously. A SurfaceView is copied asynchronously through
     * PixelCopy, with the callback on the main looper. Any other view, or a size of zero, yields
     * null.
     */
    fun capturePlayerFrame(playerView: PlayerView, onResult: (Bitmap?) -> Unit) {
        val videoSurface = playerView.videoSurfaceView
        if (videoSurface is TextureView) {
            onResult(videoSurface.bitmap)
        } else if (videoSurface is SurfaceView) {
            // Falls back to the PlayerView's size when the surface has not been measured yet.
            val width = if (videoSurface.width > 0) videoSurface.width else playerView.width
            val height = if (videoSurface.height > 0) videoSurface.height else playerView.height
            if (width > 0 && height > 0) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                try {
                    PixelCopy.request(
                        videoSurface,
                        bitmap,
                        { result ->
                            if (result == PixelCopy.SUCCESS) {
                                onResult(bitmap)
                            } else {
                                onResult(null)
                            }
                        },
                        Handler(Looper.getMainLooper())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(null)
                }
            } else {
                onResult(null)
            }
        } else {
            onResult(null)
        }
    }

    fun pause() {
        // Only toggles playWhenReady; the resulting isPlaying change starts or stops the progress
        // loop through playerListener.
        player?.playWhenReady = false
    }

    fun resume() {
        player?.playWhenReady = true
    }

    fun stop() {
        // Keeps the player and its listener, so the helper can be reused without rebuilding.
        player?.stop()
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun seekForward() {
        val currentPos = currentPosition()
        // For example, at 55000 with a duration of 60000 the target is 60000. The listener is told
        // before the seek is issued.
        val newPos = (currentPos + 10_000L).coerceAtMost(duration)
        listener?.onProgressChange(duration, position = newPos)
        seekTo(newPos)
    }

    fun seekBack() {
        val currentPos = currentPosition()
        // For example, at 4000 the target is clamped to 0.
        val newPos = (currentPos - 10_000L).coerceAtLeast(0L)
        listener?.onProgressChange(duration, position = newPos)
        seekTo(newPos)
    }

    fun toggleVolume(isMute: Boolean) {
        player?.volume = if (isMute) 0f else 1f
    }

    /**
     * This reflects the player's raw value, which can be C.TIME_UNSET while the duration is
     * unknown.
     */
    fun getDuration(): Long = player?.duration ?: 0L
    fun currentPosition(): Long = player?.currentPosition ?: 0L
    fun isPlaying(): Boolean = player?.isPlaying ?: false

    /**
     * The listener is removed before release so no callbacks arrive during teardown. The clip
     * range and the VideoPlayerListener survive.
     */
    fun release() {
        attachedView?.player = null
        attachedView = null
        stopProgress()
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }


    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when(playbackState) {
                Player.STATE_READY -> {
                    duration = getDuration()
                    // If user set a clip start, move there once we are ready
                    val start = clipStartMs
                    // Only moves forward to the start; the end bound is handled in
                    // onPositionDiscontinuity.
                    if (start != null && currentPosition() < start) {
                        seekTo(start)
                    }
                    if (onWait) {
                        onWait = false
                        listener?.onVideoReadyToPlay()
                    }
                }
                // With REPEAT_MODE_ALL a single item loops, so this is reached only when loop was
                // false.
                Player.STATE_ENDED -> {
                    listener?.onClipEnded()
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            listener?.onPlayingChange(isPlaying)
            // Starting the loop resyncs the estimate from the player.
            if (isPlaying) startProgress() else stopProgress()
            logD { "onIsPlayingChanged : $isPlaying" }
        }

        override fun onPlayerError(error: PlaybackException) {
            onWait = false
            listener?.onVideoError(error.message)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Also sync start when user seeks
            val start = clipStartMs
            val end = clipEndMs
            Log.d("VideoPlayerHelper", "onPositionDiscontinuity: $oldPosition $newPosition")
            val pos = currentPosition()
            // Resyncs the estimate after every discontinuity, including loop wraps and this
            // class's own seeks.
            currentPosition = pos
            if (start != null && pos < start) {
                seekTo(start)
            }
            // For example, with a clip of 2000..6000, a seek to 7000 moves back to 6000, pauses
            // and reports the clip as ended. The follow-up discontinuity at 6000 is then inside
            // the bounds.
            if (end != null && pos > end) {
                seekTo(end)
                player?.setPlayWhenReady(false)
                listener?.onClipEnded()
            }
        }
    }

    companion object {
        /**
         * This is the tick spacing of the progress loop and also the amount each tick adds to the
         * estimate.
         */
        private const val PROGRESS_INTERVAL_MS = 200L
        /**
         * Used as both the minimum buffer and the buffer needed after a rebuffer.
         */
        private const val MINIMUM_BUFFER_DURATION = 1000 * 5
    }
}
