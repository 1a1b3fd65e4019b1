/*
 * Binds the layout_item_search_history row, a ConstraintLayout with a history icon, an arrow icon
 * and a query text view, to typed fields. Both inflate overloads end in bind. bind can also wrap a
 * view inflated elsewhere, as long as that view has all three child ids and a ConstraintLayout
 * root.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView txtQuery;

  private LayoutItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHistory, @NonNull TextView txtQuery) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHistory = ivHistory;
    this.txtQuery = txtQuery;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups go ivArrow, ivHistory, then txtQuery. The first null exits with id pointing at that
    // view, and the throw below turns it into a readable resource name, such as the one for
    // R.id.txtQuery.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      return new LayoutItemSearchHistoryBinding((ConstraintLayout) rootView, ivArrow, ivHistory,
          txtQuery);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
