/*
 * Binds the fragment_history layout, whose ConstraintLayout root needs only one child, the
 * SmartRecyclerView under srvHistory.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.tntech.smartrecycleview.SmartRecyclerView;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRecyclerView srvHistory;

    private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRecyclerView srvHistory) {
        this.rootView = rootView;
        this.srvHistory = srvHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and attaches afterwards, so bind receives this layout's root even
        // when a parent is given.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        // With a single lookup no labelled block is needed; the absent case throws in place.
        int id = R.id.srvHistory;
        SmartRecyclerView srvHistory = ViewBindings.findChildViewById(rootView, id);
        if (srvHistory == null) {
            // The message carries the id's package:type/entry resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast is not checked beforehand, so a root of another class throws ClassCastException
        // even when srvHistory was found.
        return new FragmentHistoryBinding((ConstraintLayout) rootView, srvHistory);
    }
}
