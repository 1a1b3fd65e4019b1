/*
 * Binds layout_dialog_feedback, whose root is a ConstraintLayout. The layout holds a send
 * TextView, an EditText, an AppCompatImageView and a RecyclerView. inflate creates the tree and
 * passes its root to bind, which looks up the four views in a fixed order. It returns a binding
 * with final references to them, or throws NullPointerException naming the first id not found.
 * Callers must use getRoot's ConstraintLayout type and the concrete field types, since bind
 * depends on both.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class LayoutDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final RecyclerView rvFeedbackContent;

  private LayoutDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSend, @NonNull EditText edContent,
      @NonNull AppCompatImageView ivFeedback, @NonNull RecyclerView rvFeedbackContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edContent = edContent;
    this.ivFeedback = ivFeedback;
    this.rvFeedbackContent = rvFeedbackContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. That
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order btnSend, edContent, ivFeedback, rvFeedbackContent. id is
      // reassigned before each one, so a null result leaves id naming the view that was missing.
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      // findChildViewById is generic, so the found view is cast to the declared type. A view with
      // this id that is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.rvFeedbackContent;
      RecyclerView rvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutDialogFeedbackBinding((ConstraintLayout) rootView, btnSend, edContent,
          ivFeedback, rvFeedbackContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
