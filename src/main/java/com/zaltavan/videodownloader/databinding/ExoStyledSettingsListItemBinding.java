/*
 * Wraps the exo_styled_settings_list_item layout: an icon and two text views under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind finds the three children by ID,
 * in field order, and builds an immutable binding around them and the root. If any child is
 * missing, bind throws an exception with that view's resource name instead of returning.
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

public final class ExoStyledSettingsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exoIcon;

  @NonNull
  public final TextView exoMainText;

  @NonNull
  public final TextView exoSubText;

  private ExoStyledSettingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exoIcon, @NonNull TextView exoMainText, @NonNull TextView exoSubText) {
    this.rootView = rootView;
    this.exoIcon = exoIcon;
    this.exoMainText = exoMainText;
    this.exoSubText = exoSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies LayoutParams and the returned
    // view is the item's own root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.exo_styled_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoStyledSettingsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to its ID, so the throw after the block names
    // the view that was absent.
    missingId: {
      id = R.id.exo_icon;
      // findChildViewById searches the root's children and their subtrees, not the root, and
      // returns null on no match.
      ImageView exoIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoIcon == null) {
        break missingId;
      }

      id = R.id.exo_main_text;
      TextView exoMainText = ViewBindings.findChildViewById(rootView, id);
      if (exoMainText == null) {
        break missingId;
      }

      id = R.id.exo_sub_text;
      TextView exoSubText = ViewBindings.findChildViewById(rootView, id);
      if (exoSubText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a LinearLayout.
      return new ExoStyledSettingsListItemBinding((LinearLayout) rootView, exoIcon, exoMainText,
          exoSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
