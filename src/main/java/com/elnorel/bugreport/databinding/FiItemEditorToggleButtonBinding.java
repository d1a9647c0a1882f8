package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elnorel.bugreport.R;

/**
 * A view binding class for the layout: fi_item_editor_toggle_button
 */
public final class FiItemEditorToggleButtonBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final AppCompatImageView rootView;

    /**
     * The layout view with id: ivIcon.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * rootView and ivIcon are always the same object, because bind passes one view for both.
     */
    private FiItemEditorToggleButtonBinding(
        @NonNull final AppCompatImageView rootView,
        @NonNull final AppCompatImageView ivIcon
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    /**
     * Get the root view of this view binding class (which is view (rootView) in this case).
     * @return The root view of this view binding class.
     */
    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemEditorToggleButtonBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemEditorToggleButtonBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemEditorToggleButtonBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns the image view itself rather than parent, which
        // bind casts directly.
        final View view = inflater.inflate(R.layout.fi_item_editor_toggle_button, parent, false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemEditorToggleButtonBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemEditorToggleButtonBinding bind(
        @NonNull final View view
    ) {
        // Casting null succeeds in Java, so without this check both fields would silently hold
        // null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is the icon itself, so no child lookup is done. Any view of another
        // type throws ClassCastException here.
        final AppCompatImageView ivIcon = (AppCompatImageView) view;

        return new FiItemEditorToggleButtonBinding((AppCompatImageView) view, ivIcon);
    }
}
