/*
 * Binds the settings toolbar layout: inflate builds the view tree, and bind finds the back button
 * by ID. The binding it returns has the layout's LinearLayout as its root.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

/**
 * Binding for layout_toolbar_settings, the settings toolbar with its back button.
 */
public final class LayoutToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  private LayoutToolbarSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent.
    // Attaching is done by hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      // Searches the children of rootView for the ID; a null result means the layout lacks the
      // button.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutToolbarSettingsBinding((LinearLayout) rootView, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
