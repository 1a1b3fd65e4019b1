/*
 * Binds R.layout.layout_dialog_sub_languages, a ConstraintLayout holding btnCancel, btnHelp,
 * btnSave, edtLanguage, llButton, the SmartRecyclerView srvSubLanguage and tv1, to typed fields.
 * Callers get an instance from either inflate method, which creates the layout and delegates to
 * bind, or from bind on an existing root. bind looks up all seven ids in a fixed order and
 * constructs the object only when each is present. The first absent one ends the search with a
 * NullPointerException carrying its resource name, so no instance is ever built with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class LayoutDialogSubLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtLanguage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final SmartRecyclerView srvSubLanguage;

  @NonNull
  public final TextView tv1;

  private LayoutDialogSubLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnHelp, @NonNull TextView btnSave,
      @NonNull EditText edtLanguage, @NonNull LinearLayout llButton,
      @NonNull SmartRecyclerView srvSubLanguage, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHelp = btnHelp;
    this.btnSave = btnSave;
    this.edtLanguage = edtLanguage;
    this.llButton = llButton;
    this.srvSubLanguage = srvSubLanguage;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSubLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSubLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done explicitly
    // afterwards so it cannot happen twice.
    View root = inflater.inflate(R.layout.layout_dialog_sub_languages, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSubLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so leaving the block by break leaves it at
    // the first missing view. With btnCancel, btnHelp and btnSave present but edtLanguage absent,
    // the error names edtLanguage and the last three lookups never run.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtLanguage;
      EditText edtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (edtLanguage == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.srvSubLanguage;
      SmartRecyclerView srvSubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (srvSubLanguage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new LayoutDialogSubLanguagesBinding((ConstraintLayout) rootView, btnCancel, btnHelp,
          btnSave, edtLanguage, llButton, srvSubLanguage, tv1);
    }
    // Converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
