/*
 * Binds the remove-ads layout. inflate inflates R.layout.layout_remove_all_ads and passes the root
 * to bind, which resolves the btnGet CardView, the ivRemoveAds image and the tvPriceWeek text.
 * bind then wraps them with the ConstraintLayout root. All three children are required, so a
 * layout missing one makes bind throw rather than return.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutRemoveAllAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnGet;

  @NonNull
  public final ImageView ivRemoveAds;

  @NonNull
  public final TextView tvPriceWeek;

  private LayoutRemoveAllAdsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnGet,
      @NonNull ImageView ivRemoveAds, @NonNull TextView tvPriceWeek) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivRemoveAds = ivRemoveAds;
    this.tvPriceWeek = tvPriceWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveAllAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveAllAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, which bind
    // needs; the parent is attached manually afterwards.
    View root = inflater.inflate(R.layout.layout_remove_all_ads, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveAllAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run btnGet, ivRemoveAds, tvPriceWeek. The first one absent is reported and the
      // rest are skipped.
      id = R.id.btnGet;
      CardView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ivRemoveAds;
      ImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvPriceWeek;
      TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeek == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutRemoveAllAdsBinding((ConstraintLayout) rootView, btnGet, ivRemoveAds,
          tvPriceWeek);
    }
    // The failed id is turned into its resource name, so a missing price text gives a message
    // ending in id/tvPriceWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
