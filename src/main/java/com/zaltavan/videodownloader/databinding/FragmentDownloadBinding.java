/*
 * Binds the fragment_download layout to nine typed child views under a ConstraintLayout root,
 * among them a TabLayout, a ViewPager2 and a SmartRecyclerView. The two inflate methods create the
 * view tree and pass its root to bind. bind checks the ids in declaration order and builds the
 * instance only when all nine are found. At the first gap it stops and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltavan.videodownloader.R;
import com.google.android.material.tabs.TabLayout;
import com.tntech.smartrecycleview.SmartRecyclerView;

/**
 * All references are final and fixed at construction, so they describe the tree as bind found it.
 */
public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDownloading;

    @NonNull
    public final FrameLayout flTab;

    @NonNull
    public final ImageView ivDivider;

    @NonNull
    public final FrameLayout layoutAdsMedium;

    /**
     * Declared as SmartRecyclerView, so the view under srvDownloading must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRecyclerView srvDownloading;

    @NonNull
    public final TabLayout tabModeDownload;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvViewAll;

    @NonNull
    public final ViewPager2 vpDownloaded;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private FragmentDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDownloading,
            @NonNull FrameLayout flTab, @NonNull ImageView ivDivider, @NonNull FrameLayout layoutAdsMedium,
            @NonNull SmartRecyclerView srvDownloading, @NonNull TabLayout tabModeDownload,
            @NonNull TextView textView2, @NonNull TextView tvViewAll, @NonNull ViewPager2 vpDownloaded) {
        this.rootView = rootView;
        this.clDownloading = clDownloading;
        this.flTab = flTab;
        this.ivDivider = ivDivider;
        this.layoutAdsMedium = layoutAdsMedium;
        this.srvDownloading = srvDownloading;
        this.tabModeDownload = tabModeDownload;
        this.textView2 = textView2;
        this.tvViewAll = tvViewAll;
        this.vpDownloaded = vpDownloaded;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent nothing is attached, and the root's layout parameters from the XML are not
     * applied against a container.
     */
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so that the returned view is this layout's root, which bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * May be called directly on a root inflated elsewhere, as long as it is a ConstraintLayout
     * holding all nine ids.
     */
    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id first, so a failure at vpDownloaded, for example, leaves id equal to
        // R.id.vpDownloaded for the message.
        missingId: {
            id = R.id.clDownloading;
            ConstraintLayout clDownloading = ViewBindings.findChildViewById(rootView, id);
            if (clDownloading == null) {
                break missingId;
            }

            id = R.id.flTab;
            FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
            if (flTab == null) {
                break missingId;
            }

            id = R.id.ivDivider;
            ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.layoutAdsMedium;
            FrameLayout layoutAdsMedium = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdsMedium == null) {
                break missingId;
            }

            id = R.id.srvDownloading;
            // A null result means no view with this id exists below rootView; a present view of
            // the wrong class fails here on assignment instead.
            SmartRecyclerView srvDownloading = ViewBindings.findChildViewById(rootView, id);
            if (srvDownloading == null) {
                break missingId;
            }

            id = R.id.tabModeDownload;
            TabLayout tabModeDownload = ViewBindings.findChildViewById(rootView, id);
            if (tabModeDownload == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvViewAll;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            id = R.id.vpDownloaded;
            ViewPager2 vpDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (vpDownloaded == null) {
                break missingId;
            }

            // Only reached after all nine checks pass; the root cast is the last step that can
            // still fail.
            return new FragmentDownloadBinding((ConstraintLayout) rootView, clDownloading, flTab, ivDivider,
                    layoutAdsMedium, srvDownloading, tabModeDownload, textView2, tvViewAll, vpDownloaded);
        }
        // The name has the package:type/entry form, which identifies the missing entry in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
