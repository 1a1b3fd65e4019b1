/*
 * Binds the views of the layout_adjustment_download layout to typed fields. A caller gets an
 * instance in one of two ways: inflate inflates the layout and passes its root to bind, or the
 * caller calls bind directly on a view it already has. bind looks up each child by ID below the
 * root and stops at the first one that is absent, then throws a NullPointerException naming it.
 * Only when every lookup succeeds does it call the private constructor, which stores the root and
 * each child. All fields are final, so an instance keeps pointing at the same views for its whole
 * life.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.switchios.SwitchIOS;

public final class LayoutAdjustmentDownloadBinding implements ViewBinding {
  /**
   * The layout's outer view. bind casts the view it is given to LinearLayout before storing it
   * here, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a view that bind found under the
   * root by the ID of the same name. bind checks every one for null first, so none is null in a
   * built instance.
   */
  @NonNull
  public final RelativeLayout btnAudio;

  @NonNull
  public final RelativeLayout btnBitrate;

  @NonNull
  public final RelativeLayout btnCut;

  @NonNull
  public final RelativeLayout btnLiveStream;

  @NonNull
  public final RelativeLayout btnRecodeVideo;

  @NonNull
  public final RelativeLayout btnSponsorBlock;

  @NonNull
  public final RelativeLayout btnSubtitles;

  @NonNull
  public final ImageView ivAddChapter;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBitrate;

  @NonNull
  public final ImageView ivCropThumbnails;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivLiveStream;

  @NonNull
  public final ImageView ivMoreAudio;

  @NonNull
  public final ImageView ivMoreBitrate;

  @NonNull
  public final ImageView ivMoreCut;

  @NonNull
  public final ImageView ivMoreLiveStream;

  @NonNull
  public final ImageView ivMoreRecodeVideo;

  @NonNull
  public final ImageView ivMoreSponsorBlock;

  @NonNull
  public final ImageView ivMoreSubtitles;

  @NonNull
  public final ImageView ivRecodeVideo;

  @NonNull
  public final ImageView ivSpiltChapter;

  @NonNull
  public final ImageView ivSponsorBlock;

  @NonNull
  public final ImageView ivSubtitles;

  @NonNull
  public final ImageView ivThumbnails;

  @NonNull
  public final RelativeLayout rlAddChapter;

  @NonNull
  public final RelativeLayout rlCropThumb;

  @NonNull
  public final RelativeLayout rlSpiltChapter;

  /**
   * The sw fields are typed SwitchIOS, so the view carrying each of these IDs must be a SwitchIOS
   * or a subclass. Any other type makes the assignment in bind fail with a ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final SwitchIOS swAddChapter;

  @NonNull
  public final SwitchIOS swCropThumbnails;

  @NonNull
  public final SwitchIOS swSpiltChapter;

  @NonNull
  public final SwitchIOS swThumbnails;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvBitrateValue;

  @NonNull
  public final TextView tvTimestampCut;

  /**
   * Private, so bind is the only path to an instance. It takes the root and then the children in
   * the order bind passes them, so swapping two same-typed arguments there would bind the wrong
   * views without any error.
   */
  private LayoutAdjustmentDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAudio, @NonNull RelativeLayout btnBitrate,
      @NonNull RelativeLayout btnCut, @NonNull RelativeLayout btnLiveStream,
      @NonNull RelativeLayout btnRecodeVideo, @NonNull RelativeLayout btnSponsorBlock,
      @NonNull RelativeLayout btnSubtitles, @NonNull ImageView ivAddChapter,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBitrate,
      @NonNull ImageView ivCropThumbnails, @NonNull ImageView ivCut, @NonNull ImageView ivLiveStream,
      @NonNull ImageView ivMoreAudio, @NonNull ImageView ivMoreBitrate,
      @NonNull ImageView ivMoreCut, @NonNull ImageView ivMoreLiveStream,
      @NonNull ImageView ivMoreRecodeVideo, @NonNull ImageView ivMoreSponsorBlock,
      @NonNull ImageView ivMoreSubtitles, @NonNull ImageView ivRecodeVideo,
      @NonNull ImageView ivSpiltChapter, @NonNull ImageView ivSponsorBlock,
      @NonNull ImageView ivSubtitles, @NonNull ImageView ivThumbnails,
      @NonNull RelativeLayout rlAddChapter, @NonNull RelativeLayout rlCropThumb,
      @NonNull RelativeLayout rlSpiltChapter, @NonNull SwitchIOS swAddChapter,
      @NonNull SwitchIOS swCropThumbnails, @NonNull SwitchIOS swSpiltChapter,
      @NonNull SwitchIOS swThumbnails, @NonNull TextView tvAdjustment,
      @NonNull TextView tvBitrateValue, @NonNull TextView tvTimestampCut) {
    // The constructor does no checks of its own and relies on bind having already rejected null
    // children.
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnBitrate = btnBitrate;
    this.btnCut = btnCut;
    this.btnLiveStream = btnLiveStream;
    this.btnRecodeVideo = btnRecodeVideo;
    this.btnSponsorBlock = btnSponsorBlock;
    this.btnSubtitles = btnSubtitles;
    this.ivAddChapter = ivAddChapter;
    this.ivAudio = ivAudio;
    this.ivBitrate = ivBitrate;
    this.ivCropThumbnails = ivCropThumbnails;
    this.ivCut = ivCut;
    this.ivLiveStream = ivLiveStream;
    this.ivMoreAudio = ivMoreAudio;
    this.ivMoreBitrate = ivMoreBitrate;
    this.ivMoreCut = ivMoreCut;
    this.ivMoreLiveStream = ivMoreLiveStream;
    this.ivMoreRecodeVideo = ivMoreRecodeVideo;
    this.ivMoreSponsorBlock = ivMoreSponsorBlock;
    this.ivMoreSubtitles = ivMoreSubtitles;
    this.ivRecodeVideo = ivRecodeVideo;
    this.ivSpiltChapter = ivSpiltChapter;
    this.ivSponsorBlock = ivSponsorBlock;
    this.ivSubtitles = ivSubtitles;
    this.ivThumbnails = ivThumbnails;
    this.rlAddChapter = rlAddChapter;
    this.rlCropThumb = rlCropThumb;
    this.rlSpiltChapter = rlSpiltChapter;
    this.swAddChapter = swAddChapter;
    this.swCropThumbnails = swCropThumbnails;
    this.swSpiltChapter = swSpiltChapter;
    this.swThumbnails = swThumbnails;
    this.tvAdjustment = tvAdjustment;
    this.tvBitrateValue = tvBitrateValue;
    this.tvTimestampCut = tvTimestampCut;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * params from, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutAdjustmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent's type. It still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_adjustment_download, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required child throws only after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding for an existing view tree, for example one already inflated from this
   * layout; it does not inflate anything itself.
   */
  @NonNull
  public static LayoutAdjustmentDownloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // The success path returns from inside the labeled block, so control reaches the code after
    // the block only through one of the break statements.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed. For
      // example, if the seven btn views are found but ivAddChapter is not, id is R.id.ivAddChapter
      // when the block ends, and no later lookup runs.
      id = R.id.btnAudio;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. It returns null when the root is not a ViewGroup, in which case this first
      // lookup fails and btnAudio is reported. The found view is cast to the declared type at this
      // assignment.
      RelativeLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnBitrate;
      RelativeLayout btnBitrate = ViewBindings.findChildViewById(rootView, id);
      if (btnBitrate == null) {
        break missingId;
      }

      id = R.id.btnCut;
      RelativeLayout btnCut = ViewBindings.findChildViewById(rootView, id);
      if (btnCut == null) {
        break missingId;
      }

      id = R.id.btnLiveStream;
      RelativeLayout btnLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStream == null) {
        break missingId;
      }

      id = R.id.btnRecodeVideo;
      RelativeLayout btnRecodeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecodeVideo == null) {
        break missingId;
      }

      id = R.id.btnSponsorBlock;
      RelativeLayout btnSponsorBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnSponsorBlock == null) {
        break missingId;
      }

      id = R.id.btnSubtitles;
      RelativeLayout btnSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitles == null) {
        break missingId;
      }

      id = R.id.ivAddChapter;
      ImageView ivAddChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChapter == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivBitrate;
      ImageView ivBitrate = ViewBindings.findChildViewById(rootView, id);
      if (ivBitrate == null) {
        break missingId;
      }

      id = R.id.ivCropThumbnails;
      ImageView ivCropThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (ivCropThumbnails == null) {
        break missingId;
      }

      id = R.id.ivCut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.ivLiveStream;
      ImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = R.id.ivMoreAudio;
      ImageView ivMoreAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAudio == null) {
        break missingId;
      }

      id = R.id.ivMoreBitrate;
      ImageView ivMoreBitrate = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBitrate == null) {
        break missingId;
      }

      id = R.id.ivMoreCut;
      ImageView ivMoreCut = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCut == null) {
        break missingId;
      }

      id = R.id.ivMoreLiveStream;
      ImageView ivMoreLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLiveStream == null) {
        break missingId;
      }

      id = R.id.ivMoreRecodeVideo;
      ImageView ivMoreRecodeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRecodeVideo == null) {
        break missingId;
      }

      id = R.id.ivMoreSponsorBlock;
      ImageView ivMoreSponsorBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSponsorBlock == null) {
        break missingId;
      }

      id = R.id.ivMoreSubtitles;
      ImageView ivMoreSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSubtitles == null) {
        break missingId;
      }

      id = R.id.ivRecodeVideo;
      ImageView ivRecodeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecodeVideo == null) {
        break missingId;
      }

      id = R.id.ivSpiltChapter;
      ImageView ivSpiltChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivSpiltChapter == null) {
        break missingId;
      }

      id = R.id.ivSponsorBlock;
      ImageView ivSponsorBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorBlock == null) {
        break missingId;
      }

      id = R.id.ivSubtitles;
      ImageView ivSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitles == null) {
        break missingId;
      }

      id = R.id.ivThumbnails;
      ImageView ivThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnails == null) {
        break missingId;
      }

      id = R.id.rlAddChapter;
      RelativeLayout rlAddChapter = ViewBindings.findChildViewById(rootView, id);
      if (rlAddChapter == null) {
        break missingId;
      }

      id = R.id.rlCropThumb;
      RelativeLayout rlCropThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlCropThumb == null) {
        break missingId;
      }

      id = R.id.rlSpiltChapter;
      RelativeLayout rlSpiltChapter = ViewBindings.findChildViewById(rootView, id);
      if (rlSpiltChapter == null) {
        break missingId;
      }

      id = R.id.swAddChapter;
      SwitchIOS swAddChapter = ViewBindings.findChildViewById(rootView, id);
      if (swAddChapter == null) {
        break missingId;
      }

      id = R.id.swCropThumbnails;
      SwitchIOS swCropThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (swCropThumbnails == null) {
        break missingId;
      }

      id = R.id.swSpiltChapter;
      SwitchIOS swSpiltChapter = ViewBindings.findChildViewById(rootView, id);
      if (swSpiltChapter == null) {
        break missingId;
      }

      id = R.id.swThumbnails;
      SwitchIOS swThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (swThumbnails == null) {
        break missingId;
      }

      id = R.id.tvAdjustment;
      TextView tvAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustment == null) {
        break missingId;
      }

      id = R.id.tvBitrateValue;
      TextView tvBitrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateValue == null) {
        break missingId;
      }

      id = R.id.tvTimestampCut;
      TextView tvTimestampCut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampCut == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The root is cast to LinearLayout only here, so
      // a root of another type that still holds every child fails with a ClassCastException
      // instead of the missing-view message.
      return new LayoutAdjustmentDownloadBinding((LinearLayout) rootView, btnAudio, btnBitrate,
          btnCut, btnLiveStream, btnRecodeVideo, btnSponsorBlock, btnSubtitles, ivAddChapter,
          ivAudio, ivBitrate, ivCropThumbnails, ivCut, ivLiveStream, ivMoreAudio, ivMoreBitrate,
          ivMoreCut, ivMoreLiveStream, ivMoreRecodeVideo, ivMoreSponsorBlock, ivMoreSubtitles,
          ivRecodeVideo, ivSpiltChapter, ivSponsorBlock, ivSubtitles, ivThumbnails, rlAddChapter,
          rlCropThumb, rlSpiltChapter, swAddChapter, swCropThumbnails, swSpiltChapter, swThumbnails,
          tvAdjustment, tvBitrateValue, tvTimestampCut);
    }
    // Reached only by a break. The name has the package:type/entry form, for example
    // "com.zaltavan.videodownloader:id/btnAudio" when btnAudio is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is named per call, even when several children are missing, so adding that one
    // may expose the next on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
