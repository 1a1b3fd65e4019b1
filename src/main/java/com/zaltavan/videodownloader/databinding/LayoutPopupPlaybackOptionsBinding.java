/*
 * Binds a layout whose root is itself the playback-option RecyclerView. inflate inflates
 * R.layout.layout_popup_playback_options and hands the result to bind, which looks up no children,
 * so getRoot and rvPlaybackOption return the same object.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltavan.videodownloader.R;

public final class LayoutPopupPlaybackOptionsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPlaybackOption;

  private LayoutPopupPlaybackOptionsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPlaybackOption) {
    this.rootView = rootView;
    this.rvPlaybackOption = rvPlaybackOption;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_playback_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPlaybackOptionsBinding bind(@NonNull View rootView) {
    // With no child id to search for, a null root is the only case this method reports with its
    // own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view itself, so a root of any other type fails this cast with a
    // ClassCastException.
    RecyclerView rvPlaybackOption = (RecyclerView) rootView;

    return new LayoutPopupPlaybackOptionsBinding((RecyclerView) rootView, rvPlaybackOption);
  }
}
