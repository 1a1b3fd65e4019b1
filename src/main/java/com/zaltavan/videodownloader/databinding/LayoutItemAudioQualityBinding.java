/*
 * Binds the audio quality item layout, rooted in a ConstraintLayout, to a selection-mark ImageView
 * and two TextViews for quality and details. inflate inflates the layout and passes its root to
 * bind. bind looks up ivSelected, tvDetails and tvQuality in that order and stops at the first
 * that is absent. The result either holds all three views or is replaced by a NullPointerException
 * naming the missing id.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemAudioQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvQuality;

  private LayoutItemAudioQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvDetails, @NonNull TextView tvQuality) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvDetails = tvDetails;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAudioQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAudioQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this item's root and not the parent. Attaching
    // is done manually by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_audio_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAudioQualityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip construction with a single break, carrying the
    // failed id in id.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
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

      // The root is cast to ConstraintLayout here, so a root of a different class throws a
      // ClassCastException instead of binding.
      return new LayoutItemAudioQualityBinding((ConstraintLayout) rootView, ivSelected, tvDetails,
          tvQuality);
    }
    // For example, if ivSelected and tvDetails are found but tvQuality is not, id equals
    // R.id.tvQuality and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
