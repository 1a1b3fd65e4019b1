/*
 * Maps the media menu dialog's layout to typed fields for its thumbnail, texts, play and menu
 * buttons and ad container. inflate builds the view tree and passes it to bind, which looks up
 * seven required children in a fixed order and builds the binding only when all are found. A
 * missing child makes bind throw instead, so no field of a built binding is null.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

/**
 * Binding for layout_dialog_menu_media: the media header, play and menu buttons, native ad frame.
 */
public final class LayoutDialogMenuMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView btnPlayMedia;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final FrameLayout layoutAdsMedium;

  private LayoutDialogMenuMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail,
      @NonNull TextView tvTitle,
      @NonNull TextView tvAuthor,
      @NonNull TextView tvDuration,
      @NonNull ImageView btnPlayMedia,
      @NonNull ImageView btnMenu,
      @NonNull FrameLayout layoutAdsMedium) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
    this.tvAuthor = tvAuthor;
    this.tvDuration = tvDuration;
    this.btnPlayMedia = btnPlayMedia;
    this.btnMenu = btnMenu;
    this.layoutAdsMedium = layoutAdsMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMenuMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMenuMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, then added by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_menu_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMenuMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view; with
    // tvAuthor absent, the message ends in id/tvAuthor.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.btnPlayMedia;
      ImageView btnPlayMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMedia == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.layoutAdsMedium;
      // The lookup's generic result is cast to FrameLayout, so a view of another type under this
      // id throws ClassCastException.
      FrameLayout layoutAdsMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMedium == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new LayoutDialogMenuMediaBinding((LinearLayout) rootView, ivThumbnail, tvTitle, tvAuthor, tvDuration, btnPlayMedia, btnMenu, layoutAdsMedium);
    }
    // Only reached after a break; the exception names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
