/*
 * Binds the activity_intro layout, whose only required child is the ViewPager2 vpIntro. inflate
 * creates the tree and passes it to bind, which looks up vpIntro and either returns a binding
 * holding it with the ConstraintLayout root or throws an exception naming the ID.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltavan.videodownloader.R;

public final class ActivityIntroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager2 vpIntro;

  private ActivityIntroBinding(ConstraintLayout rootView, ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.vpIntro = vpIntro;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly; it is added to parent
    // afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vpIntro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityIntroBinding((ConstraintLayout) rootView, vpIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
