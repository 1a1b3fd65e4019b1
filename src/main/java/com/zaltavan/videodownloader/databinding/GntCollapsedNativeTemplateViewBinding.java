/*
 * Binds the gnt_collapsed_native_template_view layout, whose views present a native ad through a
 * NativeAdView, a MediaView, loader views and text slots. Inflation needs a parent: the layout is
 * inflated into that parent, and bind then runs on the parent. As a result, getRoot returns the
 * container the caller supplied, not a new view. bind checks twelve required views in a fixed
 * order and throws, naming the resource of the first one that is absent.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class GntCollapsedNativeTemplateViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given, which is the parent when
   * coming through inflate. No layout class is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView btnCloseCollapsed;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LoaderTextView cta;

  @NonNull
  public final ConstraintLayout layoutMediaView;

  @NonNull
  public final LoaderImageView loaderMediaView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LoaderTextView primary;

  @NonNull
  public final LoaderTextView secondary;

  @NonNull
  public final TextView txtAds;

  private GntCollapsedNativeTemplateViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView btnCloseCollapsed,
      @NonNull LinearLayout content, @NonNull LoaderTextView cta,
      @NonNull ConstraintLayout layoutMediaView, @NonNull LoaderImageView loaderMediaView,
      @NonNull MediaView mediaView, @NonNull LinearLayout middle, @NonNull NativeAdView nativeAdView,
      @NonNull LoaderTextView primary, @NonNull LoaderTextView secondary, @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.background = background;
    this.btnCloseCollapsed = btnCloseCollapsed;
    this.content = content;
    this.cta = cta;
    this.layoutMediaView = layoutMediaView;
    this.loaderMediaView = loaderMediaView;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.secondary = secondary;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, because the views are always placed inside an existing
   * parent.
   */
  @NonNull
  public static GntCollapsedNativeTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime. Failing here gives the message
    // "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent immediately. Calling this twice on
    // the same parent therefore adds a second copy of the layout.
    inflater.inflate(R.layout.gnt_collapsed_native_template_view, parent);
    // Binds the parent, not the inflated result, so the lookups search the parent's whole subtree,
    // including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static GntCollapsedNativeTemplateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves id pointing at the view that could
    // not be found. That value is what the exception below reports.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnCloseCollapsed;
      ImageView btnCloseCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCollapsed == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      LoaderTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.layoutMediaView;
      ConstraintLayout layoutMediaView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaView == null) {
        break missingId;
      }

      id = R.id.loaderMediaView;
      LoaderImageView loaderMediaView = ViewBindings.findChildViewById(rootView, id);
      if (loaderMediaView == null) {
        break missingId;
      }

      // The resource ids media_view and native_ad_view are spelled differently from their fields.
      // Search layouts by the id used here, not by the field name.
      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      LoaderTextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      LoaderTextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.txtAds;
      TextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      // rootView is passed through with no cast, so bind accepts any View type as the root.
      return new GntCollapsedNativeTemplateViewBinding(rootView, background, btnCloseCollapsed,
          content, cta, layoutMediaView, loaderMediaView, mediaView, middle, nativeAdView, primary,
          secondary, txtAds);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
