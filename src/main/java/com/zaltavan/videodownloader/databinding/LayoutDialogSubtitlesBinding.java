/*
 * Binds R.layout.layout_dialog_subtitles, a LinearLayout with fifteen named child views, to typed
 * public fields. The views are two text buttons, three CheckBoxes, an ImageView named
 * cbSubLanguage, four LinearLayout rows and five TextViews. The inflate methods create the layout
 * and pass its root to bind, and bind can also wrap a root inflated elsewhere. bind searches the
 * ids one by one in field order and constructs an instance only when every view exists. The first
 * absent id stops the search and is reported as a NullPointerException with its resource name.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutDialogSubtitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbEmbedSub;

  @NonNull
  public final CheckBox cbSaveAutoSub;

  @NonNull
  public final CheckBox cbSaveSub;

  /**
   * Despite the cb prefix, this field is typed and looked up as an ImageView, so CheckBox methods
   * such as isChecked are not available on it.
   */
  @NonNull
  public final ImageView cbSubLanguage;

  @NonNull
  public final LinearLayout llEmbedSub;

  @NonNull
  public final LinearLayout llSaveAutoSub;

  @NonNull
  public final LinearLayout llSaveSub;

  @NonNull
  public final LinearLayout llSubLanguage;

  @NonNull
  public final TextView tvRemoveAudio;

  @NonNull
  public final TextView tvSaveAutoSub;

  @NonNull
  public final TextView tvSaveSub;

  @NonNull
  public final TextView tvSubLanguage;

  @NonNull
  public final TextView tvSubTitle;

  private LayoutDialogSubtitlesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull CheckBox cbEmbedSub, @NonNull CheckBox cbSaveAutoSub,
      @NonNull CheckBox cbSaveSub, @NonNull ImageView cbSubLanguage,
      @NonNull LinearLayout llEmbedSub, @NonNull LinearLayout llSaveAutoSub,
      @NonNull LinearLayout llSaveSub, @NonNull LinearLayout llSubLanguage,
      @NonNull TextView tvRemoveAudio, @NonNull TextView tvSaveAutoSub, @NonNull TextView tvSaveSub,
      @NonNull TextView tvSubLanguage, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbEmbedSub = cbEmbedSub;
    this.cbSaveAutoSub = cbSaveAutoSub;
    this.cbSaveSub = cbSaveSub;
    this.cbSubLanguage = cbSubLanguage;
    this.llEmbedSub = llEmbedSub;
    this.llSaveAutoSub = llSaveAutoSub;
    this.llSaveSub = llSaveSub;
    this.llSubLanguage = llSubLanguage;
    this.tvRemoveAudio = tvRemoveAudio;
    this.tvSaveAutoSub = tvSaveAutoSub;
    this.tvSaveSub = tvSaveSub;
    this.tvSubLanguage = tvSubLanguage;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the root itself, for example as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to derive the root's layout params. Attaching stays
    // with the explicit addView below.
    View root = inflater.inflate(R.layout.layout_dialog_subtitles, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSubtitlesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the view just searched. Each of the fifteen steps assigns id first and breaks on null.
    missingId: {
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

      id = R.id.cbEmbedSub;
      CheckBox cbEmbedSub = ViewBindings.findChildViewById(rootView, id);
      if (cbEmbedSub == null) {
        break missingId;
      }

      id = R.id.cbSaveAutoSub;
      CheckBox cbSaveAutoSub = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveAutoSub == null) {
        break missingId;
      }

      id = R.id.cbSaveSub;
      CheckBox cbSaveSub = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveSub == null) {
        break missingId;
      }

      // The lookup type must match the view declared in the layout. If the view with this id were
      // not an ImageView, the assignment would fail with ClassCastException rather than the
      // missing-view error.
      id = R.id.cbSubLanguage;
      ImageView cbSubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cbSubLanguage == null) {
        break missingId;
      }

      id = R.id.llEmbedSub;
      LinearLayout llEmbedSub = ViewBindings.findChildViewById(rootView, id);
      if (llEmbedSub == null) {
        break missingId;
      }

      id = R.id.llSaveAutoSub;
      LinearLayout llSaveAutoSub = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAutoSub == null) {
        break missingId;
      }

      id = R.id.llSaveSub;
      LinearLayout llSaveSub = ViewBindings.findChildViewById(rootView, id);
      if (llSaveSub == null) {
        break missingId;
      }

      id = R.id.llSubLanguage;
      LinearLayout llSubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSubLanguage == null) {
        break missingId;
      }

      // Order matters only for which error is reported. For example, if both tvRemoveAudio and
      // tvSubTitle were missing, the message would name tvRemoveAudio, since the block exits at
      // the first miss.
      id = R.id.tvRemoveAudio;
      TextView tvRemoveAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAudio == null) {
        break missingId;
      }

      id = R.id.tvSaveAutoSub;
      TextView tvSaveAutoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAutoSub == null) {
        break missingId;
      }

      id = R.id.tvSaveSub;
      TextView tvSaveSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSub == null) {
        break missingId;
      }

      id = R.id.tvSubLanguage;
      TextView tvSubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLanguage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a LinearLayout for the
      // cast to hold.
      return new LayoutDialogSubtitlesBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbEmbedSub, cbSaveAutoSub, cbSaveSub, cbSubLanguage, llEmbedSub, llSaveAutoSub,
          llSaveSub, llSubLanguage, tvRemoveAudio, tvSaveAutoSub, tvSaveSub, tvSubLanguage,
          tvSubTitle);
    }
    // Builds the readable id name for the exception text from the id the failed step left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
