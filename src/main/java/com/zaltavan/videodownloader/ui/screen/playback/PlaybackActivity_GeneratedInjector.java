/*
 * Declares the single call that fills a PlaybackActivity's injected members.
 */
package com.zaltavan.videodownloader.ui.screen.playback;

public interface PlaybackActivity_GeneratedInjector {
  void injectPlaybackActivity(PlaybackActivity playbackActivity);
}
