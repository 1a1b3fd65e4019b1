/*
 * Binds the layout_ads_native_full layout, whose only bound view is its root FrameLayout. inflate
 * inflates the layout and hands the root to bind, and bind wraps that same view as both the root
 * and layoutAdsFullNative.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltavan.videodownloader.R;

public final class LayoutAdsNativeFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the one root view for both.
   */
  @NonNull
  public final FrameLayout layoutAdsFullNative;

  private LayoutAdsNativeFullBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAdsFullNative) {
    this.rootView = rootView;
    this.layoutAdsFullNative = layoutAdsFullNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeFullBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place a null root is caught, and its message
    // names the parameter rather than an ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layoutAdsFullNative = (FrameLayout) rootView;

    return new LayoutAdsNativeFullBinding((FrameLayout) rootView, layoutAdsFullNative);
  }
}
