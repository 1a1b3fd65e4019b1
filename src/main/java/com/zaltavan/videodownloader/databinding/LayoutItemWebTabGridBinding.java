/*
 * Binds the grid-style browser tab card: a ConstraintLayout with a delete button, captured tab
 * image, favicon, title, a top LinearLayout and an included loading view. bind walks the six IDs
 * in a fixed order and stops at the first absent one. The included loading view is wrapped in its
 * own LayoutItemWebLoadingBinding, so callers reach it through iLoading.getRoot(). The inflate
 * overloads only create the tree and funnel into bind, so the checks are the same whether the card
 * is freshly inflated or rebound.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.imageview.RoundedImageView;

public final class LayoutItemWebTabGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  /**
   * Nested holder for the included loading layout. Its root is the view found under R.id.iLoading,
   * not a separate inflation.
   */
  @NonNull
  public final LayoutItemWebLoadingBinding iLoading;

  @NonNull
  public final AppCompatImageView ivCaptureTab;

  @NonNull
  public final RoundedImageView ivFavicon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemWebTabGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull LayoutItemWebLoadingBinding iLoading,
      @NonNull AppCompatImageView ivCaptureTab, @NonNull RoundedImageView ivFavicon,
      @NonNull LinearLayout llTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.iLoading = iLoading;
    this.ivCaptureTab = ivCaptureTab;
    this.ivFavicon = ivFavicon;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWebTabGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWebTabGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the card itself rather than
    // parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.layout_item_web_tab_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWebTabGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iLoading;
      // Looked up as a plain View because the include's type is checked only when the nested bind
      // casts it to LinearLayout.
      View iLoading = ViewBindings.findChildViewById(rootView, id);
      if (iLoading == null) {
        break missingId;
      }
      // The nested bind only rejects null, so this step cannot report a missing ID. A wrong root
      // type surfaces as ClassCastException instead.
      LayoutItemWebLoadingBinding binding_iLoading = LayoutItemWebLoadingBinding.bind(iLoading);

      id = R.id.ivCaptureTab;
      AppCompatImageView ivCaptureTab = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureTab == null) {
        break missingId;
      }

      id = R.id.ivFavicon;
      RoundedImageView ivFavicon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavicon == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemWebTabGridBinding((ConstraintLayout) rootView, btnDelete,
          binding_iLoading, ivCaptureTab, ivFavicon, llTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
