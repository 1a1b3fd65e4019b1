/*
 * Gives typed access to the sale banner layout, a ShimmerFrameLayout root containing four text
 * views for hours, minutes, price and seconds. inflate builds the tree and passes it to bind. bind
 * looks up each text view and constructs the binding only when all four exist, so callers can
 * write to every field without null checks.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutBannerSaleBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  private LayoutBannerSaleBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView tvHours,
      @NonNull TextView tvMinutes, @NonNull TextView tvPrice, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so the root is returned
    // either way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerSaleBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Lookups run hours, minutes, price, seconds; if tvPrice is the first absent one, id ends as
    // R.id.tvPrice and tvSecond is never searched.
    missingId: {
      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires a ShimmerFrameLayout root; any other type throws ClassCastException
      // after all four lookups succeed.
      return new LayoutBannerSaleBinding((ShimmerFrameLayout) rootView, tvHours, tvMinutes,
          tvPrice, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
