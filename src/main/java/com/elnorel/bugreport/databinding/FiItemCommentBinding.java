package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialTextView;

/**
 * A view binding class for the layout: fi_item_comment
 */
public final class FiItemCommentBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout view with id: glEnd.
     */
    @NonNull
    public final Guideline glEnd;

    /**
     * The layout view with id: glStart.
     */
    @NonNull
    public final Guideline glStart;

    /**
     * The layout view with id: ivMore.
     */
    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * The layout view with id: tvComment.
     */
    @NonNull
    public final SocialTextView tvComment;

    /**
     * The layout view with id: tvName.
     */
    @NonNull
    public final TextView tvName;

    /**
     * The layout view with id: tvShortName.
     */
    @NonNull
    public final AppCompatTextView tvShortName;

    /**
     * The layout view with id: tvTimeAgo.
     */
    @NonNull
    public final TextView tvTimeAgo;

    /**
     * Private so that bind is the only way to build one. Each of the seven fields is then a
     * non-null view from one inflated root.
     */
    private FiItemCommentBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Guideline glEnd,
        @NonNull final Guideline glStart,
        @NonNull final AppCompatImageView ivMore,
        @NonNull final SocialTextView tvComment,
        @NonNull final TextView tvName,
        @NonNull final AppCompatTextView tvShortName,
        @NonNull final TextView tvTimeAgo
    ) {
        this.rootView = rootView;
        // The guidelines glEnd and glStart only position other views, but they are still required.
        // Removing either from the layout makes bind throw.
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivMore = ivMore;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
        this.tvTimeAgo = tvTimeAgo;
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
    public static FiItemCommentBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemCommentBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemCommentBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own ConstraintLayout rather than
        // parent. bind depends on receiving that root.
        final View view = inflater.inflate(R.layout.fi_item_comment, parent, false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemCommentBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemCommentBinding bind(
        @NonNull final View view
    ) {
        int id;
        // id is updated before every lookup, so after a break it holds the first view not found.
        // The order is glEnd, glStart, ivMore, tvComment, tvName, tvShortName, tvTimeAgo.
        missingId: {
            id = R.id.glEnd;
            final Guideline glEnd = ViewBindings.findChildViewById(view, R.id.glEnd);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            final Guideline glStart = ViewBindings.findChildViewById(view, R.id.glStart);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.ivMore;
            final AppCompatImageView ivMore = ViewBindings.findChildViewById(view, R.id.ivMore);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvComment;
            // tvComment must be a SocialTextView in the layout. The assignment takes whatever view
            // carries this id, so a plain TextView there fails with ClassCastException.
            final SocialTextView tvComment = ViewBindings.findChildViewById(view, R.id.tvComment);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvName;
            final TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvShortName;
            final AppCompatTextView tvShortName = ViewBindings.findChildViewById(view, R.id.tvShortName);
            if (tvShortName == null) {
                break missingId;
            }

            id = R.id.tvTimeAgo;
            final TextView tvTimeAgo = ViewBindings.findChildViewById(view, R.id.tvTimeAgo);
            if (tvTimeAgo == null) {
                break missingId;
            }

            // The root cast happens last. A view whose children all match but which is not a
            // ConstraintLayout fails with ClassCastException, not the missing-view message.
            return new FiItemCommentBinding((ConstraintLayout) view, glEnd, glStart, ivMore,
                tvComment, tvName, tvShortName, tvTimeAgo);
        }
        // Only reached through a break. The resource name gives a readable id in the exception
        // text.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
