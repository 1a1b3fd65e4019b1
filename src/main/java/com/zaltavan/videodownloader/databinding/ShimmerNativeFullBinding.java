/*
 * Binds the eleven required views of the shimmer_native_full layout to typed fields. inflate
 * builds the tree from the layout resource and passes its root to bind. bind searches the root's
 * descendants for each ID in turn and constructs the binding only when all eleven are found. A
 * missing view ends binding with an exception naming the first ID not found, and a root that is
 * not a ShimmerFrameLayout fails at the final cast.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A view binding class for the included layout {@code @layout/shimmer_native_full}.
 *
 * <p>This is a <a href="https://developer.android.com/topic/libraries/data-binding/index.html">View
 * Binding</a> class that allows you to access Views in this layout in a type-safe way.
 */
public final class ShimmerNativeFullBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout csMain;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat llNative;

  /**
   * Typed as plain View, so any view class carrying the media_view ID satisfies this field.
   */
  @NonNull
  public final View mediaView;

  @NonNull
  public final TextView primary;

  /**
   * LoaderTextView is bound here like the other children, with no extra setup.
   */
  @NonNull
  public final LoaderTextView secondary;

  @NonNull
  public final TextView txtAds;

  private ShimmerNativeFullBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView body,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout csMain,
      @NonNull AppCompatButton cta, @NonNull LinearLayout headline, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat llNative, @NonNull View mediaView, @NonNull TextView primary,
      @NonNull LoaderTextView secondary, @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.body = body;
    this.content = content;
    this.csMain = csMain;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.llNative = llNative;
    this.mediaView = mediaView;
    this.primary = primary;
    this.secondary = secondary;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params matching that
    // parent, then addView attaches it; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.shimmer_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeFullBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that was not found; with body
    // missing, for example, none of the other ten IDs are searched.
    int id;
    missingId: {
      id = R.id.body;
      // findChildViewById is generic, so if a view with this ID exists but is not a TextView the
      // assignment throws ClassCastException instead of taking the missing-ID path.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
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
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llNative;
      LinearLayoutCompat llNative = ViewBindings.findChildViewById(rootView, id);
      if (llNative == null) {
        break missingId;
      }

      id = R.id.media_view;
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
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

      // All eleven views were found; only the root's type is still unchecked, and the cast
      // enforces it.
      return new ShimmerNativeFullBinding((ShimmerFrameLayout) rootView, body, content, csMain, cta,
          headline, icon, llNative, mediaView, primary, secondary, txtAds);
    }
    // Gives the full resource name, for example com.zaltavan.videodownloader:id/body when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing child is reported as a NullPointerException whose message carries the resource
    // name computed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
