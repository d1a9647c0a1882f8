package com.elnorel.bugreport.databinding;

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

import com.elnorel.bugreport.R;

/**
 * A view binding class for the layout: fi_item_guide_page
 */
public final class FiItemGuidePageBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout view with id: barrierTop.
     */
    @NonNull
    public final Barrier barrierTop;

    /**
     * The layout view with id: glCenter.
     */
    @NonNull
    public final Guideline glCenter;

    /**
     * The layout view with id: ivBg.
     */
    @NonNull
    public final AppCompatImageView ivBg;

    /**
     * The layout view with id: tvDesc.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * The layout view with id: tvTitle.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that bind is the only way to build one. All five fields are then views found
     * under one ConstraintLayout root.
     */
    private FiItemGuidePageBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Barrier barrierTop,
        @NonNull final Guideline glCenter,
        @NonNull final AppCompatImageView ivBg,
        @NonNull final TextView tvDesc,
        @NonNull final TextView tvTitle
    ) {
        this.rootView = rootView;
        // barrierTop and glCenter are constraint helpers with no content, but they are still
        // required. Dropping either from the layout makes bind throw.
        this.barrierTop = barrierTop;
        this.glCenter = glCenter;
        this.ivBg = ivBg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Get the root view of this view binding class (which is view (rootView) in this case).
     * @return The root view of this view binding class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemGuidePageBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemGuidePageBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemGuidePageBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // bind needs.
        final View view = inflater.inflate(R.layout.fi_item_guide_page, parent, false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemGuidePageBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemGuidePageBinding bind(
        @NonNull final View view
    ) {
        int id;
        // id is set before each lookup, so a break reports the first missing view in the order
        // barrierTop, glCenter, ivBg, tvDesc, tvTitle.
        missingId: {
            id = R.id.barrierTop;
            final Barrier barrierTop = ViewBindings.findChildViewById(view, R.id.barrierTop);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.glCenter;
            final Guideline glCenter = ViewBindings.findChildViewById(view, R.id.glCenter);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.ivBg;
            final AppCompatImageView ivBg = ViewBindings.findChildViewById(view, R.id.ivBg);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            final TextView tvDesc = ViewBindings.findChildViewById(view, R.id.tvDesc);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens last. A view with all children present but not a
            // ConstraintLayout throws ClassCastException here.
            return new FiItemGuidePageBinding((ConstraintLayout) view, barrierTop, glCenter, ivBg,
                tvDesc, tvTitle);
        }
        // Only reached through a break. The resource name turns the numeric id into readable text
        // for the exception.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
