/*
 * Binds the layout_item_language row to typed references for its icon, radio button and language
 * name, using the same child ids as the second language row layout. Callers either call inflate,
 * which creates the tree and then calls bind, or call bind on an existing view. bind casts the
 * root to RelativeLayout and requires every child to be present.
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

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RadioButton rdLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private LayoutItemLanguageBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run ivIcon, rdLanguage, then tvLanguageName, and the first null leaves the block
    // with id set to that view, so only one missing view is reported per call. getResourceName
    // turns the int into its package:type/name form for the message.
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

      return new LayoutItemLanguageBinding((RelativeLayout) rootView, ivIcon, rdLanguage,
          tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
