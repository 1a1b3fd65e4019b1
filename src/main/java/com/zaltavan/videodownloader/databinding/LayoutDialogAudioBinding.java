/*
 * Binds R.layout.layout_dialog_audio, a LinearLayout root with eight required child views: four
 * TextViews, two CheckBoxes and two LinearLayouts. inflate builds the view tree and passes it to
 * bind. bind looks up each child once and stops at the first absent id, so a binding that is
 * returned always has every field set.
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

public final class LayoutDialogAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbDownloadAudio;

  @NonNull
  public final CheckBox cbRemoveAudio;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final TextView tvDownloadAudio;

  @NonNull
  public final TextView tvRemoveAudio;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument can be null
   * here.
   */
  private LayoutDialogAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull CheckBox cbDownloadAudio, @NonNull CheckBox cbRemoveAudio,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llRemove,
      @NonNull TextView tvDownloadAudio, @NonNull TextView tvRemoveAudio) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbDownloadAudio = cbDownloadAudio;
    this.cbRemoveAudio = cbRemoveAudio;
    this.llDownload = llDownload;
    this.llRemove = llRemove;
    this.tvDownloadAudio = tvDownloadAudio;
    this.tvRemoveAudio = tvRemoveAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its own layout size attributes have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. bind needs that
    // root because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.layout_dialog_audio, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAudioBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in field order. If both cbDownloadAudio and cbRemoveAudio are missing, the error
    // names cbDownloadAudio and never reaches the second.
    missingId: {
      id = R.id.btnCancel;
      // Null means the id is absent below rootView. A view of another type under this id throws
      // ClassCastException on assignment instead of taking the missing-id path.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbDownloadAudio;
      CheckBox cbDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbDownloadAudio == null) {
        break missingId;
      }

      id = R.id.cbRemoveAudio;
      CheckBox cbRemoveAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbRemoveAudio == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.tvDownloadAudio;
      TextView tvDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAudio == null) {
        break missingId;
      }

      id = R.id.tvRemoveAudio;
      TextView tvRemoveAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAudio == null) {
        break missingId;
      }

      // Reached only with all eight views found. A root that is not a LinearLayout fails this
      // cast.
      return new LayoutDialogAudioBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbDownloadAudio, cbRemoveAudio, llDownload, llRemove, tvDownloadAudio, tvRemoveAudio);
    }
    // getResourceName turns the numeric id left over from the failed step into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
