/*
 * Wraps the activity_splash layout so callers get typed, non-null references to its views rather
 * than looking each one up. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds seven views beneath that root and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Callers use getRoot as the content view and the
 * final fields to reach children. If any of the seven views is missing, binding aborts with an
 * exception naming its ID.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;
import com.zaltavan.videodownloader.widget.customview.textview.GradientTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final GradientView gvLogoApp;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * Found by R.id.main among the root's descendants, so it is a nested layout and not the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final TextView txtTitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull GradientView gvLogoApp,
      @NonNull FrameLayout layoutBanner, @NonNull ConstraintLayout main,
      @NonNull LinearProgressIndicator progress, @NonNull GradientTextView tvTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.gvLogoApp = gvLogoApp;
    this.layoutBanner = layoutBanner;
    this.main = main;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to turn the root's layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply LayoutParams while the inflater returns the
    // layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the ID
    // whose lookup just failed.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the root's children and their subtrees but never the root
      // itself, and returns null when nothing matches.
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gvLogoApp;
      GradientView gvLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (gvLogoApp == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, background, gvLogoApp,
          layoutBanner, main, progress, tvTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
