/*
 * Wraps the activity_web_tab layout and exposes fifteen of its views as typed final fields. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up fourteen views
 * beneath the root and reuses the root itself as main. If a lookup comes back empty, bind throws
 * with that view's resource name; otherwise it hands everything to the private constructor. Once
 * built, the binding only returns those fixed references through getRoot and its fields.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.cyrivia.ads.nativead.TemplateView;

public final class ActivityWebTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAllTabs;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CardView btnDownload;

  @NonNull
  public final AppCompatImageView btnNewTab;

  @NonNull
  public final AppCompatImageView btnReload;

  @NonNull
  public final TemplateView collapseNativeView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TemplateView smallNativeView;

  @NonNull
  public final TextView tvTabCount;

  @NonNull
  public final LinearLayout webviewContainer;

  /**
   * Private, so an instance only comes from bind, after every argument has been found.
   */
  private ActivityWebTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAllTabs, @NonNull AppCompatImageView btnBack,
      @NonNull CardView btnDownload, @NonNull AppCompatImageView btnNewTab,
      @NonNull AppCompatImageView btnReload, @NonNull TemplateView collapseNativeView,
      @NonNull EditText edtSearch, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivDownload, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbLoading,
      @NonNull TemplateView smallNativeView, @NonNull TextView tvTabCount,
      @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.btnAllTabs = btnAllTabs;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnNewTab = btnNewTab;
    this.btnReload = btnReload;
    this.collapseNativeView = collapseNativeView;
    this.edtSearch = edtSearch;
    this.flLoading = flLoading;
    this.ivDownload = ivDownload;
    this.llSearch = llSearch;
    this.main = main;
    this.pbLoading = pbLoading;
    this.smallNativeView = smallNativeView;
    this.tvTabCount = tvTabCount;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no ViewGroup to build LayoutParams
    // from, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives LayoutParams from parent but returns the
    // layout's root, not parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_web_tab, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps past the return to the throw, leaving id set to the lookup that failed, so the
    // reported name matches the missing view.
    missingId: {
      id = R.id.btnAllTabs;
      // findChildViewById looks through the root's children and their subtrees, never the root
      // itself, and yields null on no match.
      FrameLayout btnAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTabs == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      CardView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnNewTab;
      AppCompatImageView btnNewTab = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTab == null) {
        break missingId;
      }

      id = R.id.btnReload;
      AppCompatImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.collapseNativeView;
      TemplateView collapseNativeView = ViewBindings.findChildViewById(rootView, id);
      if (collapseNativeView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Uses the root itself because findChildViewById never matches the root. id is not updated
      // here, which does no harm since the next step reassigns it before any check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.smallNativeView;
      TemplateView smallNativeView = ViewBindings.findChildViewById(rootView, id);
      if (smallNativeView == null) {
        break missingId;
      }

      id = R.id.tvTabCount;
      TextView tvTabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Both the first argument and main come from casting rootView, so the binding holds one
      // object in two places; a non-ConstraintLayout root throws ClassCastException.
      return new ActivityWebTabBinding((ConstraintLayout) rootView, btnAllTabs, btnBack, btnDownload,
          btnNewTab, btnReload, collapseNativeView, edtSearch, flLoading, ivDownload, llSearch,
          main, pbLoading, smallNativeView, tvTabCount, webviewContainer);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
