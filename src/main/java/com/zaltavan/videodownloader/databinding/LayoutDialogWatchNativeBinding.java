/*
 * Binds R.layout.layout_dialog_watch_native, a ConstraintLayout, to typed fields for its btnClose
 * image and its layoutNativeAds FrameLayout. The inflate methods create the layout and hand the
 * root to bind, and bind also accepts a root inflated elsewhere. An instance is returned only when
 * both views are found. Otherwise bind throws a NullPointerException naming the first missing id.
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

import com.zaltavan.videodownloader.R;

public final class LayoutDialogWatchNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout layoutNativeAds;

  private LayoutDialogWatchNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout layoutNativeAds) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutNativeAds = layoutNativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWatchNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWatchNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, a null parent makes the
    // addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_watch_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWatchNativeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break reports btnClose if it is absent and
    // layoutNativeAds is never searched. Otherwise the message names layoutNativeAds.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      // Reached only with both views present. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutDialogWatchNativeBinding((ConstraintLayout) rootView, btnClose,
          layoutNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
