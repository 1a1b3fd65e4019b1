/*
 * Binds the layout_item_native_ads layout, a FrameLayout wrapping one TemplateView, to typed
 * fields. The inflate overloads create the view tree and pass it to bind. bind needs only the
 * single itemNativeAds child, so it checks that child directly instead of through a labeled block.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.cyrivia.ads.nativead.TemplateView;

public final class LayoutItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateView itemNativeAds;

  private LayoutItemNativeAdsBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateView itemNativeAds) {
    this.rootView = rootView;
    this.itemNativeAds = itemNativeAds;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation so that bind receives the FrameLayout root. If
    // attachToParent is true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNativeAdsBinding bind(@NonNull View rootView) {
    int id = R.id.itemNativeAds;
    TemplateView itemNativeAds = ViewBindings.findChildViewById(rootView, id);
    // A missing TemplateView stops binding with a NullPointerException whose message carries the
    // resource name of R.id.itemNativeAds.
    if (itemNativeAds == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutItemNativeAdsBinding((FrameLayout) rootView, itemNativeAds);
  }
}
