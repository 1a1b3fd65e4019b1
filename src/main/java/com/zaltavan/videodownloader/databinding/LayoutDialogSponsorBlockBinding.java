/*
 * Binds R.layout.layout_dialog_sponsor_block to typed references for btnCancel, btnSave and the
 * SmartRecyclerView srvBitrate. inflate builds the layout and forwards the root to bind, and bind
 * on its own can wrap a root inflated elsewhere. bind checks the three ids in order and builds the
 * object only if every one is present. The first missing id becomes a NullPointerException naming
 * it.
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

public final class LayoutDialogSponsorBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final SmartRecyclerView srvBitrate;

  private LayoutDialogSponsorBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull SmartRecyclerView srvBitrate) {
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
  public static LayoutDialogSponsorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSponsorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is added to parent at most
    // once, below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_sponsor_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSponsorBlockBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, a break leaves it at the first view not found.
    // For example, if btnSave is absent, the message names btnSave and srvBitrate is skipped.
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

      // Reached only with all three views found. The root must be a LinearLayout for this cast.
      return new LayoutDialogSponsorBlockBinding((LinearLayout) rootView, btnCancel, btnSave,
          srvBitrate);
    }
    // The id is turned into its resource name only for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
