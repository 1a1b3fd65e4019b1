/*
 * Binds the activity_how_to_download layout into typed fields for its image, button, text and
 * container views, including four dot images. inflate builds the tree and forwards its root to
 * bind, which checks all eleven child IDs in a fixed order and throws on the first missing one, so
 * every field of a created binding is non-null.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class ActivityHowToDownloadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView banner;

  public final ImageView btnBack;

  public final TextView btnNext;

  /**
   * dot0 to dot3 are four separate fields, each bound and checked on its own; there is no array,
   * so adding a dot means adding a new field, parameter and lookup.
   */
  public final AppCompatImageView dot0;

  public final AppCompatImageView dot1;

  public final AppCompatImageView dot2;

  public final AppCompatImageView dot3;

  public final LinearLayout layoutDisclaimer;

  public final LinearLayout layoutDotsIndicator;

  /**
   * Unlike the toolbars in the other bindings, this one is a plain RelativeLayout rather than a
   * nested binding, so its children are not checked here.
   */
  public final RelativeLayout layoutToolbar;

  public final ConstraintLayout main;

  public final TextView tvTitle;

  /**
   * Parameter order matches the field order and the constructor call in bind; the two must stay
   * aligned because several parameters share a type and a swap would still compile.
   */
  private ActivityHowToDownloadBinding(ConstraintLayout rootView,
      AppCompatImageView banner, ImageView btnBack, TextView btnNext,
      AppCompatImageView dot0, AppCompatImageView dot1,
      AppCompatImageView dot2, AppCompatImageView dot3,
      LinearLayout layoutDisclaimer, LinearLayout layoutDotsIndicator,
      RelativeLayout layoutToolbar, ConstraintLayout main,
      TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutDotsIndicator = layoutDotsIndicator;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHowToDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHowToDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout root itself comes back for bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_how_to_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHowToDownloadBinding bind(View rootView) {
    int id;
    // Views are checked top to bottom in this block, and the id variable always names the current
    // lookup. The exception therefore identifies the first one missing: if dot2 is the earliest
    // absent view, the message names dot2 even when tvTitle is also absent.
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dot0;
      AppCompatImageView dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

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

      id = R.id.layoutDisclaimer;
      LinearLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.layoutDotsIndicator;
      LinearLayout layoutDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main is the root cast directly, so a root of another type throws ClassCastException here
      // rather than the missing-ID error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHowToDownloadBinding((ConstraintLayout) rootView, banner, btnBack, btnNext,
          dot0, dot1, dot2, dot3, layoutDisclaimer, layoutDotsIndicator, layoutToolbar, main,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
