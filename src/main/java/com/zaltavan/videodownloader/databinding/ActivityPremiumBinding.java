/*
 * Binds the premium screen layout: a back image, a ShimmerLayout subscribe control, two
 * UnderlineTextView links, three SubPremiumView entries and a subtitle TextView. inflate creates
 * the tree from R.layout.activity_premium and passes it to bind, which resolves the views in
 * declaration order. bind either returns a complete object or throws naming the first absent id.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.sub.SubPremiumView;
import com.zaltavan.videodownloader.widget.customview.textview.UnderlineTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as ShimmerLayout, not a button class, so the layout must declare that class at this id
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerLayout btnSubscribeNow;

  @NonNull
  public final UnderlineTextView linkPrivacy;

  @NonNull
  public final UnderlineTextView linkTerm;

  @NonNull
  public final ConstraintLayout main;

  /**
   * spvSubMonth, spvSubWeek and spvSubYear share one type and differ only by id, so an id mix-up
   * in the layout swaps them with no error from bind.
   */
  @NonNull
  public final SubPremiumView spvSubMonth;

  @NonNull
  public final SubPremiumView spvSubWeek;

  @NonNull
  public final SubPremiumView spvSubYear;

  @NonNull
  public final TextView tvSubtitlePre;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ShimmerLayout btnSubscribeNow,
      @NonNull UnderlineTextView linkPrivacy, @NonNull UnderlineTextView linkTerm,
      @NonNull ConstraintLayout main, @NonNull SubPremiumView spvSubMonth,
      @NonNull SubPremiumView spvSubWeek, @NonNull SubPremiumView spvSubYear,
      @NonNull TextView tvSubtitlePre) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubscribeNow = btnSubscribeNow;
    this.linkPrivacy = linkPrivacy;
    this.linkTerm = linkTerm;
    this.main = main;
    this.spvSubMonth = spvSubMonth;
    this.spvSubWeek = spvSubWeek;
    this.spvSubYear = spvSubYear;
    this.tvSubtitlePre = tvSubtitlePre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so it returns the layout root for bind; attaching is done after, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups follow field order, so when several views are absent the one reported is the
    // earliest of them.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubscribeNow;
      ShimmerLayout btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.linkPrivacy;
      UnderlineTextView linkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacy == null) {
        break missingId;
      }

      id = R.id.linkTerm;
      UnderlineTextView linkTerm = ViewBindings.findChildViewById(rootView, id);
      if (linkTerm == null) {
        break missingId;
      }

      // The root doubles as main; this is a cast, not a lookup, so a non-ConstraintLayout root
      // fails with ClassCastException and id is left untouched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spvSubMonth;
      SubPremiumView spvSubMonth = ViewBindings.findChildViewById(rootView, id);
      if (spvSubMonth == null) {
        break missingId;
      }

      id = R.id.spvSubWeek;
      SubPremiumView spvSubWeek = ViewBindings.findChildViewById(rootView, id);
      if (spvSubWeek == null) {
        break missingId;
      }

      id = R.id.spvSubYear;
      SubPremiumView spvSubYear = ViewBindings.findChildViewById(rootView, id);
      if (spvSubYear == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePre;
      TextView tvSubtitlePre = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePre == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the same root fills both rootView and main.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnBack, btnSubscribeNow,
          linkPrivacy, linkTerm, main, spvSubMonth, spvSubWeek, spvSubYear, tvSubtitlePre);
    }
    // Example: if spvSubWeek is absent, id still holds R.id.spvSubWeek and the thrown message
    // names it; spvSubYear and tvSubtitlePre are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
