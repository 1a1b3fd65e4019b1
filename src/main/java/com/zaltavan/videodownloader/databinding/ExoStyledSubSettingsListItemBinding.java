/*
 * Wraps the exo_styled_sub_settings_list_item layout, binding an ImageView and a TextView under a
 * LinearLayout root. inflate creates the tree and hands the root to bind. bind looks up both
 * children by ID and passes them with the cast root to the private constructor. If either child is
 * missing, bind throws with its resource name.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class ExoStyledSubSettingsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exoCheck;

  @NonNull
  public final TextView exoText;

  private ExoStyledSubSettingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exoCheck, @NonNull TextView exoText) {
    this.rootView = rootView;
    this.exoCheck = exoCheck;
    this.exoText = exoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledSubSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledSubSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is a separate step, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoStyledSubSettingsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks to the throw below with id still holding the ID that returned
    // null, so exo_check is reported before exo_text.
    missingId: {
      id = R.id.exo_check;
      ImageView exoCheck = ViewBindings.findChildViewById(rootView, id);
      if (exoCheck == null) {
        break missingId;
      }

      id = R.id.exo_text;
      TextView exoText = ViewBindings.findChildViewById(rootView, id);
      if (exoText == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new ExoStyledSubSettingsListItemBinding((LinearLayout) rootView, exoCheck, exoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
