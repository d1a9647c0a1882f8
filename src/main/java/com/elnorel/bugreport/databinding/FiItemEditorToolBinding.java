package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * A view binding class for the layout: fi_item_editor_tool
 */
public final class FiItemEditorToolBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout view with id: ivIcon.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * The layout view with id: ivIconColor.
     */
    @NonNull
    public final AppCompatImageView ivIconColor;

    /**
     * The layout view with id: selectionDot.
     */
    @NonNull
    public final View selectionDot;

    /**
     * The layout view with id: tvName.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Private so that bind is the only way to build one. All four child views are then known to
     * exist under one ConstraintLayout.
     */
    private FiItemEditorToolBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatImageView ivIcon,
        @NonNull final AppCompatImageView ivIconColor,
        @NonNull final View selectionDot,
        @NonNull final TextView tvName
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivIconColor = ivIconColor;
        // selectionDot is typed as a plain View, so the layout may use any view class for it
        // without breaking bind.
        this.selectionDot = selectionDot;
        this.tvName = tvName;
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
    public static FiItemEditorToolBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemEditorToolBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemEditorToolBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // bind needs that root.
        final View view = inflater.inflate(R.layout.fi_item_editor_tool, parent, false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemEditorToolBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemEditorToolBinding bind(
        @NonNull final View view
    ) {
        int id;
        // id is set before each lookup, so a break reports the first missing view in the order
        // ivIcon, ivIconColor, selectionDot, tvName.
        missingId: {
            id = R.id.ivIcon;
            final AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIconColor;
            final AppCompatImageView ivIconColor = ViewBindings.findChildViewById(view, R.id.ivIconColor);
            if (ivIconColor == null) {
                break missingId;
            }

            id = R.id.selectionDot;
            final View selectionDot = ViewBindings.findChildViewById(view, R.id.selectionDot);
            if (selectionDot == null) {
                break missingId;
            }

            id = R.id.tvName;
            final TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FiItemEditorToolBinding((ConstraintLayout) view, ivIcon, ivIconColor,
                selectionDot, tvName);
        }
        // Only reached through a break. The resource name puts a readable id into the exception
        // text.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
