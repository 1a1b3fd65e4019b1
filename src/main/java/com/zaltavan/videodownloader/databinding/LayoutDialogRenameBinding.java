/*
 * Binds the rename dialog's layout to typed fields for four required child views. inflate builds
 * the view tree and passes it to bind, which needs all four, in declaration order, before building
 * the binding; a missing one makes it throw with that view's resource name.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

/**
 * Binding for layout_dialog_rename: the title field, its clear button, cancel and save.
 */
public final class LayoutDialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  private LayoutDialogRenameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTitle,
      @NonNull ImageView btnClear,
      @NonNull TextView btnCancel,
      @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.edtTitle = edtTitle;
    this.btnClear = btnClear;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; adding it to parent then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, and id keeps that view's id; with btnClear absent the
    // message ends in id/btnClear.
    missingId: {
      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutDialogRenameBinding((LinearLayout) rootView, edtTitle, btnClear, btnCancel, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
