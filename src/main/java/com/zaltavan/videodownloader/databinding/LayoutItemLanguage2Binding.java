/*
 * Binds the layout_item_language_2 row, a RelativeLayout holding an icon, a radio button and a
 * language name text view, to typed fields. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and returns the binding only when all three
 * exist; otherwise it throws with the resource name of the first missing id.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemLanguage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RadioButton rdLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private LayoutItemLanguage2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RadioButton rdLanguage,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rdLanguage = rdLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout parameters, while bind
    // still gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_language_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguage2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs: any null lookup breaks out with id holding the id
    // that failed. For example, if rdLanguage is absent, the message names R.id.rdLanguage and
    // tvLanguageName is never searched.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rdLanguage;
      RadioButton rdLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rdLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new LayoutItemLanguage2Binding((RelativeLayout) rootView, ivIcon, rdLanguage,
          tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
