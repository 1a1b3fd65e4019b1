/*
 * Binds the popup container layout, a ConstraintLayout whose only exposed child is the
 * SmartRecyclerView srvContainer. Its structure matches LayoutPopupAudioQualityBinding, differing
 * only in layout resource and recycler ID. inflate creates the tree, and bind resolves the
 * recycler or throws when it is absent.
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

public final class LayoutPopupContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRecyclerView srvContainer;

  private LayoutPopupContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRecyclerView srvContainer) {
    this.rootView = rootView;
    this.srvContainer = srvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned root is this layout's
    // ConstraintLayout, which the cast in bind expects. addView attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.layout_popup_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srvContainer;
      SmartRecyclerView srvContainer = ViewBindings.findChildViewById(rootView, id);
      if (srvContainer == null) {
        break missingId;
      }

      return new LayoutPopupContainerBinding((ConstraintLayout) rootView, srvContainer);
    }
    // getResourceName converts the numeric R.id.srvContainer into its full resource name, so the
    // error message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
