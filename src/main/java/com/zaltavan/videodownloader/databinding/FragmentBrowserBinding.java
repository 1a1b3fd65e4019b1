/*
 * Gives typed access to the views of the fragment_browser layout, so callers read fields instead
 * of repeating id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up all twenty-four child ids in a fixed order and builds the object through the private
 * constructor only when every one is found. The first absent id ends the lookup with a
 * NullPointerException naming that id. The root is kept in the one private field, and each child
 * view is exposed as a public final field.
 */
package com.zaltavan.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavan.videodownloader.R;
import com.zaltavan.videodownloader.widget.customview.gradientview.GradientView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * that existed when bind ran, even if the tree is later changed.
 */
public final class FragmentBrowserBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout there, and handed out only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the child found under the R.id of the same name; its declared type
     * must match the view class in the layout, or the typed assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CardView bannerSale;

    @NonNull
    public final FrameLayout btnAllTabs;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final TextView btnClearAll;

    @NonNull
    public final CardView btnDownload;

    @NonNull
    public final GradientView btnHowToDownload;

    @NonNull
    public final AppCompatImageView btnNewTab;

    @NonNull
    public final AppCompatImageView btnReload;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final EditText edtSearchWebTab;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final ConstraintLayout layoutBrowserInput;

    @NonNull
    public final FrameLayout layoutNativeAds;

    @NonNull
    public final ConstraintLayout layoutWebTab;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSearchWebTab;

    @NonNull
    public final LinearLayout llWebHistory;

    @NonNull
    public final NestedScrollView nsvWebPopular;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvWebPopular;

    @NonNull
    public final RecyclerView rvWebTab;

    @NonNull
    public final TextView tvTabCount;

    @NonNull
    public final LinearLayout webviewContainer;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references without further checks.
     */
    private FragmentBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bannerSale,
            @NonNull FrameLayout btnAllTabs, @NonNull AppCompatImageView btnBack, @NonNull TextView btnClearAll,
            @NonNull CardView btnDownload, @NonNull GradientView btnHowToDownload,
            @NonNull AppCompatImageView btnNewTab, @NonNull AppCompatImageView btnReload,
            @NonNull EditText edtSearch, @NonNull EditText edtSearchWebTab, @NonNull FrameLayout flLoading,
            @NonNull AppCompatImageView ivDownload, @NonNull ConstraintLayout layoutBrowserInput,
            @NonNull FrameLayout layoutNativeAds, @NonNull ConstraintLayout layoutWebTab, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSearchWebTab, @NonNull LinearLayout llWebHistory,
            @NonNull NestedScrollView nsvWebPopular, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvWebPopular, @NonNull RecyclerView rvWebTab, @NonNull TextView tvTabCount,
            @NonNull LinearLayout webviewContainer) {
        this.rootView = rootView;
        this.bannerSale = bannerSale;
        this.btnAllTabs = btnAllTabs;
        this.btnBack = btnBack;
        this.btnClearAll = btnClearAll;
        this.btnDownload = btnDownload;
        this.btnHowToDownload = btnHowToDownload;
        this.btnNewTab = btnNewTab;
        this.btnReload = btnReload;
        this.edtSearch = edtSearch;
        this.edtSearchWebTab = edtSearchWebTab;
        this.flLoading = flLoading;
        this.ivDownload = ivDownload;
        this.layoutBrowserInput = layoutBrowserInput;
        this.layoutNativeAds = layoutNativeAds;
        this.layoutWebTab = layoutWebTab;
        this.llSearch = llSearch;
        this.llSearchWebTab = llSearchWebTab;
        this.llWebHistory = llWebHistory;
        this.nsvWebPopular = nsvWebPopular;
        this.pbLoading = pbLoading;
        this.rvWebPopular = rvWebPopular;
        this.rvWebTab = rvWebTab;
        this.tvTabCount = tvTabCount;
        this.webviewContainer = webviewContainer;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, which Java's covariant return types
     * allow.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container and nothing is attached; the caller adds getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the inflater build layout parameters for the root.
     */
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because the inflater would otherwise return the
        // parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_browser, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a lookup fails, the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Each successful call returns a new binding, so repeated calls on the same root give separate
     * objects over the same views.
     */
    @NonNull
    public static FragmentBrowserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so its value at the break is the one that failed;
        // for example, if bannerSale and btnAllTabs are found but btnBack is not, id equals
        // R.id.btnBack when control leaves the block.
        missingId: {
            id = R.id.bannerSale;
            // findChildViewById searches below rootView and returns null instead of throwing when
            // the id is absent; its generic result is cast to CardView on assignment.
            CardView bannerSale = ViewBindings.findChildViewById(rootView, id);
            if (bannerSale == null) {
                break missingId;
            }

            // When several ids are absent, the order of these checks only decides which one is
            // reported.
            id = R.id.btnAllTabs;
            FrameLayout btnAllTabs = ViewBindings.findChildViewById(rootView, id);
            if (btnAllTabs == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClearAll;
            TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAll == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            CardView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnHowToDownload;
            GradientView btnHowToDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnHowToDownload == null) {
                break missingId;
            }

            id = R.id.btnNewTab;
            AppCompatImageView btnNewTab = ViewBindings.findChildViewById(rootView, id);
            if (btnNewTab == null) {
                break missingId;
            }

            id = R.id.btnReload;
            AppCompatImageView btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.edtSearchWebTab;
            EditText edtSearchWebTab = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchWebTab == null) {
                break missingId;
            }

            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.ivDownload;
            AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.layoutBrowserInput;
            ConstraintLayout layoutBrowserInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutBrowserInput == null) {
                break missingId;
            }

            id = R.id.layoutNativeAds;
            FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAds == null) {
                break missingId;
            }

            id = R.id.layoutWebTab;
            ConstraintLayout layoutWebTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutWebTab == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llSearchWebTab;
            LinearLayout llSearchWebTab = ViewBindings.findChildViewById(rootView, id);
            if (llSearchWebTab == null) {
                break missingId;
            }

            id = R.id.llWebHistory;
            LinearLayout llWebHistory = ViewBindings.findChildViewById(rootView, id);
            if (llWebHistory == null) {
                break missingId;
            }

            id = R.id.nsvWebPopular;
            NestedScrollView nsvWebPopular = ViewBindings.findChildViewById(rootView, id);
            if (nsvWebPopular == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rvWebPopular;
            RecyclerView rvWebPopular = ViewBindings.findChildViewById(rootView, id);
            if (rvWebPopular == null) {
                break missingId;
            }

            id = R.id.rvWebTab;
            RecyclerView rvWebTab = ViewBindings.findChildViewById(rootView, id);
            if (rvWebTab == null) {
                break missingId;
            }

            id = R.id.tvTabCount;
            TextView tvTabCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCount == null) {
                break missingId;
            }

            id = R.id.webviewContainer;
            LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webviewContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned non-null; the cast still throws
            // ClassCastException if the root itself is not a ConstraintLayout.
            return new FragmentBrowserBinding((ConstraintLayout) rootView, bannerSale, btnAllTabs, btnBack,
                    btnClearAll, btnDownload, btnHowToDownload, btnNewTab, btnReload, edtSearch, edtSearchWebTab,
                    flLoading, ivDownload, layoutBrowserInput, layoutNativeAds, layoutWebTab, llSearch, llSearchWebTab,
                    llWebHistory, nsvWebPopular, pbLoading, rvWebPopular, rvWebTab, tvTabCount, webviewContainer);
        }
        // Turns the numeric id into its package:type/entry resource name, for example
        // com.zaltavan.videodownloader:id/btnBack, so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull promise, so callers never get a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
