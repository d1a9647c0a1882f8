/*
 * Binds the fi_item_guide_page layout. The inflate overloads create the views and pass the root to
 * bind. bind requires five children of a ConstraintLayout root: a Barrier, a Guideline, an
 * AppCompatImageView and two TextViews. It stores them in final fields, or throws naming the first
 * missing id in the order barrierTop, glCenter, ivBg, tvDesc, tvTitle.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemGuidePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper whose position follows the views it references. bind
     * still requires it to be present under its id.
     */
    @NonNull
    public final Barrier barrierTop;

    /**
     * A Guideline has no size or content of its own and only provides a position for constraints.
     */
    @NonNull
    public final Guideline glCenter;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in the same order as bind's lookups, so adding a view means changing the
     * fields, this constructor and bind together.
     */
    private FiItemGuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
            @NonNull Guideline glCenter, @NonNull AppCompatImageView ivBg, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.glCenter = glCenter;
        this.ivBg = ivBg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned. An optional parent only shapes
        // layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fi_item_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemGuidePageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves it holding the failed id. For
            // example, if ivBg and tvTitle are both missing, the message names ivBg.
            id = R.id.barrierTop;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.glCenter;
            Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast requires a ConstraintLayout
            // root.
            return new FiItemGuidePageBinding((ConstraintLayout) rootView, barrierTop, glCenter, ivBg, tvDesc,
                    tvTitle);
        }
        // The numeric id is turned into its resource name, such as package:id/glCenter, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
