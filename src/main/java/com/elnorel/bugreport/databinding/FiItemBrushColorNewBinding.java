package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * A view binding class for the layout: fi_item_brush_color_new
 */
public final class FiItemBrushColorNewBinding implements ViewBinding {
    
    /**
     * The root view of this layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The layout view with id: image_brush_color.
     */
    @NonNull
    public final AppCompatImageView imageBrushColor;

    /**
     * The layout view with id: ivRing.
     */
    @NonNull
    public final AppCompatImageView ivRing;

    /**
     * The layout view with id: ivSelected.
     */
    @NonNull
    public final AppCompatImageView ivSelected;

    /**
     * Private so that bind is the only way to build one. All three image views are then known to
     * sit under the same FrameLayout root.
     */
    private FiItemBrushColorNewBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final AppCompatImageView imageBrushColor,
        @NonNull final AppCompatImageView ivRing,
        @NonNull final AppCompatImageView ivSelected
    ) {
        this.rootView = rootView;
        this.imageBrushColor = imageBrushColor;
        this.ivRing = ivRing;
        this.ivSelected = ivSelected;
    }

    /**
     * Get the root view of this view binding class (which is view (rootView) in this case).
     * @return The root view of this view binding class.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemBrushColorNewBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        // A null parent means the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return FiItemBrushColorNewBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this view binding class and returns the binding for it.
     * @param inflater The inflater used to inflate the layout.
     * @param parent If isAttachedToParent is true, this will be the parent of the root view of the inflated layout. If isAttachedToParent is false, this will only be used to create the correct subclass of LayoutParams for the root view in the inflated layout.
     * @param isAttachedToParent If true, inflate the root view of the inflated layout and attach it to the parent. If false, don't attach the root view of the inflated layout to the parent.
     * @return The view binding object for the inflated layout.
     */
    @NonNull
    public static FiItemBrushColorNewBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // With attachToRoot false, inflate returns this layout's own root, which bind needs. With
        // true it would return parent instead.
        final View view = inflater.inflate(R.layout.fi_item_brush_color_new, parent, false);
        // parent must not be null when isAttachedToParent is true, or addView throws
        // NullPointerException.
        if (isAttachedToParent) {
            parent.addView(view);
        }
        return FiItemBrushColorNewBinding.bind(view);
    }

    /**
     * Binds the class with a view.
     * @param view The view to bind on.
     * @return A view binding object.
     * An exception will be thrown if the view is null.
     */
    @NonNull
    public static FiItemBrushColorNewBinding bind(
        @NonNull final View view
    ) {
        int id;
        // id tracks the current lookup, so a break reports the first missing view in the order
        // image_brush_color, ivRing, ivSelected.
        missingId: {
            id = R.id.image_brush_color;
            final AppCompatImageView imageBrushColor = ViewBindings.findChildViewById(view, R.id.image_brush_color);
            if (imageBrushColor == null) {
                break missingId;
            }

            id = R.id.ivRing;
            final AppCompatImageView ivRing = ViewBindings.findChildViewById(view, R.id.ivRing);
            if (ivRing == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            final AppCompatImageView ivSelected = ViewBindings.findChildViewById(view, R.id.ivSelected);
            if (ivSelected == null) {
                break missingId;
            }

            // The FrameLayout cast is checked only after the children are found. A root of another
            // type throws ClassCastException here.
            return new FiItemBrushColorNewBinding((FrameLayout) view, imageBrushColor, ivRing,
                ivSelected);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
