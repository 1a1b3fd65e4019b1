/*
 * Binds R.layout.layout_dialog_section_videos_detected to typed fields for its btnDownload
 * container and its rvVideoDetect list. The inflate methods create the layout and pass its root to
 * bind, while bind can also wrap a root made elsewhere. An instance exists only when both views
 * were found, and otherwise bind throws a NullPointerException naming the missing id.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutDialogSectionVideosDetectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final RecyclerView rvVideoDetect;

  private LayoutDialogSectionVideosDetectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDownload, @NonNull RecyclerView rvVideoDetect) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.rvVideoDetect = rvVideoDetect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSectionVideosDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSectionVideosDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_section_videos_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSectionVideosDetectedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break always leaves it at the first absent view. If
    // btnDownload is missing, rvVideoDetect is never looked up.
    missingId: {
      id = R.id.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.rvVideoDetect;
      RecyclerView rvVideoDetect = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetect == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException.
      return new LayoutDialogSectionVideosDetectedBinding((LinearLayout) rootView, btnDownload,
          rvVideoDetect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
