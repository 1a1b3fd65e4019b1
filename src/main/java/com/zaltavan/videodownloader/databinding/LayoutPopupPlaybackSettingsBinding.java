/*
 * Binds the playback settings popup. inflate inflates R.layout.layout_popup_playback_settings and
 * passes the root to bind. bind resolves six LinearLayout rows (audio, display, lock screen,
 * picture-in-picture, speed, subtitles) and four MarqueeTextView titles, then builds the binding
 * around the NestedScrollView root. Only the audio, display, speed and subtitles rows have a title
 * field; lock screen and pip expose just their row. Every field is final and checked for null, so
 * callers can read the fields directly once bind returns.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.textview.MarqueeTextView;

public final class LayoutPopupPlaybackSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAudio;

  @NonNull
  public final LinearLayout btnDisplay;

  @NonNull
  public final LinearLayout btnLockScreen;

  @NonNull
  public final LinearLayout btnPip;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final LinearLayout btnSubtitles;

  @NonNull
  public final MarqueeTextView tvAudioTitle;

  @NonNull
  public final MarqueeTextView tvDisplayTitle;

  @NonNull
  public final MarqueeTextView tvSpeedTitle;

  @NonNull
  public final MarqueeTextView tvSubtitlesTitle;

  /**
   * Reached only from bind, after all ten views have been found, so no argument is null here.
   */
  private LayoutPopupPlaybackSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnAudio, @NonNull LinearLayout btnDisplay,
      @NonNull LinearLayout btnLockScreen, @NonNull LinearLayout btnPip,
      @NonNull LinearLayout btnSpeed, @NonNull LinearLayout btnSubtitles,
      @NonNull MarqueeTextView tvAudioTitle, @NonNull MarqueeTextView tvDisplayTitle,
      @NonNull MarqueeTextView tvSpeedTitle, @NonNull MarqueeTextView tvSubtitlesTitle) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnDisplay = btnDisplay;
    this.btnLockScreen = btnLockScreen;
    this.btnPip = btnPip;
    this.btnSpeed = btnSpeed;
    this.btnSubtitles = btnSubtitles;
    this.tvAudioTitle = tvAudioTitle;
    this.tvDisplayTitle = tvDisplayTitle;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvSubtitlesTitle = tvSubtitlesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupPlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the manual addView below keeps the value handed to bind
    // equal to the layout root even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_playback_settings, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPlaybackSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // All six row containers are resolved before any title. A layout missing both btnPip and
      // tvSpeedTitle therefore reports btnPip.
      id = R.id.btnAudio;
      LinearLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      LinearLayout btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnLockScreen;
      LinearLayout btnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
        break missingId;
      }

      id = R.id.btnPip;
      LinearLayout btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      LinearLayout btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btnSubtitles;
      LinearLayout btnSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitles == null) {
        break missingId;
      }

      // The titles are looked up across the whole root, not inside their rows, so each id only has
      // to be unique in the layout.
      id = R.id.tvAudioTitle;
      MarqueeTextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvDisplayTitle;
      MarqueeTextView tvDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      MarqueeTextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitlesTitle;
      MarqueeTextView tvSubtitlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlesTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type throws a
      // ClassCastException here, even when all ten children were found.
      return new LayoutPopupPlaybackSettingsBinding((NestedScrollView) rootView, btnAudio,
          btnDisplay, btnLockScreen, btnPip, btnSpeed, btnSubtitles, tvAudioTitle, tvDisplayTitle,
          tvSpeedTitle, tvSubtitlesTitle);
    }
    // id still holds the lookup that failed, so the exception names that view, for example a
    // message ending in id/tvSubtitlesTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
