/*
 * Wraps the ad-loading overlay, a RelativeLayout root containing a SpinKitView spinner. bind
 * reuses the root itself as layoutLoadingAds, so that field and getRoot() return the same object.
 * Only the spinner is looked up by ID, and its absence is the only failure bind reports.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class LayoutLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLoadingAds;

  @NonNull
  public final SpinKitView spinKit;

  private LayoutLoadingAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLoadingAds, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.layoutLoadingAds = layoutLoadingAds;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAdsBinding bind(@NonNull View rootView) {
    // Only the spinner lookup assigns id, and the break can happen only after that assignment, so
    // id is always set when the error path runs.
    int id;
    missingId: {
      // The root view itself is the loading-ads layout
      RelativeLayout layoutLoadingAds = (RelativeLayout) rootView;

      // When the spinner ID is absent, the shared code below turns R.id.spin_kit into its resource
      // name for the error message.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new LayoutLoadingAdsBinding((RelativeLayout) rootView, layoutLoadingAds, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
