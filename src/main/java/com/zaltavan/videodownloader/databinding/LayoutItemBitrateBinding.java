/*
 * Binds the bitrate item layout, rooted in a LinearLayout, to a RadioButton and a TextView.
 * inflate produces the root and calls bind, which finds rdBitrate and then tvBitrate and either
 * returns a binding holding both or throws naming the first one absent.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemBitrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdBitrate;

  @NonNull
  public final TextView tvBitrate;

  private LayoutItemBitrateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rdBitrate, @NonNull TextView tvBitrate) {
    this.rootView = rootView;
    this.rdBitrate = rdBitrate;
    this.tvBitrate = tvBitrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so inflate returns this item's LinearLayout. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_item_bitrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBitrateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each search, so a break leaves id naming the view that was not
    // found. For example, it is R.id.tvBitrate if only the RadioButton resolved.
    missingId: {
      id = R.id.rdBitrate;
      RadioButton rdBitrate = ViewBindings.findChildViewById(rootView, id);
      if (rdBitrate == null) {
        break missingId;
      }

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new LayoutItemBitrateBinding((LinearLayout) rootView, rdBitrate, tvBitrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
