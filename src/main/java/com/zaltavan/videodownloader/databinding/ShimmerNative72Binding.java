/*
 * Gives typed access to the views of the shimmer_native_72 layout, which has the same six children
 * as the 168 variant. inflate creates the tree from the layout resource and hands its root to
 * bind. bind resolves every child by ID before constructing the binding, so either all fields are
 * set or an exception is thrown. The root must be a ShimmerFrameLayout, and getRoot returns it
 * with that type.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * A view binding class for the included layout {@code @layout/shimmer_native_72}.
 *
 * <p>This is a <a href="https://developer.android.com/topic/libraries/data-binding/index.html">View
 * Binding</a> class that allows you to access Views in this layout in a type-safe way.
 */
public final class ShimmerNative72Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as ShimmerFrameLayout so no cast is needed
   * to use it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final FrameLayout adOptionsView;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final AppCompatTextView primary;

  @NonNull
  public final AppCompatTextView txtAds;

  private ShimmerNative72Binding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull FrameLayout adOptionsView,
      @NonNull AppCompatButton cta, @NonNull MediaView mediaView,
      @NonNull AppCompatTextView primary, @NonNull AppCompatTextView txtAds) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adOptionsView = adOptionsView;
    this.cta = cta;
    this.mediaView = mediaView;
    this.primary = primary;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNative72Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNative72Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_native_72, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNative72Binding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and each sets id before searching, so a null result breaks out
    // with id still holding the missing view's ID; later IDs are never looked up.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.primary;
      AppCompatTextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.txtAds;
      AppCompatTextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException for a root
      // of another type.
      return new ShimmerNative72Binding((ShimmerFrameLayout) rootView, adAppIcon, adOptionsView, cta,
          mediaView, primary, txtAds);
    }
    // Gives the full resource name, for example com.zaltavan.videodownloader:id/cta when the
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
