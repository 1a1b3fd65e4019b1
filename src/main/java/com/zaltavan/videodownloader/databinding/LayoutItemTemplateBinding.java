/*
 * Binds the layout_item_template item to typed fields: a ConstraintLayout with a CardView
 * thumbnail holder, an ImageFilterView thumbnail, two GradientView download buttons, and title,
 * author and duration text views. inflate builds the tree and passes it to bind, the one place
 * where children are resolved. bind walks seven ids in a fixed order and returns a binding only
 * when every child is found and the root casts to ConstraintLayout.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;

public final class LayoutItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.btnDownloadAudio, an id this layout shares with the loading template layout,
   * where the same id is held as a plain View.
   */
  @NonNull
  public final GradientView btnDownloadAudio;

  @NonNull
  public final GradientView btnDownloadVideo;

  @NonNull
  public final ImageFilterView ivThumbnail;

  @NonNull
  public final CardView layoutThumb;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView btnDownloadAudio, @NonNull GradientView btnDownloadVideo,
      @NonNull ImageFilterView ivThumbnail, @NonNull CardView layoutThumb,
      @NonNull TextView tvAuthor, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownloadAudio = btnDownloadAudio;
    this.btnDownloadVideo = btnDownloadVideo;
    this.ivThumbnail = ivThumbnail;
    this.layoutThumb = layoutThumb;
    this.tvAuthor = tvAuthor;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps parent-based layout parameters while returning
    // the item root itself. The root is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.layout_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Seven lookups share one failure exit, and id is overwritten before each search. So a missing
    // tvAuthor, the fifth, leaves id at R.id.tvAuthor, and tvDuration and tvTitle are never
    // searched.
    missingId: {
      id = R.id.btnDownloadAudio;
      GradientView btnDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAudio == null) {
        break missingId;
      }

      id = R.id.btnDownloadVideo;
      GradientView btnDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVideo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageFilterView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutThumb;
      CardView layoutThumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumb == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of the wrong type only shows up after all
      // seven children have been found.
      return new LayoutItemTemplateBinding((ConstraintLayout) rootView, btnDownloadAudio,
          btnDownloadVideo, ivThumbnail, layoutThumb, tvAuthor, tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
