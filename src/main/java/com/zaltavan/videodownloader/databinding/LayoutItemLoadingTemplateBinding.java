/*
 * Binds the layout_item_loading_template layout, a ConstraintLayout, to five child references.
 * Four are held as plain View and only layoutThumb as FrameLayout, so callers get no
 * widget-specific methods on the other four. inflate creates the tree and delegates to bind, which
 * checks the five ids in order and throws on the first one that is absent.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemLoadingTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, like ivVideo and title, so the lookup accepts any widget type under this
   * id.
   */
  @NonNull
  public final View btnDownloadAudio;

  @NonNull
  public final View btnDownloadVideo;

  @NonNull
  public final View ivVideo;

  @NonNull
  public final FrameLayout layoutThumb;

  @NonNull
  public final View title;

  private LayoutItemLoadingTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnDownloadAudio, @NonNull View btnDownloadVideo, @NonNull View ivVideo,
      @NonNull FrameLayout layoutThumb, @NonNull View title) {
    this.rootView = rootView;
    this.btnDownloadAudio = btnDownloadAudio;
    this.btnDownloadVideo = btnDownloadVideo;
    this.ivVideo = ivVideo;
    this.layoutThumb = layoutThumb;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoadingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLoadingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned root as the layout's own
    // ConstraintLayout, which bind casts. Attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.layout_item_loading_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLoadingTemplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching so the shared throw below can name it. For example,
    // with btnDownloadAudio and btnDownloadVideo present but ivVideo absent, the block exits at
    // the third step and the message names R.id.ivVideo.
    missingId: {
      id = R.id.btnDownloadAudio;
      View btnDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAudio == null) {
        break missingId;
      }

      id = R.id.btnDownloadVideo;
      View btnDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVideo == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      View ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layoutThumb;
      FrameLayout layoutThumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumb == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout; any other
      // root type throws ClassCastException after all the lookups pass.
      return new LayoutItemLoadingTemplateBinding((ConstraintLayout) rootView, btnDownloadAudio,
          btnDownloadVideo, ivVideo, layoutThumb, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
