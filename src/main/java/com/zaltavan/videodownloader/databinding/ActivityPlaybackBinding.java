/*
 * Binds the playback screen's layout: a media3 PlayerView, a ProgressBar, a ConstraintLayout field
 * named main, and five included sub-layouts, each wrapped in its own binding type. bind finds each
 * include's root view by id and hands it at once to that include's bind, so the whole tree is
 * resolved in one call; inflate builds the tree from R.layout.activity_playback first. Unlike the
 * other screens, main here is a child found by id, not the root.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps an included layout; views inside it are reached through this nested binding, not through
   * fields here.
   */
  @NonNull
  public final LayoutCenterControlPlaybackBinding iCenterControl;

  @NonNull
  public final LayoutFooterPlaybackBinding iFooter;

  @NonNull
  public final LayoutHeaderPlaybackBinding iHeader;

  @NonNull
  public final LayoutLockedPlaybackBinding iLocked;

  @NonNull
  public final LayoutUnlockedPlaybackBinding iUnlocked;

  @NonNull
  public final ProgressBar loading;

  /**
   * Found by id below the root, so it is not the view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  private ActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCenterControlPlaybackBinding iCenterControl,
      @NonNull LayoutFooterPlaybackBinding iFooter, @NonNull LayoutHeaderPlaybackBinding iHeader,
      @NonNull LayoutLockedPlaybackBinding iLocked, @NonNull LayoutUnlockedPlaybackBinding iUnlocked,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout main, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.iCenterControl = iCenterControl;
    this.iFooter = iFooter;
    this.iHeader = iHeader;
    this.iLocked = iLocked;
    this.iUnlocked = iUnlocked;
    this.loading = loading;
    this.main = main;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iCenterControl;
      View iCenterControl = ViewBindings.findChildViewById(rootView, id);
      if (iCenterControl == null) {
        break missingId;
      }
      // The include is bound before the next id is set; if a view inside it is absent, the nested
      // bind throws its own error naming that inner id instead of iCenterControl.
      LayoutCenterControlPlaybackBinding binding_iCenterControl = LayoutCenterControlPlaybackBinding.bind(iCenterControl);

      id = R.id.iFooter;
      View iFooter = ViewBindings.findChildViewById(rootView, id);
      if (iFooter == null) {
        break missingId;
      }
      LayoutFooterPlaybackBinding binding_iFooter = LayoutFooterPlaybackBinding.bind(iFooter);

      id = R.id.iHeader;
      View iHeader = ViewBindings.findChildViewById(rootView, id);
      if (iHeader == null) {
        break missingId;
      }
      LayoutHeaderPlaybackBinding binding_iHeader = LayoutHeaderPlaybackBinding.bind(iHeader);

      id = R.id.iLocked;
      View iLocked = ViewBindings.findChildViewById(rootView, id);
      if (iLocked == null) {
        break missingId;
      }
      LayoutLockedPlaybackBinding binding_iLocked = LayoutLockedPlaybackBinding.bind(iLocked);

      id = R.id.iUnlocked;
      View iUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (iUnlocked == null) {
        break missingId;
      }
      LayoutUnlockedPlaybackBinding binding_iUnlocked = LayoutUnlockedPlaybackBinding.bind(iUnlocked);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // main must be a descendant carrying this id; the root is only cast, when the binding is
      // built, to fill rootView.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView and main are separate objects here: the cast root goes to rootView while main is
      // the child found above.
      return new ActivityPlaybackBinding((ConstraintLayout) rootView, binding_iCenterControl,
          binding_iFooter, binding_iHeader, binding_iLocked, binding_iUnlocked, loading, main,
          playerView);
    }
    // Example: if iCenterControl through iLocked bind cleanly but no view has R.id.iUnlocked, id
    // holds that value here and the message gives its full resource name; the nested bindings
    // already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
