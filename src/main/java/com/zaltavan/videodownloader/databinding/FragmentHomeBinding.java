/*
 * Binds the fragment_home layout to typed fields, so callers reach its thirteen named views
 * without looking each one up. Either inflate overload builds the view tree and passes it to bind.
 * bind finds every required view beneath the root, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. The object holds only final references, so
 * it reflects the tree it was bound to and never rebinds, and getRoot returns that tree's top
 * ConstraintLayout.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to ConstraintLayout, so a layout whose root is
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final TextView btnClearResult;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGoSearch;

  @NonNull
  public final EditText edSearchVideo;

  @NonNull
  public final RelativeLayout layoutRecentSearches;

  @NonNull
  public final FrameLayout layoutRemoveAllAds;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutSearchInput;

  @NonNull
  public final LinearLayout layoutSearchSuggestion;

  @NonNull
  public final RecyclerView rvSearchSuggestion;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final SmartRecyclerView srvSearchResult;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClearHistory,
      @NonNull TextView btnClearResult, @NonNull ImageView btnClose, @NonNull ImageView btnGoSearch,
      @NonNull EditText edSearchVideo, @NonNull RelativeLayout layoutRecentSearches,
      @NonNull FrameLayout layoutRemoveAllAds, @NonNull FrameLayout layoutRight,
      @NonNull RelativeLayout layoutSearchInput, @NonNull LinearLayout layoutSearchSuggestion,
      @NonNull RecyclerView rvSearchSuggestion, @NonNull ConstraintLayout searchContainer,
      @NonNull SmartRecyclerView srvSearchResult) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.btnClearResult = btnClearResult;
    this.btnClose = btnClose;
    this.btnGoSearch = btnGoSearch;
    this.edSearchVideo = edSearchVideo;
    this.layoutRecentSearches = layoutRecentSearches;
    this.layoutRemoveAllAds = layoutRemoveAllAds;
    this.layoutRight = layoutRight;
    this.layoutSearchInput = layoutSearchInput;
    this.layoutSearchSuggestion = layoutSearchSuggestion;
    this.rvSearchSuggestion = rvSearchSuggestion;
    this.searchContainer = searchContainer;
    this.srvSearchResult = srvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below, which keeps the inflated view, not the parent, as the root handed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: passing true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id before its lookup. When a break leaves this block, id still
    // names the view that was not found, so the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.btn_clear_history;
      // The lookup searches beneath rootView and yields null when no view carries the id. The
      // assignment to a declared type casts the result, so a view of another class throws
      // ClassCastException here instead of breaking out.
      TextView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btnClearResult;
      TextView btnClearResult = ViewBindings.findChildViewById(rootView, id);
      if (btnClearResult == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoSearch;
      ImageView btnGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSearch == null) {
        break missingId;
      }

      id = R.id.edSearchVideo;
      EditText edSearchVideo = ViewBindings.findChildViewById(rootView, id);
      if (edSearchVideo == null) {
        break missingId;
      }

      id = R.id.layoutRecentSearches;
      RelativeLayout layoutRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentSearches == null) {
        break missingId;
      }

      id = R.id.layoutRemoveAllAds;
      FrameLayout layoutRemoveAllAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveAllAds == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutSearchInput;
      RelativeLayout layoutSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchInput == null) {
        break missingId;
      }

      id = R.id.layoutSearchSuggestion;
      LinearLayout layoutSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchSuggestion == null) {
        break missingId;
      }

      id = R.id.rvSearchSuggestion;
      RecyclerView rvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestion == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.srvSearchResult;
      SmartRecyclerView srvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (srvSearchResult == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root itself is cast rather than
      // looked up.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnClearHistory, btnClearResult,
          btnClose, btnGoSearch, edSearchVideo, layoutRecentSearches, layoutRemoveAllAds,
          layoutRight, layoutSearchInput, layoutSearchSuggestion, rvSearchSuggestion, searchContainer,
          srvSearchResult);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. For example, a missing btnClose yields a name ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
