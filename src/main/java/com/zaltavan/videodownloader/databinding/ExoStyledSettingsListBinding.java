/*
 * Wraps the exo_styled_settings_list layout, whose root is itself the RecyclerView. bind does no
 * ID lookups, so it cannot fail on a missing child; it only checks for null and casts.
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

public final class ExoStyledSettingsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; both fields come from one cast in bind.
   */
  @NonNull
  public final RecyclerView exoSettingsListview;

  private ExoStyledSettingsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView exoSettingsListview) {
    this.rootView = rootView;
    this.exoSettingsListview = exoSettingsListview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_styled_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoStyledSettingsListBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a NullPointerException whose message is "rootView",
    // rather than failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a RecyclerView.
    RecyclerView exoSettingsListview = (RecyclerView) rootView;

    return new ExoStyledSettingsListBinding((RecyclerView) rootView, exoSettingsListview);
  }
}
