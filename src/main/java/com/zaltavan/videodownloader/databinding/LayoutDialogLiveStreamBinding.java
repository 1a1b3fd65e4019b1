/*
 * Binds layout_dialog_live_stream, whose root is a LinearLayout. The layout holds two button
 * TextViews, two CheckBoxes, one EditText, three nested LinearLayouts and three more TextViews.
 * inflate builds the tree and passes its root to bind. bind looks up all eleven views in a fixed
 * order and throws NullPointerException naming the first id it cannot find. On success, bind
 * passes every view to the private constructor, which stores them in public final fields. Callers
 * then change the check boxes, text field and containers through those fields.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutDialogLiveStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbLiveStart;

  @NonNull
  public final CheckBox cbWaitVideo;

  @NonNull
  public final EditText edtTime;

  /**
   * llLiveStart, llSetTime and llWaitVideo are LinearLayouts found below the root. They are bound
   * so callers can act on each whole group, not just on the check boxes and texts inside them.
   */
  @NonNull
  public final LinearLayout llLiveStart;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final LinearLayout llWaitVideo;

  @NonNull
  public final TextView tvLiveStart;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvWaitVideo;

  /**
   * Private, so bind is the only way to build a binding, and it passes only references it has
   * already checked for null.
   */
  private LayoutDialogLiveStreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull CheckBox cbLiveStart,
      @NonNull CheckBox cbWaitVideo, @NonNull EditText edtTime, @NonNull LinearLayout llLiveStart,
      @NonNull LinearLayout llSetTime, @NonNull LinearLayout llWaitVideo,
      @NonNull TextView tvLiveStart, @NonNull TextView tvRetry, @NonNull TextView tvWaitVideo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbLiveStart = cbLiveStart;
    this.cbWaitVideo = cbWaitVideo;
    this.edtTime = edtTime;
    this.llLiveStart = llLiveStart;
    this.llSetTime = llSetTime;
    this.llWaitVideo = llWaitVideo;
    this.tvLiveStart = tvLiveStart;
    this.tvRetry = tvRetry;
    this.tvWaitVideo = tvWaitVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the root is added below only if attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLiveStreamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is btnCancel, btnSave, cbLiveStart, cbWaitVideo, edtTime, llLiveStart,
      // llSetTime, llWaitVideo, tvLiveStart, tvRetry, tvWaitVideo. id is set before each lookup,
      // so a missing llSetTime with all earlier views present makes the message name llSetTime.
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

      id = R.id.cbLiveStart;
      CheckBox cbLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (cbLiveStart == null) {
        break missingId;
      }

      id = R.id.cbWaitVideo;
      CheckBox cbWaitVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitVideo == null) {
        break missingId;
      }

      id = R.id.edtTime;
      // The view with this id must be an EditText. The generic lookup casts to the declared type,
      // so any other type throws ClassCastException.
      EditText edtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.llLiveStart;
      LinearLayout llLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStart == null) {
        break missingId;
      }

      id = R.id.llSetTime;
      LinearLayout llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.llWaitVideo;
      LinearLayout llWaitVideo = ViewBindings.findChildViewById(rootView, id);
      if (llWaitVideo == null) {
        break missingId;
      }

      id = R.id.tvLiveStart;
      TextView tvLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStart == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvWaitVideo;
      TextView tvWaitVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutDialogLiveStreamBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbLiveStart, cbWaitVideo, edtTime, llLiveStart, llSetTime, llWaitVideo, tvLiveStart,
          tvRetry, tvWaitVideo);
    }
    // This is reached only by a break, with id still holding the view that was not found. Its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
