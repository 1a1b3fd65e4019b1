/*
 * Binds the layout_item_sponsor_block row, a RelativeLayout holding a CheckBox and a label, to
 * typed fields. inflate creates the tree and hands it to bind. bind resolves rdSponsorBlock, then
 * tvSponsorBlock, and throws naming the first absent id.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutItemSponsorBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a CheckBox, so the view under R.id.rdSponsorBlock must be a CheckBox, because the
   * lookup result is assigned to this type.
   */
  @NonNull
  public final CheckBox rdSponsorBlock;

  @NonNull
  public final TextView tvSponsorBlock;

  private LayoutItemSponsorBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox rdSponsorBlock, @NonNull TextView tvSponsorBlock) {
    this.rootView = rootView;
    this.rdSponsorBlock = rdSponsorBlock;
    this.tvSponsorBlock = tvSponsorBlock;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSponsorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSponsorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the RelativeLayout root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.layout_item_sponsor_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSponsorBlockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // If the checkbox is missing, id stays R.id.rdSponsorBlock and the label lookup is skipped, so
    // the exception names that id.
    missingId: {
      id = R.id.rdSponsorBlock;
      CheckBox rdSponsorBlock = ViewBindings.findChildViewById(rootView, id);
      if (rdSponsorBlock == null) {
        break missingId;
      }

      id = R.id.tvSponsorBlock;
      TextView tvSponsorBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorBlock == null) {
        break missingId;
      }

      return new LayoutItemSponsorBlockBinding((RelativeLayout) rootView, rdSponsorBlock,
          tvSponsorBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
