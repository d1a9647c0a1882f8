/*
 * Binds the fi_item_filter layout. inflate creates the view tree, and bind finds five required
 * children of a ConstraintLayout root and keeps them in public final fields: two
 * AppCompatImageViews, a RecyclerView and two AppCompatTextViews. The children are used through
 * those fields and the root through getRoot. A missing child makes bind throw with the first
 * absent id, checked in the order ivAddMore, ivIcon, rvSelectedFilters, tvTitle, viewBgTitle.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAddMore;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * bind only finds this RecyclerView; no adapter or layout manager is attached by this class.
     */
    @NonNull
    public final RecyclerView rvSelectedFilters;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed AppCompatTextView, the same as tvTitle, and bind's assignment requires that type under
     * this id.
     */
    @NonNull
    public final AppCompatTextView viewBgTitle;

    /**
     * Parameter order matches the argument order in bind, so a new view must be added to the
     * fields, this constructor and bind in step.
     */
    private FiItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAddMore,
            @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView rvSelectedFilters,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView viewBgTitle) {
        this.rootView = rootView;
        this.ivAddMore = ivAddMore;
        this.ivIcon = ivIcon;
        this.rvSelectedFilters = rvSelectedFilters;
        this.tvTitle = tvTitle;
        this.viewBgTitle = viewBgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the result. When a parent is
        // given, it contributes only layout params.
        View root = inflater.inflate(R.layout.fi_item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup records its id first, so on failure id names that view. When several ids
            // are missing, the earlier one in this sequence is reported.
            id = R.id.ivAddMore;
            AppCompatImageView ivAddMore = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMore == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rvSelectedFilters;
            RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedFilters == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBgTitle;
            AppCompatTextView viewBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewBgTitle == null) {
                break missingId;
            }

            // Returned only after every lookup has succeeded. A root that is not a
            // ConstraintLayout fails this cast.
            return new FiItemFilterBinding((ConstraintLayout) rootView, ivAddMore, ivIcon, rvSelectedFilters, tvTitle,
                    viewBgTitle);
        }
        // getResourceName yields the full name, for example package:id/rvSelectedFilters, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
