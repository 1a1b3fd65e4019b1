/*
 * Binds one subscription option card, whose root is a GradientView. inflate inflates
 * R.layout.layout_sub_premium_view and passes the root to bind, which resolves the llLeft
 * container, a title, a price, a per-week price, a StrikeThroughTextView default price and a
 * GradientTextView sale tag. bind checks all six children and then builds the binding. Callers set
 * prices and tag text through the public final fields, which are never null once bind returns.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;
import com.zaltavan.videodownloader.widget.customview.textview.GradientTextView;
import com.zaltavan.videodownloader.widget.customview.textview.StrikeThroughTextView;

public final class LayoutSubPremiumViewBinding implements ViewBinding {
  @NonNull
  private final GradientView rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvSubPrice;

  @NonNull
  public final TextView tvSubPriceByWeek;

  @NonNull
  public final StrikeThroughTextView tvSubPriceDefault;

  @NonNull
  public final GradientTextView tvTagSaleOff;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutSubPremiumViewBinding(@NonNull GradientView rootView,
      @NonNull LinearLayout llLeft, @NonNull TextView tvSubPrice,
      @NonNull TextView tvSubPriceByWeek, @NonNull StrikeThroughTextView tvSubPriceDefault,
      @NonNull GradientTextView tvTagSaleOff, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.tvSubPrice = tvSubPrice;
    this.tvSubPriceByWeek = tvSubPriceByWeek;
    this.tvSubPriceDefault = tvSubPriceDefault;
    this.tvTagSaleOff = tvTagSaleOff;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GradientView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubPremiumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubPremiumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this card's root; the parent is only
    // used to build layout params.
    View root = inflater.inflate(R.layout.layout_sub_premium_view, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubPremiumViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, from llLeft through tvTitle. With llLeft and tvTitle both
      // missing, only llLeft is reported.
      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tvSubPrice;
      TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tvSubPriceByWeek;
      TextView tvSubPriceByWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceByWeek == null) {
        break missingId;
      }

      id = R.id.tvSubPriceDefault;
      // The strike-through and gradient text fields need their custom view classes in the layout.
      // A plain TextView under either id fails the assignment with a ClassCastException.
      StrikeThroughTextView tvSubPriceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceDefault == null) {
        break missingId;
      }

      id = R.id.tvTagSaleOff;
      GradientTextView tvTagSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSaleOff == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a GradientView, or this cast throws a ClassCastException.
      return new LayoutSubPremiumViewBinding((GradientView) rootView, llLeft, tvSubPrice,
          tvSubPriceByWeek, tvSubPriceDefault, tvTagSaleOff, tvTitle);
    }
    // The message carries the full resource name of the failed id, such as one ending in
    // id/tvTagSaleOff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
