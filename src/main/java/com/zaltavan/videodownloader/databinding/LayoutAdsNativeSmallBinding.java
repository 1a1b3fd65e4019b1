/*
 * Wraps the small native-ad layout, a FrameLayout root with eleven named child views, so callers
 * reach each child through a typed final field instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves every child by id and passes
 * them all to the private constructor in one call. The constructor is reached only after all
 * eleven children are found, so every public field is non-null for the life of the object.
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

public final class LayoutAdsNativeSmallBinding implements ViewBinding {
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
   * loaderMediaView and mediaView are typed as plain View, so callers must cast them to use any
   * subtype behaviour.
   */
  @NonNull
  public final View loaderMediaView;

  @NonNull
  public final View mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * The view under this id must be a TemplateView from the ad library, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TemplateView myTemplateSmall;

  @NonNull
  public final TextView primary;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtAds;

  private LayoutAdsNativeSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout content,
      @NonNull TextView cta, @NonNull ImageView icon, @NonNull View loaderMediaView,
      @NonNull View mediaView, @NonNull ConstraintLayout middle,
      @NonNull TemplateView myTemplateSmall, @NonNull TextView primary,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.icon = icon;
    this.loaderMediaView = loaderMediaView;
    this.mediaView = mediaView;
    this.middle = middle;
    this.myTemplateSmall = myTemplateSmall;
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
  public static LayoutAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies LayoutParams, and addView below does
    // the attaching, so the returned root is always the layout itself. A true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_ads_native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeSmallBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Lookups run in constructor order and stop at the first miss; if background and content exist
    // but cta does not, id ends as R.id.cta and icon through txtAds are never searched.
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

      id = R.id.myTemplateSmall;
      TemplateView myTemplateSmall = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateSmall == null) {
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // even after all lookups succeed.
      return new LayoutAdsNativeSmallBinding((FrameLayout) rootView, background, content, cta,
          icon, loaderMediaView, mediaView, middle, myTemplateSmall, primary, shimmerLayout,
          txtAds);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
