/*
 * Maps the rate-us dialog's layout to typed fields for five required child views. inflate builds
 * the view tree and passes it to bind, which looks them up in a fixed order and builds the binding
 * only when every one is found; otherwise it throws with the first missing view's resource name.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.zaltavan.videodownloader.R;

/**
 * Binding for layout_dialog_rate_us: the rating animation, the rating bar (hidden until the
 * animation ends), the logo and both buttons.
 */
public final class LayoutDialogRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoRate;

  @NonNull
  public final LottieAnimationView ltRatingAnim;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnMaybeLater;

  private LayoutDialogRateUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogoRate,
      @NonNull LottieAnimationView ltRatingAnim,
      @NonNull RatingBar ratingBar,
      @NonNull TextView btnRate,
      @NonNull TextView btnMaybeLater) {
    this.rootView = rootView;
    this.ivLogoRate = ivLogoRate;
    this.ltRatingAnim = ltRatingAnim;
    this.ratingBar = ratingBar;
    this.btnRate = btnRate;
    this.btnMaybeLater = btnMaybeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; it is added to parent afterwards,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left as is on a break, so with ratingBar missing the
    // message ends in id/ratingBar.
    missingId: {
      id = R.id.ivLogoRate;
      ImageView ivLogoRate = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRate == null) {
        break missingId;
      }

      id = R.id.ltRatingAnim;
      // The found view is cast to LottieAnimationView, so another view type under this id throws
      // ClassCastException.
      LottieAnimationView ltRatingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ltRatingAnim == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnMaybeLater;
      TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here.
      return new LayoutDialogRateUsBinding((LinearLayout) rootView, ivLogoRate, ltRatingAnim, ratingBar, btnRate, btnMaybeLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
