/*
 * Binds layout_dialog_info, whose root is a RelativeLayout holding one ImageView and ten
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up all eleven child
 * views in declaration order and stops at the first that is missing, throwing NullPointerException
 * with that id's resource name. When every lookup succeeds, bind passes the views to the private
 * constructor, which stores them in public final fields. Callers then read or set the views
 * directly through those fields, and getRoot returns the RelativeLayout to show.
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

public final class LayoutDialogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is an ImageView, unlike the other ten bound children, which are all TextViews.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * This and the other TextView fields are never null on a constructed binding, because bind calls
   * the constructor only after all eleven lookups succeed.
   */
  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvCreatedDateTitle;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSizeTitle;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvFormatTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvResolutionTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores the references it is given
   * without further checks.
   */
  private LayoutDialogInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvCreatedDateTitle,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileSizeTitle, @NonNull TextView tvFormat,
      @NonNull TextView tvFormatTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvResolution,
      @NonNull TextView tvResolutionTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCreatedDateTitle = tvCreatedDateTitle;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeTitle = tvFileSizeTitle;
    this.tvFormat = tvFormat;
    this.tvFormatTitle = tvFormatTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvResolution = tvResolution;
    this.tvResolutionTitle = tvResolutionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater create layout params for the root; attaching happens in
    // the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a null result leaves id naming the view that
      // failed. For example, if tvFormat is absent but btnClose through tvFileSizeTitle exist, the
      // block breaks at the sixth lookup and the message names tvFormat.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvCreatedDateTitle;
      TextView tvCreatedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDateTitle == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileSizeTitle;
      TextView tvFileSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvFormatTitle;
      TextView tvFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvResolutionTitle;
      TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LayoutDialogInfoBinding((RelativeLayout) rootView, btnClose, tvCreatedDate,
          tvCreatedDateTitle, tvFileSize, tvFileSizeTitle, tvFormat, tvFormatTitle, tvLocation,
          tvLocationTitle, tvResolution, tvResolutionTitle);
    }
    // The label and this local variable can share the name missingId because Java keeps labels and
    // variables in separate namespaces. The variable holds the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
