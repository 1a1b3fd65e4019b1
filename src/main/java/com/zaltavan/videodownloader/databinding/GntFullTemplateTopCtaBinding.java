/*
 * Binds the gnt_full_template_top_cta layout, a native ad template. It holds a NativeAdView and
 * MediaView, loader views for the icon and texts, a close button, and a loading panel with a
 * SpinKitView spinner. The layout is inflated straight into a parent the caller supplies, and bind
 * then runs on that parent, so the binding's root is the parent itself. bind looks up fifteen
 * required views in a fixed order and, on the first absent one, throws a NullPointerException
 * naming its resource. All references are final and set once at construction.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class GntFullTemplateTopCtaBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever view bind received, which is the caller's parent
   * when coming through inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * body is a plain TextView, while primary, secondary and cta are LoaderTextView, so only those
   * three offer the loader view's methods.
   */
  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView btnCloseAds;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout csMain;

  @NonNull
  public final LoaderTextView cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final LoaderImageView icon;

  @NonNull
  public final RelativeLayout layoutLoadingAds;

  @NonNull
  public final LinearLayoutCompat llNative;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LoaderTextView primary;

  @NonNull
  public final LoaderTextView secondary;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView txtAds;

  /**
   * Private so that instances come only from bind, once all fifteen views are confirmed present.
   */
  private GntFullTemplateTopCtaBinding(@NonNull View rootView, @NonNull TextView body,
      @NonNull ImageView btnCloseAds, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout csMain, @NonNull LoaderTextView cta,
      @NonNull LinearLayout headline, @NonNull LoaderImageView icon,
      @NonNull RelativeLayout layoutLoadingAds, @NonNull LinearLayoutCompat llNative,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull LoaderTextView primary, @NonNull LoaderTextView secondary, @NonNull SpinKitView spinKit,
      @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.body = body;
    this.btnCloseAds = btnCloseAds;
    this.content = content;
    this.csMain = csMain;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.layoutLoadingAds = layoutLoadingAds;
    this.llNative = llNative;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.secondary = secondary;
    this.spinKit = spinKit;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists, because the template's views are always inflated into an
   * existing container.
   */
  @NonNull
  public static GntFullTemplateTopCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this runtime check makes a null parent fail with the
    // message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views at once. A second call on the
    // same parent adds a duplicate set of views.
    inflater.inflate(R.layout.gnt_full_template_top_cta, parent);
    // Binding the parent means lookups cover its entire subtree, including views that were there
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static GntFullTemplateTopCtaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a null result breaks out, id still names the
    // missing view and the first absent one in this order is reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnCloseAds;
      ImageView btnCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAds == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.csMain;
      ConstraintLayout csMain = ViewBindings.findChildViewById(rootView, id);
      if (csMain == null) {
        break missingId;
      }

      id = R.id.cta;
      LoaderTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      LoaderImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutLoadingAds;
      RelativeLayout layoutLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingAds == null) {
        break missingId;
      }

      id = R.id.llNative;
      LinearLayoutCompat llNative = ViewBindings.findChildViewById(rootView, id);
      if (llNative == null) {
        break missingId;
      }

      // The resource ids media_view, native_ad_view and spin_kit are spelled differently from
      // their fields. Search layouts by the id shown here, not by the field name.
      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txtAds;
      TextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView goes in uncast, so any View type is
      // accepted as the root.
      return new GntFullTemplateTopCtaBinding(rootView, body, btnCloseAds, content, csMain, cta,
          headline, icon, layoutLoadingAds, llNative, mediaView, nativeAdView, primary, secondary,
          spinKit, txtAds);
    }
    // Resolves the failing numeric id into its package:type/entry name, e.g. a name ending in
    // id/spin_kit, so the exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
