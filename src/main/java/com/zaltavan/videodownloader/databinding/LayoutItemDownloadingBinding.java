/*
 * Binds one downloading-list item, rooted in a ConstraintLayout, to ten typed children. These are
 * cancel and play-or-pause image buttons, a CardView with its thumbnail ImageView, a circular
 * progress indicator and a queue ProgressBar, and four TextViews for pause, download progress,
 * queue and title. inflate inflates the layout and passes its root to bind. bind resolves the
 * children in a fixed order and stops at the first missing one, so a binding is returned only when
 * all ten exist. The fields are final, so one binding stays tied to the view tree it was built
 * from.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutItemDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnPlayOrPause;

  /**
   * cvThumbnail and ivThumbnail are looked up separately by their own ids. The search covers all
   * descendants of the root, so an image nested inside the card is still found.
   */
  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as Material's CircularProgressIndicator, while progressQueue is a plain ProgressBar. The
   * view under each id must match its declared class, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ProgressBar progressQueue;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvProcessDownload;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnPlayOrPause,
      @NonNull CardView cvThumbnail, @NonNull ImageView ivThumbnail,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ProgressBar progressQueue,
      @NonNull TextView tvPause, @NonNull TextView tvProcessDownload, @NonNull TextView tvQueue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPlayOrPause = btnPlayOrPause;
    this.cvThumbnail = cvThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.progressIndicator = progressIndicator;
    this.progressQueue = progressQueue;
    this.tvPause = tvPause;
    this.tvProcessDownload = tvProcessDownload;
    this.tvQueue = tvQueue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the item's own ConstraintLayout, which bind
    // casts. Attaching is done afterwards with addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDownloadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so after a break id names the first view in this
    // order that could not be found.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The id is btn_play_or_pause while the field is btnPlayOrPause, so renaming the id in the
      // layout means changing this reference, not the field name.
      id = R.id.btn_play_or_pause;
      ImageView btnPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOrPause == null) {
        break missingId;
      }

      id = R.id.cvThumbnail;
      CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressQueue;
      ProgressBar progressQueue = ViewBindings.findChildViewById(rootView, id);
      if (progressQueue == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvProcessDownload;
      TextView tvProcessDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDownload == null) {
        break missingId;
      }

      id = R.id.tvQueue;
      TextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root is cast to
      // ConstraintLayout, so a root of another class throws a ClassCastException here.
      return new LayoutItemDownloadingBinding((ConstraintLayout) rootView, btnCancel,
          btnPlayOrPause, cvThumbnail, ivThumbnail, progressIndicator, progressQueue, tvPause,
          tvProcessDownload, tvQueue, tvTitle);
    }
    // For example, if the first seven views resolve but tvProcessDownload is missing, id is
    // R.id.tvProcessDownload, tvQueue and tvTitle are never searched, and the exception message
    // names that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
