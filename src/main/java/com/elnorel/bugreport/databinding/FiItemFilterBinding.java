package com.elnorel.bugreport.databinding;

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

import com.elnorel.bugreport.R;

/**
 * A view binding class for the layout: fi_item_filter
 */
public final class FiItemFilterBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout view with id: ivAddMore.
     */
    @NonNull
    public final AppCompatImageView ivAddMore;

    /**
     * The layout view with id: ivIcon.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * The layout view with id: rvSelectedFilters.
     */
    @NonNull
    public final RecyclerView rvSelectedFilters;

    /**
     * The layout view with id: tvTitle.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The layout view with id: viewBgTitle.
     */
    @NonNull
    public final AppCompatTextView viewBgTitle;

    /**
     * Private so that bind is the only way to build one. Every field is then a view found under
     * the same ConstraintLayout root.
     */
    private FiItemFilterBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatImageView ivAddMore,
        @NonNull final AppCompatImageView ivIcon,
        @NonNull final RecyclerView rvSelectedFilters,
        @NonNull final AppCompatTextView tvTitle,
        @NonNull final AppCompatTextView viewBgTitle
    ) {
        this.rootView = rootView;
        this.ivAddMore = ivAddMore;
        this.ivIcon = ivIcon;
        this.rvSelectedFilters = rvSelectedFilters;
        this.tvTitle = tvTitle;
        // viewBgTitle is typed as AppCompatTextView despite its name, so the layout must keep a
        // text view under that id or bind fails with ClassCastException.
        this.viewBgTitle = viewBgTitle;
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
    public static FiItemFilterBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemFilterBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemFilterBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root instead of parent. bind
        // depends on receiving that root.
        final View view = inflater.inflate(R.layout.fi_item_filter, parent, false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemFilterBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemFilterBinding bind(
        @NonNull final View view
    ) {
        int id;
        // id is updated before each lookup, so a break reports the first missing view in the order
        // ivAddMore, ivIcon, rvSelectedFilters, tvTitle, viewBgTitle.
        missingId: {
            id = R.id.ivAddMore;
            final AppCompatImageView ivAddMore = ViewBindings.findChildViewById(view, R.id.ivAddMore);
            if (ivAddMore == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            final AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rvSelectedFilters;
            // Only the RecyclerView itself is bound here. Its adapter and layout manager are not
            // set by this class.
            final RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(view, R.id.rvSelectedFilters);
            if (rvSelectedFilters == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBgTitle;
            final AppCompatTextView viewBgTitle = ViewBindings.findChildViewById(view, R.id.viewBgTitle);
            if (viewBgTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only after all five children are found. Another
            // root type throws ClassCastException.
            return new FiItemFilterBinding((ConstraintLayout) view, ivAddMore, ivIcon,
                rvSelectedFilters, tvTitle, viewBgTitle);
        }
        // Only reached through a break. The resource name gives the exception a readable id.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
