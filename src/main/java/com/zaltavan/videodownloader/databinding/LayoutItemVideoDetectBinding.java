/*
 * Wraps the video-detect item layout, so callers get its root ConstraintLayout and thumbnail image
 * view as typed fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an existing view tree straight to bind. bind
 * resolves the one required child ID and builds the holder, or throws if the view is absent.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemVideoDetectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  private LayoutItemVideoDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view, so the
    // returned root is the item itself. Attachment happens on the next step, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.layout_item_video_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoDetectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view beneath the root has this ID, which leads to
      // the exception below rather than a holder with a null field.
      if (ivThumbnail == null) {
        break missingId;
      }

      return new LayoutItemVideoDetectBinding((ConstraintLayout) rootView, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
