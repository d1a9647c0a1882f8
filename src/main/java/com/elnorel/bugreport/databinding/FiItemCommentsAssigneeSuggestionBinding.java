package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * A view binding class for the layout: fi_item_comments_assignee_suggestion
 */
public final class FiItemCommentsAssigneeSuggestionBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout view with id: tvDesignation.
     */
    @NonNull
    public final AppCompatTextView tvDesignation;

    /**
     * The layout view with id: tvName.
     */
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * The layout view with id: tvShortName.
     */
    @NonNull
    public final AppCompatTextView tvShortName;

    /**
     * Private so that bind is the only way to build one. Each field is then a view found under the
     * same ConstraintLayout root.
     */
    private FiItemCommentsAssigneeSuggestionBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatTextView tvDesignation,
        @NonNull final AppCompatTextView tvName,
        @NonNull final AppCompatTextView tvShortName
    ) {
        this.rootView = rootView;
        this.tvDesignation = tvDesignation;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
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
    public static FiItemCommentsAssigneeSuggestionBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemCommentsAssigneeSuggestionBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemCommentsAssigneeSuggestionBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root instead of parent, and
        // bind needs that root.
        final View view = inflater.inflate(R.layout.fi_item_comments_assignee_suggestion, parent,
            false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemCommentsAssigneeSuggestionBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemCommentsAssigneeSuggestionBinding bind(
        @NonNull final View view
    ) {
        int id;
        // id is set before each lookup, so a break reports the first missing view in the order
        // tvDesignation, tvName, tvShortName.
        missingId: {
            id = R.id.tvDesignation;
            final AppCompatTextView tvDesignation = ViewBindings.findChildViewById(view, R.id.tvDesignation);
            if (tvDesignation == null) {
                break missingId;
            }

            id = R.id.tvName;
            final AppCompatTextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvShortName;
            final AppCompatTextView tvShortName = ViewBindings.findChildViewById(view, R.id.tvShortName);
            if (tvShortName == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only after all three children are found.
            // Another root type throws ClassCastException here.
            return new FiItemCommentsAssigneeSuggestionBinding((ConstraintLayout) view,
                tvDesignation, tvName, tvShortName);
        }
        // Only reached through a break. The resource name makes the exception name the missing
        // view.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
