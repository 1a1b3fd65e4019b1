/*
 * Binds the playback footer layout, rooted in a ConstraintLayout, to its orientation and settings
 * image buttons, the bottom LinearLayout, a seek bar and a playback-time text. inflate produces
 * the root view and defers to bind, which finds the five children in declaration order. bind then
 * either returns a binding holding all of them or throws naming the first id it could not find.
 * The public view fields are final and are set only by the private constructor, so a binding
 * always refers to the view tree it was built from.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutFooterPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOrientation;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvPlaybackTime;

  private LayoutFooterPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnOrientation, @NonNull AppCompatImageView btnSettings,
      @NonNull LinearLayout llBottom, @NonNull AppCompatSeekBar sbProgress,
      @NonNull TextView tvPlaybackTime) {
    this.rootView = rootView;
    this.btnOrientation = btnOrientation;
    this.btnSettings = btnSettings;
    this.llBottom = llBottom;
    this.sbProgress = sbProgress;
    this.tvPlaybackTime = tvPlaybackTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the footer's ConstraintLayout and not the
    // parent. The parent only contributes layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_footer_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the view that
    // failed. The search covers the descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.btnOrientation;
      AppCompatImageView btnOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvPlaybackTime;
      TextView tvPlaybackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackTime == null) {
        break missingId;
      }

      // Building the binding casts rootView to ConstraintLayout, so bind called on a root of
      // another type throws a ClassCastException.
      return new LayoutFooterPlaybackBinding((ConstraintLayout) rootView, btnOrientation,
          btnSettings, llBottom, sbProgress, tvPlaybackTime);
    }
    // For example, if btnOrientation and btnSettings resolve but llBottom does not, the break
    // happens with id equal to R.id.llBottom, and this message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
