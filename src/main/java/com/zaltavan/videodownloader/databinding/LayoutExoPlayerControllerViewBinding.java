/*
 * Binds the player controller layout, rooted in a ConstraintLayout, to eleven typed child views:
 * position and duration texts, rewind and fast-forward buttons, previous, next and play-pause
 * buttons, a DefaultTimeBar, a settings image and the bottom containers. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or call bind directly on a
 * root inflated elsewhere. bind resolves the views in a fixed order and stops at the first one
 * that is absent, so a binding exists only when all eleven were found. Every field is final and
 * set once in the private constructor.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutExoPlayerControllerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout exoBottomBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final Button exoFfwdWithAmount;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as the media3 DefaultTimeBar, so the view under exo_progress must be that class or a
   * subclass. The generic lookup result is assigned to this type, so a different class fails with
   * a ClassCastException inside bind instead of producing a binding.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final Button exoRewWithAmount;

  @NonNull
  public final AppCompatImageView exoSettings;

  @NonNull
  public final LinearLayout llBottom;

  private LayoutExoPlayerControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull Button exoFfwdWithAmount, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull DefaultTimeBar exoProgress,
      @NonNull Button exoRewWithAmount, @NonNull AppCompatImageView exoSettings,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRewWithAmount = exoRewWithAmount;
    this.exoSettings = exoSettings;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than the
    // parent, which bind needs. Attaching is done by hand afterwards, and that step calls addView
    // on parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exo_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlayerControllerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Seven of the ids come from androidx.media3.ui.R: exo_bottom_bar, exo_duration, exo_next,
      // exo_play_pause, exo_position, exo_prev and exo_progress. The other four,
      // exo_ffwd_with_amount, exo_rew_with_amount, exo_settings and llBottom, come from the app's
      // own R. A layout edit that drops or renames any of them makes bind throw.
      id = androidx.media3.ui.R.id.exo_bottom_bar;
      ConstraintLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd_with_amount;
      Button exoFfwdWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdWithAmount == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew_with_amount;
      Button exoRewWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoRewWithAmount == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      AppCompatImageView exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null. The root itself is
      // cast to ConstraintLayout, so binding a root of another type throws a ClassCastException.
      return new LayoutExoPlayerControllerViewBinding((ConstraintLayout) rootView, exoBottomBar,
          exoDuration, exoFfwdWithAmount, exoNext, exoPlayPause, exoPosition, exoPrev, exoProgress,
          exoRewWithAmount, exoSettings, llBottom);
    }
    // id still holds the last value assigned before the break, which is the first missing view.
    // For example, if exo_prev is absent, the five earlier lookups succeed, id is left at
    // exo_prev, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
