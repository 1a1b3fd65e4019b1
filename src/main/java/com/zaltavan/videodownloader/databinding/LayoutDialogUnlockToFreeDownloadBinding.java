/*
 * Binds R.layout.layout_dialog_unlock_to_free_download to typed fields for two LinearLayout
 * buttons, btnLaunchBilling and btnWatchAds, and the tvPriceWeek label. A caller inflates the
 * layout through inflate, which passes the root to bind, or calls bind on a root it already holds.
 * bind resolves the three ids in order and builds the object only when all are present, so its
 * fields are never null. A missing view ends the lookup with a NullPointerException naming its id.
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

public final class LayoutDialogUnlockToFreeDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLaunchBilling;

  @NonNull
  public final LinearLayout btnWatchAds;

  @NonNull
  public final TextView tvPriceWeek;

  private LayoutDialogUnlockToFreeDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLaunchBilling, @NonNull LinearLayout btnWatchAds,
      @NonNull TextView tvPriceWeek) {
    this.rootView = rootView;
    this.btnLaunchBilling = btnLaunchBilling;
    this.btnWatchAds = btnWatchAds;
    this.tvPriceWeek = tvPriceWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUnlockToFreeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUnlockToFreeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps attachment to the single addView
    // below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_unlock_to_free_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUnlockToFreeDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first view not found. If
    // btnWatchAds is missing, the message names it and tvPriceWeek is not searched.
    missingId: {
      id = R.id.btnLaunchBilling;
      LinearLayout btnLaunchBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchBilling == null) {
        break missingId;
      }

      id = R.id.btnWatchAds;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.tvPriceWeek;
      TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeek == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutDialogUnlockToFreeDownloadBinding((LinearLayout) rootView, btnLaunchBilling,
          btnWatchAds, tvPriceWeek);
    }
    // Turns the remembered int id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
