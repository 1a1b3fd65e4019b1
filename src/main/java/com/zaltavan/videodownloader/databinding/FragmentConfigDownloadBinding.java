/*
 * Binds the fragment_config_download layout, whose FrameLayout root holds two children that are
 * exposed as bindings of their own. bind finds each child by id and passes it to the matching
 * class's bind, which checks that child's views in turn. Both inflate methods end in bind.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;

public final class FragmentConfigDownloadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A binding built from the child with id layoutAdjustment; its fields reach the views inside
     * that child.
     */
    @NonNull
    public final LayoutAdjustmentDownloadBinding layoutAdjustment;

    @NonNull
    public final LayoutDetailsDownloadBinding layoutDetails;

    private FragmentConfigDownloadBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutAdjustmentDownloadBinding layoutAdjustment,
            @NonNull LayoutDetailsDownloadBinding layoutDetails) {
        this.rootView = rootView;
        this.layoutAdjustment = layoutAdjustment;
        this.layoutDetails = layoutDetails;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfigDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfigDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind gets this layout's root and not the parent; any
        // attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.fragment_config_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Unlike the flat checks in the other bindings, these lookups are nested, and success runs
        // through to the return; reaching the break therefore means one of the two children was
        // null.
        missingId: {
            id = R.id.layoutAdjustment;
            View layoutAdjustment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdjustment != null) {
                // The nested bind runs before layoutDetails is looked up, so any exception it
                // throws surfaces before a missing layoutDetails could be reported.
                LayoutAdjustmentDownloadBinding binding_layoutAdjustment = LayoutAdjustmentDownloadBinding
                        .bind(layoutAdjustment);
                id = R.id.layoutDetails;
                View layoutDetails = ViewBindings.findChildViewById(rootView, id);
                if (layoutDetails != null) {
                    LayoutDetailsDownloadBinding binding_layoutDetails = LayoutDetailsDownloadBinding
                            .bind(layoutDetails);
                    return new FragmentConfigDownloadBinding((FrameLayout) rootView, binding_layoutAdjustment,
                            binding_layoutDetails);
                }
            }
            break missingId;
        }
        // id still holds R.id.layoutAdjustment if the first lookup failed, and R.id.layoutDetails
        // if only the second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
