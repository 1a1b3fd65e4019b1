/*
 * Binds the video quality popup: a ConstraintLayout root holding a single SmartRecyclerView.
 * inflate inflates R.layout.layout_popup_video_quality and passes the root to bind, which finds
 * the list by id and stores both views in final fields, or throws when the list is absent.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class LayoutPopupVideoQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRecyclerView srvVideoQuality;

  private LayoutPopupVideoQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRecyclerView srvVideoQuality) {
    this.rootView = rootView;
    this.srvVideoQuality = srvVideoQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_popup_video_quality, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupVideoQualityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With one required child, any failure names srvVideoQuality.
      id = R.id.srvVideoQuality;
      SmartRecyclerView srvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (srvVideoQuality == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new LayoutPopupVideoQualityBinding((ConstraintLayout) rootView, srvVideoQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
