/*
 * Binds the views of the activity_all_tabs layout into typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up every required child by ID and binds the nested
 * toolbar through LayoutToolbarAllTabsBinding. If any view is absent it throws, so a binding
 * either has all fields set or is never created.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.cyrivia.ads.nativead.TemplateView;

public final class ActivityAllTabsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TemplateView collapseNativeView;

  public final LayoutToolbarAllTabsBinding iToolbar;

  /**
   * Same object as rootView, reached by casting the root rather than by an ID lookup.
   */
  public final ConstraintLayout main;

  public final RecyclerView rvWebTab;

  public final TemplateView smallNativeView;

  private ActivityAllTabsBinding(ConstraintLayout rootView,
      TemplateView collapseNativeView, LayoutToolbarAllTabsBinding iToolbar,
      ConstraintLayout main, RecyclerView rvWebTab,
      TemplateView smallNativeView) {
    this.rootView = rootView;
    this.collapseNativeView = collapseNativeView;
    this.iToolbar = iToolbar;
    this.main = main;
    this.rvWebTab = rvWebTab;
    this.smallNativeView = smallNativeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAllTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which bind
    // needs, and still lets parent supply layout parameters; attaching is done by hand below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_all_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllTabsBinding bind(View rootView) {
    int id;
    // The id variable always holds the ID being checked, so breaking out of this block reports the
    // first missing view in lookup order.
    missingId: {
      id = R.id.collapseNativeView;
      TemplateView collapseNativeView = ViewBindings.findChildViewById(rootView, id);
      if (collapseNativeView == null) {
        break missingId;
      }

      id = R.id.iToolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout; its own binding repeats these checks for its children
      // and throws on its own missing IDs before rvWebTab is checked.
      LayoutToolbarAllTabsBinding binding_iToolbar = LayoutToolbarAllTabsBinding.bind(iToolbar);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvWebTab;
      RecyclerView rvWebTab = ViewBindings.findChildViewById(rootView, id);
      if (rvWebTab == null) {
        break missingId;
      }

      id = R.id.smallNativeView;
      TemplateView smallNativeView = ViewBindings.findChildViewById(rootView, id);
      if (smallNativeView == null) {
        break missingId;
      }

      return new ActivityAllTabsBinding((ConstraintLayout) rootView, collapseNativeView,
          binding_iToolbar, main, rvWebTab, smallNativeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
