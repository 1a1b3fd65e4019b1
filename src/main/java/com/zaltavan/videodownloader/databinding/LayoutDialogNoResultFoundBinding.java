/*
 * Gives the no-result dialog's layout typed fields for its message and OK button. inflate builds
 * the view tree and passes it to bind, which requires both children, tvContent first and btnOk
 * second, before building the binding; a missing one makes it throw.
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
 * Binding for layout_dialog_no_result_found, the message and its OK button.
 */
public final class LayoutDialogNoResultFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnOk;

  private LayoutDialogNoResultFoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent,
      @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNoResultFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNoResultFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it, not parent, is returned; it is added to parent
    // afterwards when asked.
    View root = inflater.inflate(R.layout.layout_dialog_no_result_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNoResultFoundBinding bind(@NonNull View rootView) {
    int id;
    // If tvContent is found but btnOk is not, id is R.id.btnOk when the block is left, so the
    // message names btnOk.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new LayoutDialogNoResultFoundBinding((LinearLayout) rootView, tvContent, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
