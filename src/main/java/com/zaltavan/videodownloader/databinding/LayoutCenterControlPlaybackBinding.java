/*
 * Gives typed access to the center playback control strip, a LinearLayout root holding six
 * FrameLayout buttons for previous, rewind back, play, pause, rewind forward and next. inflate
 * builds the view tree and passes it to bind. bind finds all six and constructs the binding only
 * when none is missing, otherwise it throws with the missing id's resource name.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutCenterControlPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six buttons are FrameLayout containers, so the view under each id must be a FrameLayout
   * for bind's assignment to succeed.
   */
  @NonNull
  public final FrameLayout btnNext;

  /**
   * btnPause and btnPlay are separate views; the binding holds both and changes neither one's
   * visibility.
   */
  @NonNull
  public final FrameLayout btnPause;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final FrameLayout btnPrevious;

  @NonNull
  public final FrameLayout btnRewindBack;

  @NonNull
  public final FrameLayout btnRewindForward;

  private LayoutCenterControlPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnNext, @NonNull FrameLayout btnPause, @NonNull FrameLayout btnPlay,
      @NonNull FrameLayout btnPrevious, @NonNull FrameLayout btnRewindBack,
      @NonNull FrameLayout btnRewindForward) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnRewindBack = btnRewindBack;
    this.btnRewindForward = btnRewindForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterControlPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterControlPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below does the attaching, so the root is
    // returned in both cases. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_center_control_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterControlPlaybackBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Lookups run next, pause, play, previous, rewind back, rewind forward; if btnPlay is the
    // first missing one, id ends as R.id.btnPlay and the last three are never searched.
    missingId: {
      id = R.id.btnNext;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPause;
      FrameLayout btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      FrameLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnRewindBack;
      FrameLayout btnRewindBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindBack == null) {
        break missingId;
      }

      id = R.id.btnRewindForward;
      FrameLayout btnRewindForward = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindForward == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new LayoutCenterControlPlaybackBinding((LinearLayout) rootView, btnNext, btnPause,
          btnPlay, btnPrevious, btnRewindBack, btnRewindForward);
    }
    // The message carries the full resource name of the id, so a layout missing btnRewindBack
    // reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
