/*
 * Gives the recode-video dialog's layout typed fields for two option rows, their CheckBoxes and
 * the cancel and save buttons. inflate builds the view tree and passes it to bind, which looks up
 * six required children, each row before its CheckBox, and builds the binding only when all are
 * found. A missing child makes bind throw, so no field of a built binding is null.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

/**
 * Binding for layout_dialog_recode_video: two option rows with their CheckBoxes, cancel and save.
 */
public final class LayoutDialogRecodeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row and CheckBox are looked up separately, so removing either id from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout llRecodeVideo;

  @NonNull
  public final CheckBox cbRecodeVideo;

  @NonNull
  public final LinearLayout llCompatibleVideo;

  @NonNull
  public final CheckBox cbCompatibleVideo;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  private LayoutDialogRecodeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecodeVideo,
      @NonNull CheckBox cbRecodeVideo,
      @NonNull LinearLayout llCompatibleVideo,
      @NonNull CheckBox cbCompatibleVideo,
      @NonNull TextView btnCancel,
      @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.llRecodeVideo = llRecodeVideo;
    this.cbRecodeVideo = cbRecodeVideo;
    this.llCompatibleVideo = llCompatibleVideo;
    this.cbCompatibleVideo = cbCompatibleVideo;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRecodeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRecodeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the layout's own root the return value; attachToParent
    // true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_recode_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRecodeVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view; with
    // cbCompatibleVideo absent, the message ends in id/cbCompatibleVideo.
    missingId: {
      id = R.id.llRecodeVideo;
      LinearLayout llRecodeVideo = ViewBindings.findChildViewById(rootView, id);
      if (llRecodeVideo == null) {
        break missingId;
      }

      id = R.id.cbRecodeVideo;
      CheckBox cbRecodeVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbRecodeVideo == null) {
        break missingId;
      }

      id = R.id.llCompatibleVideo;
      LinearLayout llCompatibleVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCompatibleVideo == null) {
        break missingId;
      }

      id = R.id.cbCompatibleVideo;
      CheckBox cbCompatibleVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbCompatibleVideo == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new LayoutDialogRecodeVideoBinding((LinearLayout) rootView, llRecodeVideo, cbRecodeVideo, llCompatibleVideo, cbCompatibleVideo, btnCancel, btnSave);
    }
    // The NullPointerException message carries the resource name held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
