/*
 * Binds a reusable setting row: a LinearLayout root with a leading icon, a trailing icon, a
 * MarqueeTextView title and a TextView subtitle. inflate inflates R.layout.layout_setting_view and
 * passes the root to bind. bind finds each child by id and returns a binding whose fields are all
 * non-null, or throws naming the first id it could not find.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.textview.MarqueeTextView;

public final class LayoutSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final MarqueeTextView tvTitle;

  private LayoutSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconEnd,
      @NonNull TextView tvSubtitle, @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconEnd = ivIconEnd;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation, so bind receives the row's root, not the container;
    // attachment follows below.
    View root = inflater.inflate(R.layout.layout_setting_view, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById returns a generic type inferred from the variable, so a view with this
      // id but of another class fails at this assignment with a ClassCastException.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconEnd;
      AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // tvTitle is typed as MarqueeTextView while tvSubtitle is a plain TextView, so the layout
      // must use those exact classes for the two ids.
      id = R.id.tvTitle;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws a ClassCastException at this cast.
      return new LayoutSettingViewBinding((LinearLayout) rootView, ivIcon, ivIconEnd, tvSubtitle,
          tvTitle);
    }
    // id holds the lookup that failed. A missing ivIconEnd, for instance, yields a message ending
    // in id/ivIconEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
