/*
 * Wraps layout_dialog_guide_download: inflate creates the view tree and bind finds btnGotIt
 * beneath the root LinearLayout. bind returns a binding holding the root and that TextView, or
 * throws NullPointerException naming btnGotIt if it is absent.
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

public final class LayoutDialogGuideDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  private LayoutDialogGuideDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotIt) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGuideDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGuideDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_guide_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGuideDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      // Only the children of rootView and their descendants are searched. A null result jumps past
      // the return to the exception code.
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutDialogGuideDownloadBinding((LinearLayout) rootView, btnGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
