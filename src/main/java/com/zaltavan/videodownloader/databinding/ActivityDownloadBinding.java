/*
 * Binds the activity_download layout's views into typed fields. inflate creates the tree and calls
 * bind, which checks each required ID in turn and wraps the included toolbar in
 * LayoutToolbarDownloadBinding. It builds the binding only when every view is found; otherwise it
 * throws an exception naming the first absent ID.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltavan.videodownloader.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as main.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout btnDownload;

  public final FrameLayout flNativeMedium;

  public final FrameLayout flTab;

  public final ImageView ivDownload;

  public final LinearLayout layoutLoading;

  public final LayoutToolbarDownloadBinding layoutToolbar;

  public final ConstraintLayout main;

  public final TabLayout tabModeDownload;

  public final TextView tvDownload;

  public final ViewPager2 vpModeDownload;

  private ActivityDownloadBinding(ConstraintLayout rootView,
      LinearLayout btnDownload, FrameLayout flNativeMedium,
      FrameLayout flTab, ImageView ivDownload,
      LinearLayout layoutLoading, LayoutToolbarDownloadBinding layoutToolbar,
      ConstraintLayout main, TabLayout tabModeDownload,
      TextView tvDownload, ViewPager2 vpModeDownload) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.flNativeMedium = flNativeMedium;
    this.flTab = flTab;
    this.ivDownload = ivDownload;
    this.layoutLoading = layoutLoading;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.tabModeDownload = tabModeDownload;
    this.tvDownload = tvDownload;
    this.vpModeDownload = vpModeDownload;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs; the parent
    // is still used for layout parameters, and attachment happens afterwards only if asked.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDownloadBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, and a break then jumps to the error
    // path with that ID. The message therefore names the first missing view in this order,
    // starting with btnDownload.
    missingId: {
      id = R.id.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.flNativeMedium;
      FrameLayout flNativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (flNativeMedium == null) {
        break missingId;
      }

      id = R.id.flTab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Binding the include here means that missing children inside it throw from
      // LayoutToolbarDownloadBinding.bind before the remaining views below are checked.
      LayoutToolbarDownloadBinding binding_layoutToolbar = LayoutToolbarDownloadBinding.bind(layoutToolbar);

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout; no ID
      // lookup is needed because main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabModeDownload;
      TabLayout tabModeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tabModeDownload == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.vpModeDownload;
      ViewPager2 vpModeDownload = ViewBindings.findChildViewById(rootView, id);
      if (vpModeDownload == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((ConstraintLayout) rootView, btnDownload, flNativeMedium,
          flTab, ivDownload, layoutLoading, binding_layoutToolbar, main, tabModeDownload,
          tvDownload, vpModeDownload);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
