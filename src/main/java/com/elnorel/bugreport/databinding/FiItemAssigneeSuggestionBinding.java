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
 * A view binding class for the layout: fi_item_assignee_suggestion
 */
public final class FiItemAssigneeSuggestionBinding implements ViewBinding {
    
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
     * The layout view with id: viewBg.
     */
    @NonNull
    public final View viewBg;

    /**
     * Private so that bind is the only way to build one. Every field therefore holds a view
     * already found under a single inflated root.
     */
    private FiItemAssigneeSuggestionBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatTextView tvDesignation,
        @NonNull final AppCompatTextView tvName,
        @NonNull final AppCompatTextView tvShortName,
        @NonNull final View viewBg
    ) {
        this.rootView = rootView;
        this.tvDesignation = tvDesignation;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
        this.viewBg = viewBg;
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
    public static FiItemAssigneeSuggestionBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams, so the
        // container it is later added to decides its size.
        return FiItemAssigneeSuggestionBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemAssigneeSuggestionBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns this layout's own root rather than parent, and
        // bind needs that root. Attaching is done separately below.
        final View view = inflater.inflate(R.layout.fi_item_assignee_suggestion, parent, false);
        // When isAttachedToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemAssigneeSuggestionBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemAssigneeSuggestionBinding bind(
        @NonNull final View view
    ) {
        // id is set before each lookup, so after a break it names the first view not found,
        // checked in the order tvDesignation, tvName, tvShortName, viewBg.
        int id;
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

            id = R.id.viewBg;
            final View viewBg = ViewBindings.findChildViewById(view, R.id.viewBg);
            if (viewBg == null) {
                break missingId;
            }

            // The cast runs only after every child is found. A root that is not a ConstraintLayout
            // fails here with ClassCastException rather than the missing-view message.
            return new FiItemAssigneeSuggestionBinding((ConstraintLayout) view, tvDesignation,
                tvName, tvShortName, viewBg);
        }
        // Reaching this line means one lookup returned null. The resource name turns the numeric
        // id into a readable name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
