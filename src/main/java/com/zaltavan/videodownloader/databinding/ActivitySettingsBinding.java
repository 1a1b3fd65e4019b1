/*
 * Binds the settings screen: one included toolbar layout wrapped in LayoutToolbarSettingsBinding
 * plus seven SettingView rows. bind first resolves and binds the include, then takes the root as
 * main, then finds each SettingView in a fixed order, stopping at the first absent one. inflate
 * creates the tree from R.layout.activity_settings before calling bind.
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
import com.zaltavan.videodownloader.widget.customview.settingview.SettingView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; its own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarSettingsBinding iToolbar;

  /**
   * Same object as getRoot(): bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The seven SettingView rows share one type and differ only by id, so bind cannot notice an id
   * mix-up between them.
   */
  @NonNull
  public final SettingView svDisclaimer;

  @NonNull
  public final SettingView svFeedback;

  @NonNull
  public final SettingView svLanguage;

  @NonNull
  public final SettingView svPrivacy;

  @NonNull
  public final SettingView svRateUs;

  @NonNull
  public final SettingView svShare;

  @NonNull
  public final SettingView svVersion;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarSettingsBinding iToolbar, @NonNull ConstraintLayout main,
      @NonNull SettingView svDisclaimer, @NonNull SettingView svFeedback,
      @NonNull SettingView svLanguage, @NonNull SettingView svPrivacy,
      @NonNull SettingView svRateUs, @NonNull SettingView svShare, @NonNull SettingView svVersion) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.main = main;
    this.svDisclaimer = svDisclaimer;
    this.svFeedback = svFeedback;
    this.svLanguage = svLanguage;
    this.svPrivacy = svPrivacy;
    this.svRateUs = svRateUs;
    this.svShare = svShare;
    this.svVersion = svVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for bind; attaching happens by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iToolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // The include is bound at once, so a missing view inside the toolbar throws from
      // LayoutToolbarSettingsBinding with its own id before any SettingView is checked.
      LayoutToolbarSettingsBinding binding_iToolbar = LayoutToolbarSettingsBinding.bind(iToolbar);

      // No lookup: the root is main, and the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.svDisclaimer;
      SettingView svDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (svDisclaimer == null) {
        break missingId;
      }

      id = R.id.svFeedback;
      SettingView svFeedback = ViewBindings.findChildViewById(rootView, id);
      if (svFeedback == null) {
        break missingId;
      }

      id = R.id.svLanguage;
      SettingView svLanguage = ViewBindings.findChildViewById(rootView, id);
      if (svLanguage == null) {
        break missingId;
      }

      id = R.id.svPrivacy;
      SettingView svPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (svPrivacy == null) {
        break missingId;
      }

      id = R.id.svRateUs;
      SettingView svRateUs = ViewBindings.findChildViewById(rootView, id);
      if (svRateUs == null) {
        break missingId;
      }

      id = R.id.svShare;
      SettingView svShare = ViewBindings.findChildViewById(rootView, id);
      if (svShare == null) {
        break missingId;
      }

      id = R.id.svVersion;
      SettingView svVersion = ViewBindings.findChildViewById(rootView, id);
      if (svVersion == null) {
        break missingId;
      }

      // Reached only when the include and all seven rows were found.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_iToolbar, main,
          svDisclaimer, svFeedback, svLanguage, svPrivacy, svRateUs, svShare, svVersion);
    }
    // Example: with svDisclaimer through svRateUs found and svShare absent, id holds R.id.svShare,
    // so the message names it and svVersion is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
