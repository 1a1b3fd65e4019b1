/*
 * Holds the quality-option row layout: a RelativeLayout root with an icon and two text views for
 * quality and details. Both inflate overloads create the view tree and hand it to bind. bind looks
 * up each child by ID in order and builds the holder only when all three are found. The fields are
 * final, so one instance always refers to one inflated tree.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemVideoQualityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvQuality;

  private LayoutItemVideoQualityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDetails, @NonNull TextView tvQuality) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDetails = tvDetails;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only provides layout params. When
    // attachToParent is true, the view is then added explicitly, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_item_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoQualityBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up when a lookup fails. Each step overwrites it before
    // searching, so the error names the first missing view in the order icon, details, quality.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new LayoutItemVideoQualityBinding((RelativeLayout) rootView, ivIcon, tvDetails,
          tvQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
