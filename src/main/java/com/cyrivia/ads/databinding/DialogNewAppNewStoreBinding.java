/*
 * View binding for the new-app dialog layout. inflate builds the layout and hands it to bind,
 * which looks up the btnGetItOn TextView and wraps it together with the root LinearLayout. Callers
 * reach the button through the public field and the whole layout through getRoot.
 */
package com.cyrivia.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ads.R;

/**
 * Binding for dialog_new_app_new_store.
 */
public final class DialogNewAppNewStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetItOn;

  private DialogNewAppNewStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetItOn) {
    this.rootView = rootView;
    this.btnGetItOn = btnGetItOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAppNewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAppNewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding's root is the layout itself; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_new_app_new_store, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAppNewStoreBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming it, for use in the error
    // message.
    missingId: {
      id = R.id.btnGetItOn;
      TextView btnGetItOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGetItOn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new DialogNewAppNewStoreBinding((LinearLayout) rootView, btnGetItOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
