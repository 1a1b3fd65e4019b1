/*
 * Binds R.layout.layout_dialog_bottom_cut_video, which has twenty-two required child views under a
 * LinearLayout root. Among them are a media3 PlayerView, a VideoCutBar, an AppCompatSeekBar, a
 * ProgressBar, two EditTexts and a CheckBox. Callers either inflate a new tree or pass an existing
 * root to bind. Both paths end in the same ordered lookup, which sets every public field exactly
 * once through the private constructor. The binding only holds references and attaches no listener
 * or player. Any layout change that drops, renames or retypes one of these ids makes bind throw
 * rather than return.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.cut.VideoCutBar;

public final class LayoutDialogBottomCutVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCut;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RelativeLayout btnForceKeyframe;

  @NonNull
  public final TextView btnNewCut;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final CheckBox cbForceKeyframe;

  @NonNull
  public final EditText edDurationEnd;

  @NonNull
  public final EditText edDurationStart;

  @NonNull
  public final ConstraintLayout layoutControlPlayer;

  @NonNull
  public final LinearLayout layoutCut;

  @NonNull
  public final RelativeLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatSeekBar sbDuration;

  @NonNull
  public final TextView tvProgressDuration;

  /**
   * VideoCutBar comes from the app's widget.customview.cut package. The layout must place that
   * class, or a subclass, under R.id.videoCutBar, or bind fails with ClassCastException.
   */
  @NonNull
  public final VideoCutBar videoCutBar;

  /**
   * A media3 PlayerView. The binding only stores it, so a player has to be set on this view
   * separately before it shows any video.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Takes twenty-three arguments in field order, and only bind calls it. Adding or removing a view
   * therefore means changing the field list, this signature, the assignments and the lookup in
   * bind together.
   */
  private LayoutDialogBottomCutVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnCut, @NonNull ImageView btnDelete,
      @NonNull RelativeLayout btnForceKeyframe, @NonNull TextView btnNewCut,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlay, @NonNull ImageView btnPrevious,
      @NonNull TextView btnSave, @NonNull ImageView btnVolume, @NonNull CheckBox cbForceKeyframe,
      @NonNull EditText edDurationEnd, @NonNull EditText edDurationStart,
      @NonNull ConstraintLayout layoutControlPlayer, @NonNull LinearLayout layoutCut,
      @NonNull RelativeLayout layoutDuration, @NonNull LinearLayout layoutSave,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatSeekBar sbDuration,
      @NonNull TextView tvProgressDuration, @NonNull VideoCutBar videoCutBar,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCut = btnCut;
    this.btnDelete = btnDelete;
    this.btnForceKeyframe = btnForceKeyframe;
    this.btnNewCut = btnNewCut;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnSave = btnSave;
    this.btnVolume = btnVolume;
    this.cbForceKeyframe = cbForceKeyframe;
    this.edDurationEnd = edDurationEnd;
    this.edDurationStart = edDurationStart;
    this.layoutControlPlayer = layoutControlPlayer;
    this.layoutCut = layoutCut;
    this.layoutDuration = layoutDuration;
    this.layoutSave = layoutSave;
    this.pbLoading = pbLoading;
    this.sbDuration = sbDuration;
    this.tvProgressDuration = tvProgressDuration;
    this.videoCutBar = videoCutBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomCutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind casts to
    // LinearLayout. parent is passed only to shape the root's layout params.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_cut_video, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomCutVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The reported id is the first missing one in this order. If both btnCut and videoView are
    // absent, the message names btnCut, and restoring it only exposes videoView on the next run.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCut;
      TextView btnCut = ViewBindings.findChildViewById(rootView, id);
      if (btnCut == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnForceKeyframe;
      RelativeLayout btnForceKeyframe = ViewBindings.findChildViewById(rootView, id);
      if (btnForceKeyframe == null) {
        break missingId;
      }

      id = R.id.btnNewCut;
      TextView btnNewCut = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCut == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.cbForceKeyframe;
      CheckBox cbForceKeyframe = ViewBindings.findChildViewById(rootView, id);
      if (cbForceKeyframe == null) {
        break missingId;
      }

      // Here the id is R.id.ed_duration_end, while the field is edDurationEnd. Renaming that id in
      // the layout means changing this line, and a failure here shows ed_duration_end in the
      // message.
      id = R.id.ed_duration_end;
      EditText edDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (edDurationEnd == null) {
        break missingId;
      }

      id = R.id.edDurationStart;
      EditText edDurationStart = ViewBindings.findChildViewById(rootView, id);
      if (edDurationStart == null) {
        break missingId;
      }

      id = R.id.layoutControlPlayer;
      ConstraintLayout layoutControlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlPlayer == null) {
        break missingId;
      }

      id = R.id.layoutCut;
      LinearLayout layoutCut = ViewBindings.findChildViewById(rootView, id);
      if (layoutCut == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      RelativeLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sbDuration;
      // A view under this id that is not an AppCompatSeekBar fails the cast on assignment rather
      // than the null check.
      AppCompatSeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tvProgressDuration;
      TextView tvProgressDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDuration == null) {
        break missingId;
      }

      id = R.id.videoCutBar;
      VideoCutBar videoCutBar = ViewBindings.findChildViewById(rootView, id);
      if (videoCutBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The PlayerView is the last lookup, so it is checked only after all twenty-one earlier
      // views were found.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-two lookups succeeded. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutDialogBottomCutVideoBinding((LinearLayout) rootView, btnCancel, btnCut,
          btnDelete, btnForceKeyframe, btnNewCut, btnNext, btnPlay, btnPrevious, btnSave, btnVolume,
          cbForceKeyframe, edDurationEnd, edDurationStart, layoutControlPlayer, layoutCut,
          layoutDuration, layoutSave, pbLoading, sbDuration, tvProgressDuration, videoCutBar,
          videoView);
    }
    // Example: if only pbLoading is missing, seventeen lookups succeed first and id holds
    // R.id.pbLoading at the break. The message then names it in the form package:id/pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
