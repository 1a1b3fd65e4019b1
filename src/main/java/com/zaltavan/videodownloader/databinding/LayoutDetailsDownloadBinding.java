/*
 * Holds direct references to the views of R.layout.layout_details_download, so callers can reach
 * them without repeated id lookups. Both inflate overloads pass the new tree to bind. bind finds
 * all sixteen child views once, in a fixed order, and hands them to the private constructor, which
 * is the only way an instance is made. The root must be a LinearLayout, and every listed id must
 * exist under it with the declared widget type. Otherwise bind throws instead of returning a
 * partly filled binding. The fields are final, so a binding stays tied to the tree it was built
 * from, and inflating again gives a new tree and a new binding.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this concrete
 * layout.
 */
public final class LayoutDetailsDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the type to LinearLayout. bind
   * casts the given root to this type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAuthor;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView icCopyOrClearAuthor;

  @NonNull
  public final ImageView icCopyOrClearTitle;

  @NonNull
  public final ImageView icMoreContainer;

  @NonNull
  public final ImageView icMoreQuality;

  @NonNull
  public final LinearLayout layoutLoadingFormat;

  @NonNull
  public final RelativeLayout rlAuthor;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlQuality;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvExtension;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvSaveTo;

  private LayoutDetailsDownloadBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAuthor,
      @NonNull EditText edtTitle, @NonNull ImageView icCopyOrClearAuthor,
      @NonNull ImageView icCopyOrClearTitle, @NonNull ImageView icMoreContainer,
      @NonNull ImageView icMoreQuality, @NonNull LinearLayout layoutLoadingFormat,
      @NonNull RelativeLayout rlAuthor, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlQuality, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvContainer, @NonNull TextView tvExtension, @NonNull TextView tvQuality,
      @NonNull TextView tvQualityName, @NonNull TextView tvSaveTo) {
    this.rootView = rootView;
    this.edtAuthor = edtAuthor;
    this.edtTitle = edtTitle;
    this.icCopyOrClearAuthor = icCopyOrClearAuthor;
    this.icCopyOrClearTitle = icCopyOrClearTitle;
    this.icMoreContainer = icMoreContainer;
    this.icMoreQuality = icMoreQuality;
    this.layoutLoadingFormat = layoutLoadingFormat;
    this.rlAuthor = rlAuthor;
    this.rlContainer = rlContainer;
    this.rlQuality = rlQuality;
    this.rlTitle = rlTitle;
    this.tvContainer = tvContainer;
    this.tvExtension = tvExtension;
    this.tvQuality = tvQuality;
    this.tvQualityName = tvQualityName;
    this.tvSaveTo = tvSaveTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. parent is still passed so the
    // root's layout params are built for that parent. Because of the false flag, inflate returns
    // the layout root itself rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_details_download, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after the optional addView. It only searches views under root, so attaching
    // does not change what is found.
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsDownloadBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each step writes id before its lookup, so that after a break id still names the view that
    // was not found. The block is left early by break, or normally by the return at its end.
    missingId: {
      id = R.id.edtAuthor;
      // findChildViewById returns null when no view with this id lies below rootView. If a view
      // with the id exists but is not an EditText, the assignment throws ClassCastException
      // instead.
      EditText edtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthor == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.icCopyOrClearAuthor;
      ImageView icCopyOrClearAuthor = ViewBindings.findChildViewById(rootView, id);
      if (icCopyOrClearAuthor == null) {
        break missingId;
      }

      id = R.id.icCopyOrClearTitle;
      ImageView icCopyOrClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCopyOrClearTitle == null) {
        break missingId;
      }

      id = R.id.icMoreContainer;
      ImageView icMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (icMoreContainer == null) {
        break missingId;
      }

      id = R.id.icMoreQuality;
      ImageView icMoreQuality = ViewBindings.findChildViewById(rootView, id);
      if (icMoreQuality == null) {
        break missingId;
      }

      id = R.id.layoutLoadingFormat;
      LinearLayout layoutLoadingFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingFormat == null) {
        break missingId;
      }

      id = R.id.rlAuthor;
      RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlQuality;
      RelativeLayout rlQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlQuality == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvContainer;
      TextView tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      TextView tvExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvQualityName;
      TextView tvQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityName == null) {
        break missingId;
      }

      id = R.id.tvSaveTo;
      TextView tvSaveTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the inflated root to be
      // a LinearLayout; any other root type throws ClassCastException here rather than a
      // missing-id error.
      return new LayoutDetailsDownloadBinding((LinearLayout) rootView, edtAuthor, edtTitle,
          icCopyOrClearAuthor, icCopyOrClearTitle, icMoreContainer, icMoreQuality,
          layoutLoadingFormat, rlAuthor, rlContainer, rlQuality, rlTitle, tvContainer, tvExtension,
          tvQuality, tvQualityName, tvSaveTo);
    }
    // Example: if only tvSaveTo is absent, the first fifteen lookups succeed and id holds
    // R.id.tvSaveTo at the break. The message then ends with a resource name of the form
    // package:id/tvSaveTo.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception rather than a null binding whenever any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
