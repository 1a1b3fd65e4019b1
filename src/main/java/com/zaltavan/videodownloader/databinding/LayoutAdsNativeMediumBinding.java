/*
 * Binds the layout_ads_native_medium layout: a FrameLayout root holding eleven required children,
 * among them a ShimmerFrameLayout, a TemplateView, and text, image and media views. inflate
 * inflates the layout and passes its root to bind. bind looks up each child by ID, throws a
 * NullPointerException naming the first one that is absent, and otherwise builds the binding
 * through the private constructor. Callers then reach every child through a public final field,
 * none of which is null.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrivia.ads.nativead.TemplateView;

public final class LayoutAdsNativeMediumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView cta;

  @NonNull
  public final ImageView icon;

  /**
   * loaderMediaView and mediaView are typed as plain View, so the views with these IDs may be of
   * any View class without failing the assignment in bind.
   */
  @NonNull
  public final View loaderMediaView;

  @NonNull
  public final View mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Typed TemplateView, so the view with ID myTemplate must be that class or a subclass; otherwise
   * bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView primary;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtAds;

  private LayoutAdsNativeMediumBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout content, @NonNull TextView cta,
      @NonNull ImageView icon, @NonNull View loaderMediaView, @NonNull View mediaView,
      @NonNull ConstraintLayout middle, @NonNull TemplateView myTemplate,
      @NonNull TextView primary, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.icon = icon;
    this.loaderMediaView = loaderMediaView;
    this.mediaView = mediaView;
    this.middle = middle;
    this.myTemplate = myTemplate;
    this.primary = primary;
    this.shimmerLayout = shimmerLayout;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root's layout params from parent when one is given. attachToParent
    // true requires parent to be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_ads_native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // If the root is not a ViewGroup, ViewBindings.findChildViewById returns null at once, so this
    // first lookup fails and background is the ID reported.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loaderMediaView;
      View loaderMediaView = ViewBindings.findChildViewById(rootView, id);
      if (loaderMediaView == null) {
        break missingId;
      }

      // The lookup uses R.id.media_view while the field is mediaView, so this line is where the
      // layout's ID and the field are tied together.
      id = R.id.media_view;
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txtAds;
      TextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast to FrameLayout here, so a
      // root of another type fails with a ClassCastException even when every child exists.
      return new LayoutAdsNativeMediumBinding((FrameLayout) rootView, background, content, cta, icon,
          loaderMediaView, mediaView, middle, myTemplate, primary, shimmerLayout, txtAds);
    }
    // For example, "com.zaltavan.videodownloader:id/media_view" when media_view is absent. Note
    // that the ID name, not the field name mediaView, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
