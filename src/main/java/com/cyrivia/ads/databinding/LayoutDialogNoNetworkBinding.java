/*
 * Binds layout_dialog_no_network, whose root is a LinearLayout. Both inflate overloads end in
 * bind, which casts and wraps that root, and getRoot returns it.
 */
package com.cyrivia.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.ads.R;

/**
 * Binding for layout_dialog_no_network. No child view is bound.
 */
public final class LayoutDialogNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDialogNoNetworkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params. The view is
    // added by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNoNetworkBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced for Java callers, so null is rejected here. A root of any other
    // type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutDialogNoNetworkBinding((LinearLayout) rootView);
  }
}
