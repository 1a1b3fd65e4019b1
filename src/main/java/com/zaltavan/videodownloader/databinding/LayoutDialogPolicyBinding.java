/*
 * Binds the policy dialog's layout to a typed field for its one button. inflate builds the view
 * tree and passes it to bind, which must find btnGoit before the private constructor runs;
 * otherwise it throws with the missing view's resource name.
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

/**
 * Binding for layout_dialog_policy, the policy notice with its got-it button.
 */
public final class LayoutDialogPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoit;

  private LayoutDialogPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoit) {
    this.rootView = rootView;
    this.btnGoit = btnGoit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; it is then added to parent by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGoit;
      TextView btnGoit = ViewBindings.findChildViewById(rootView, id);
      if (btnGoit == null) {
        break missingId;
      }

      // Only reached once btnGoit is found; the root must be a LinearLayout for this cast.
      return new LayoutDialogPolicyBinding((LinearLayout) rootView, btnGoit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
