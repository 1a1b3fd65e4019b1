/*
 * View binding for the update-version dialog. inflate builds the layout, and bind resolves its
 * three TextView buttons (continue, do-later and go-to-store) in that order, failing if any is
 * absent. getRoot returns the LinearLayout root that holds the buttons.
 */
package com.cyrivia.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ads.R;

/**
 * Binding for dialog_update_version. btnDoLater starts gone.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnDoLater;

  @NonNull
  public final TextView btnGotoStore;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnDoLater,
      @NonNull TextView btnGotoStore) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDoLater = btnDoLater;
    this.btnGotoStore = btnGotoStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the binding's root is this layout even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, and id then holds that view's
    // id. Example: with btnContinue present and btnDoLater absent, id is R.id.btnDoLater when the
    // block exits.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDoLater;
      TextView btnDoLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDoLater == null) {
        break missingId;
      }

      id = R.id.btnGotoStore;
      TextView btnGotoStore = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoStore == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, btnContinue, btnDoLater,
          btnGotoStore);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
