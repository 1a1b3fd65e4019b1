/*
 * Wraps the activity_welcomeback layout so callers can reach three of its views through typed
 * final fields. inflate creates the view tree and passes its root to bind. bind looks each view up
 * beneath that root, in field order, and builds the binding with the root cast to
 * ConstraintLayout. When a view is missing, bind throws, naming the first missing ID instead of
 * returning a partial binding.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;
import com.zaltavan.videodownloader.widget.customview.textview.GradientTextView;

public final class ActivityWelcomebackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView gvLogoApp;

  /**
   * Looked up by R.id.main below the root, so it is a descendant layout distinct from the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final GradientTextView tvTitle;

  private ActivityWelcomebackBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView gvLogoApp, @NonNull ConstraintLayout main,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.gvLogoApp = gvLogoApp;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomebackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent provide LayoutParams while the returned view is the
    // layout's own root; a true attachToParent also needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_welcomeback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomebackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a failed lookup, break skips the return and reaches the throw with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.gvLogoApp;
      // findChildViewById searches only beneath the root, not the root itself, and returns null
      // when no view has the ID.
      GradientView gvLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (gvLogoApp == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityWelcomebackBinding((ConstraintLayout) rootView, gvLogoApp, main, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
