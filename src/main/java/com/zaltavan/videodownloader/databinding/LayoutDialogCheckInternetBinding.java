/*
 * Holds typed references to the root LinearLayout of layout_dialog_check_internet and its
 * btnTryAgain TextView. Both inflate overloads end in bind, which finds the button among the
 * root's children and either builds the binding or throws. The private constructor sets both final
 * fields once, so a binding always refers to one fixed view tree.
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

public final class LayoutDialogCheckInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTryAgain;

  private LayoutDialogCheckInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTryAgain) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params for the root, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params, and the root is
    // added by hand below. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_check_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCheckInternetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, if the lookup returns null, the code after the block
      // reports the id that was missing.
      id = R.id.btnTryAgain;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      return new LayoutDialogCheckInternetBinding((LinearLayout) rootView, btnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
