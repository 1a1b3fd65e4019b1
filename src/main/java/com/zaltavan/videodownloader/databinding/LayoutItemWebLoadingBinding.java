/*
 * Wraps the web-loading layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the tree and bind wraps whatever root it receives. LayoutItemWebTabGridBinding
 * reuses bind for its included loading view.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltavan.videodownloader.R;

public final class LayoutItemWebLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutItemWebLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWebLoadingBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only failure bind reports, and the exception
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemWebLoadingBinding((LinearLayout) rootView);
  }
}
