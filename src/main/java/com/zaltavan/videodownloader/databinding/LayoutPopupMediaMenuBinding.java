/*
 * Binds the popup media menu layout. Both inflate overloads inflate
 * R.layout.layout_popup_media_menu and pass its root to bind. bind looks up the delete, info,
 * rename and share TextViews by id and keeps them, with the NestedScrollView root, in final
 * fields. Because the constructor is private, each instance comes out of bind with all four button
 * fields non-null, and a layout lacking any of those ids throws instead.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutPopupMediaMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView btnShare;

  private LayoutPopupMediaMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnInfo, @NonNull TextView btnRename,
      @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_popup_media_menu, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMediaMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, and the first one missing ends the search: if both
      // btnDelete and btnShare are absent, only btnDelete is named.
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnRename;
      TextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws a ClassCastException after every
      // lookup has already passed.
      return new LayoutPopupMediaMenuBinding((NestedScrollView) rootView, btnDelete, btnInfo,
          btnRename, btnShare);
    }
    // getResourceName turns the int id back into its full resource name, so a missing btnInfo
    // yields a message ending in id/btnInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
