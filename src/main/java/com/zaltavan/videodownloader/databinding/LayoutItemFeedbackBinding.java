/*
 * Inflates or wraps the layout_item_feedback layout, whose root is a single CheckBox, and exposes
 * that one checkbox both as the root and as cbContent. Both inflate overloads end in bind, which
 * only null-checks and casts the view, so a root of any other type fails with ClassCastException.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltavan.videodownloader.R;

public final class LayoutItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbContent;

  private LayoutItemFeedbackBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbContent) {
    this.rootView = rootView;
    this.cbContent = cbContent;
  }

  @NonNull
  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so bind always gets
    // the layout root rather than the parent. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the checkbox.
    CheckBox cbContent = (CheckBox) rootView;

    return new LayoutItemFeedbackBinding((CheckBox) rootView, cbContent);
  }
}
