/*
 * Binds R.layout.layout_dialog_bitrate: a LinearLayout root holding two TextViews and a
 * SmartRecyclerView. The inflate overloads produce the root view and call bind. bind finds the
 * three children in order and either builds the binding or throws with the first id it could not
 * find.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class LayoutDialogBitrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as SmartRecyclerView, so the view under R.id.srvBitrate must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRecyclerView srvBitrate;

  private LayoutDialogBitrateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull SmartRecyclerView srvBitrate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.srvBitrate = srvBitrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_bitrate, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBitrateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Example: a layout with btnCancel and srvBitrate but no btnSave stops at the second step with
    // id equal to R.id.btnSave, so srvBitrate is never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.srvBitrate;
      SmartRecyclerView srvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (srvBitrate == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must also be a LinearLayout for this
      // cast to succeed.
      return new LayoutDialogBitrateBinding((LinearLayout) rootView, btnCancel, btnSave, srvBitrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
