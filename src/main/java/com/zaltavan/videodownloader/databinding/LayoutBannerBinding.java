/*
 * Wraps the banner layout, whose root FrameLayout is itself the only exposed view, so bind
 * performs no child lookups and cannot fail for a missing id.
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

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frBanner;

  private LayoutBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frBanner) {
    this.rootView = rootView;
    this.frBanner = frBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // rootView is annotated non-null, but this explicit check still turns a null argument into a
    // NullPointerException named rootView before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frBanner and the root are the same object, so getRoot() and frBanner both return one
    // FrameLayout.
    FrameLayout frBanner = (FrameLayout) rootView;

    return new LayoutBannerBinding((FrameLayout) rootView, frBanner);
  }
}
