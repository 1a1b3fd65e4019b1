/*
 * Holds typed references to the views of the language screen so callers reach them without
 * repeated findViewById calls. Callers get an instance either from inflate, which builds the tree
 * and passes its root to bind, or from bind on a tree that already exists. bind resolves every
 * field once, in a fixed order, and either returns a fully populated object or throws, so no field
 * is ever null after construction.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.airbnb.lottie.LottieAnimationView;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView btnTickLanguage;

  @NonNull
  public final FrameLayout layoutAdsMedium;

  @NonNull
  public final FrameLayout layoutGuide;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LottieAnimationView ltGuide;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as SmartRecyclerView, so the layout must declare that class at srvLanguage, or the
   * assignment from findChildViewById in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SmartRecyclerView srvLanguage;

  @NonNull
  public final TextView tvTitle;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull AppCompatImageView btnTickLanguage, @NonNull FrameLayout layoutAdsMedium,
      @NonNull FrameLayout layoutGuide, @NonNull RelativeLayout layoutToolbar,
      @NonNull LottieAnimationView ltGuide, @NonNull ConstraintLayout main,
      @NonNull SmartRecyclerView srvLanguage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTickLanguage = btnTickLanguage;
    this.layoutAdsMedium = layoutAdsMedium;
    this.layoutGuide = layoutGuide;
    this.layoutToolbar = layoutToolbar;
    this.ltGuide = ltGuide;
    this.main = main;
    this.srvLanguage = srvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root instead of parent,
    // which bind needs; attaching is then done by hand, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTickLanguage;
      AppCompatImageView btnTickLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnTickLanguage == null) {
        break missingId;
      }

      id = R.id.layoutAdsMedium;
      FrameLayout layoutAdsMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMedium == null) {
        break missingId;
      }

      id = R.id.layoutGuide;
      FrameLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ltGuide;
      LottieAnimationView ltGuide = ViewBindings.findChildViewById(rootView, id);
      if (ltGuide == null) {
        break missingId;
      }

      // No lookup here: the root itself is main, and the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.srvLanguage;
      SmartRecyclerView srvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (srvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnNext, btnTickLanguage,
          layoutAdsMedium, layoutGuide, layoutToolbar, ltGuide, main, srvLanguage, tvTitle);
    }
    // Example: if btnNext through layoutToolbar are found but ltGuide is absent, id still holds
    // R.id.ltGuide when the block is left, and getResourceName turns it into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
