/*
 * Binds the fragment_onboarding layout to typed fields for its fourteen views, including three dot
 * images and two GradientTextView buttons. inflate builds the tree and passes it to bind, which
 * checks each required view in turn and reports the first absent one by resource name. Unlike the
 * other fields, container is never searched for: it is the root itself, so container and getRoot()
 * hold the same ConstraintLayout. Instances keep final references only and cannot be rebound to
 * another tree.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.textview.GradientTextView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView btnNext;

  @NonNull
  public final TextView btnNextOption2;

  @NonNull
  public final GradientTextView btnStart;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  @NonNull
  public final FrameLayout flBtnNext;

  @NonNull
  public final FrameLayout layoutAdsMedium;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDotsIndicator;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, once every required view has been found.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView btnNext, @NonNull TextView btnNextOption2,
      @NonNull GradientTextView btnStart, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView dot1, @NonNull AppCompatImageView dot2,
      @NonNull AppCompatImageView dot3, @NonNull FrameLayout flBtnNext,
      @NonNull FrameLayout layoutAdsMedium, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutDotsIndicator, @NonNull RelativeLayout layoutIndicator,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextOption2 = btnNextOption2;
    this.btnStart = btnStart;
    this.container = container;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.flBtnNext = flBtnNext;
    this.layoutAdsMedium = layoutAdsMedium;
    this.layoutContent = layoutContent;
    this.layoutDotsIndicator = layoutDotsIndicator;
    this.layoutIndicator = layoutIndicator;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and remains detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. The inflated view
    // stays the root given to bind, and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the id of the view that was
    // missing. Lookups run top to bottom, and the first failure is the one reported.
    missingId: {
      id = R.id.btnNext;
      GradientTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNextOption2;
      TextView btnNextOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOption2 == null) {
        break missingId;
      }

      id = R.id.btnStart;
      GradientTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Taken as the root itself rather than found beneath it. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and it does so before the dot images are looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dot1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      AppCompatImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.flBtnNext;
      FrameLayout flBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (flBtnNext == null) {
        break missingId;
      }

      id = R.id.layoutAdsMedium;
      FrameLayout layoutAdsMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMedium == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDotsIndicator;
      LinearLayout layoutDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as container.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnNext, btnNextOption2,
          btnStart, container, dot1, dot2, dot3, flBtnNext, layoutAdsMedium, layoutContent,
          layoutDotsIndicator, layoutIndicator, tvSubTitle, tvTitle);
    }
    // Converts the failing numeric id into its full resource name, so the exception reads, for
    // example, "Missing required view with ID: …id/dot2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
