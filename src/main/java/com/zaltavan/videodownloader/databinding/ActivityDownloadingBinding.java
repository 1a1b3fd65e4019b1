/*
 * Binds the activity_downloading layout: the nested download toolbar and a SmartRecyclerView, with
 * the root also exposed as main. inflate produces the view tree and passes it to bind, which
 * requires both IDs and throws a NullPointerException naming the first one not found.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class ActivityDownloadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutToolbarDownloadBinding layoutToolbar;

  public final ConstraintLayout main;

  public final SmartRecyclerView srvDownloading;

  private ActivityDownloadingBinding(ConstraintLayout rootView,
      LayoutToolbarDownloadBinding layoutToolbar, ConstraintLayout main,
      SmartRecyclerView srvDownloading) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.srvDownloading = srvDownloading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root; it is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDownloadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped before srvDownloading is checked, so a fault inside the
      // toolbar layout is reported ahead of a missing list.
      LayoutToolbarDownloadBinding binding_layoutToolbar = LayoutToolbarDownloadBinding.bind(layoutToolbar);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.srvDownloading;
      SmartRecyclerView srvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (srvDownloading == null) {
        break missingId;
      }

      return new ActivityDownloadingBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          main, srvDownloading);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
