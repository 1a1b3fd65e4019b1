/*
 * Binds the main screen's layout to typed fields: a bottom navigation bar, a ViewPager2, toolbar
 * image views, a GradientView, two TemplateView instances and several FrameLayout containers.
 * inflate builds the tree from R.layout.activity_main and defers to bind, which runs twelve
 * lookups in a fixed order and stops at the first absent view. Either every field is set or no
 * object exists, so callers need no null checks on the fields.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrivia.ads.nativead.TemplateView;

/**
 * Instances exist only after bind has found all twelve child views and cast the root, since the
 * constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final ImageView btnGoPremium;

  @NonNull
  public final ImageView btnGuide;

  @NonNull
  public final GradientView btnSale;

  @NonNull
  public final ImageView btnSettings;

  /**
   * collapseNativeView and smallNativeView share the TemplateView type and differ only by id, so
   * an id mix-up in the layout swaps them without any error here.
   */
  @NonNull
  public final TemplateView collapseNativeView;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * A nested ConstraintLayout found by id, distinct from main, which is the root.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TemplateView smallNativeView;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnv, @NonNull ImageView btnGoPremium,
      @NonNull ImageView btnGuide, @NonNull GradientView btnSale, @NonNull ImageView btnSettings,
      @NonNull TemplateView collapseNativeView, @NonNull FrameLayout flBottomBar,
      @NonNull FrameLayout layoutAdsBottom, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ConstraintLayout main,
      @NonNull TemplateView smallNativeView, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bnv = bnv;
    this.btnGoPremium = btnGoPremium;
    this.btnGuide = btnGuide;
    this.btnSale = btnSale;
    this.btnSettings = btnSettings;
    this.collapseNativeView = collapseNativeView;
    this.flBottomBar = flBottomBar;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutBanner = layoutBanner;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.smallNativeView = smallNativeView;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root rather than parent; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup leave with a single break, skipping the constructor
    // and falling through to the error code.
    missingId: {
      id = R.id.bnv;
      // findChildViewById casts unchecked, so a view of another class at this id fails at this
      // assignment with ClassCastException rather than being reported as missing.
      BottomNavigationView bnv = ViewBindings.findChildViewById(rootView, id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      ImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      ImageView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnSale;
      GradientView btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.collapseNativeView;
      TemplateView collapseNativeView = ViewBindings.findChildViewById(rootView, id);
      if (collapseNativeView == null) {
        break missingId;
      }

      id = R.id.flBottomBar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutAdsBottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main is the root itself, not a lookup, so id is not changed here and a failure of this
      // cast is a ClassCastException, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.smallNativeView;
      TemplateView smallNativeView = ViewBindings.findChildViewById(rootView, id);
      if (smallNativeView == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is passed both as rootView and as
      // main, so getRoot() and main are the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bnv, btnGoPremium, btnGuide,
          btnSale, btnSettings, collapseNativeView, flBottomBar, layoutAdsBottom, layoutBanner,
          layoutToolbar, main, smallNativeView, vpMain);
    }
    // Example: with every view through layoutToolbar present and smallNativeView absent, id still
    // holds R.id.smallNativeView, so the message names smallNativeView even though vpMain was
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
