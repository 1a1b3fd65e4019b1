/*
 * Provides the content view for the audio-quality popup: a ConstraintLayout holding one
 * SmartRecyclerView. Callers inflate it or bind an existing tree. bind confirms the recycler is
 * present before building the holder, so srvAudioQuality is never null afterwards.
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

public final class LayoutPopupAudioQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRecyclerView srvAudioQuality;

  private LayoutPopupAudioQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRecyclerView srvAudioQuality) {
    this.rootView = rootView;
    this.srvAudioQuality = srvAudioQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupAudioQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupAudioQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards via addView rather than passed to the inflater, so the
    // returned view is the popup root and not parent.
    View root = inflater.inflate(R.layout.layout_popup_audio_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupAudioQualityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srvAudioQuality;
      // Null here means the layout has no view with this ID beneath the root. That leads to the
      // NullPointerException below, which names srvAudioQuality.
      SmartRecyclerView srvAudioQuality = ViewBindings.findChildViewById(rootView, id);
      if (srvAudioQuality == null) {
        break missingId;
      }

      return new LayoutPopupAudioQualityBinding((ConstraintLayout) rootView, srvAudioQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
