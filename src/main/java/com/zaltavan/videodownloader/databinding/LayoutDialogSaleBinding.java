/*
 * Gives typed access to the views of R.layout.layout_dialog_sale so callers need no lookups of
 * their own. A caller either inflates the layout with one of the inflate methods, which hand the
 * new root to bind, or calls bind on a root it already has. bind resolves all nine child views
 * before it builds the object, so a finished instance never holds a null view. The first id it
 * cannot find ends the lookup with a NullPointerException that names that id.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.sub.SubPremiumView;
import com.zaltavan.videodownloader.widget.customview.textview.OutlineTextView;

public final class LayoutDialogSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGetItNow;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final SubPremiumView spvSubYear;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final OutlineTextView tvSale;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGetItNow, @NonNull LinearLayout layoutCountDown,
      @NonNull SubPremiumView spvSubYear, @NonNull TextView tvHours, @NonNull TextView tvMinutes,
      @NonNull OutlineTextView tvSale, @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetItNow = btnGetItNow;
    this.layoutCountDown = layoutCountDown;
    this.spvSubYear = spvSubYear;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSale = tvSale;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params are built for it. Attaching is
    // always left to the step below, so it happens at most once.
    View root = inflater.inflate(R.layout.layout_dialog_sale, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent then throws NullPointerException, so
      // callers that ask to attach must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSaleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // view not found. Lookups run in field order: with btnClose present and btnGetItNow absent,
    // the error names btnGetItNow and the remaining seven are never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGetItNow;
      TextView btnGetItNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetItNow == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.spvSubYear;
      SubPremiumView spvSubYear = ViewBindings.findChildViewById(rootView, id);
      if (spvSubYear == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSale;
      OutlineTextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all nine views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDialogSaleBinding((ConstraintLayout) rootView, btnClose, btnGetItNow,
          layoutCountDown, spvSubYear, tvHours, tvMinutes, tvSale, tvSecond, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
