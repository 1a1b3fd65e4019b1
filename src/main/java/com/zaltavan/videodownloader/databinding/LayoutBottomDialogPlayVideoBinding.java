/*
 * Gives typed access to the video-playback bottom dialog layout. It is a ConstraintLayout root
 * holding a PlayerView inside a CardView, title and author text, a ProgressBar, a FrameLayout for
 * native ads, a LinearLayout download container and two GradientView buttons. Callers either
 * inflate it or pass an existing view to bind. bind resolves all nine children by id and builds
 * the binding only when every one is present, so no field is null afterwards.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;

public final class LayoutBottomDialogPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both download buttons use the project's GradientView type, so the views under these ids must
   * be GradientView instances, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView btnDownloadAudio;

  @NonNull
  public final GradientView btnDownloadVideo;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding only holds this PlayerView; attaching a player to it and releasing that player are
   * up to the caller.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final CardView videoViewLayout;

  private LayoutBottomDialogPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView btnDownloadAudio, @NonNull GradientView btnDownloadVideo,
      @NonNull LinearLayout layoutDownload, @NonNull FrameLayout layoutNativeAds,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvAuthor, @NonNull TextView tvTitle,
      @NonNull PlayerView videoView, @NonNull CardView videoViewLayout) {
    this.rootView = rootView;
    this.btnDownloadAudio = btnDownloadAudio;
    this.btnDownloadVideo = btnDownloadVideo;
    this.layoutDownload = layoutDownload;
    this.layoutNativeAds = layoutNativeAds;
    this.pbLoading = pbLoading;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams; prefer
    // the three-argument form when the dialog container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned; addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogPlayVideoBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Lookup order follows the constructor; if the first six children are present but tvTitle is
    // absent, id ends as R.id.tvTitle and videoView and videoViewLayout are never searched.
    missingId: {
      id = R.id.btnDownloadAudio;
      GradientView btnDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAudio == null) {
        break missingId;
      }

      id = R.id.btnDownloadVideo;
      GradientView btnDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVideo == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      CardView videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type fails here with
      // ClassCastException, even after all nine lookups succeed.
      return new LayoutBottomDialogPlayVideoBinding((ConstraintLayout) rootView, btnDownloadAudio,
          btnDownloadVideo, layoutDownload, layoutNativeAds, pbLoading, tvAuthor, tvTitle,
          videoView, videoViewLayout);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
