/*
 * Binds a brush colour swatch item made of three AppCompatImageViews inside a FrameLayout root.
 * inflate hands the root to bind, which finds image_brush_color, ivRing and ivSelected in that
 * order and throws naming the first one missing.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemBrushColorNewComplaintBinding implements ViewBinding {
    /**
     * Found under R.id.image_brush_color; the field name is the camel-case form of that snake-case
     * id.
     */
    public final AppCompatImageView imageBrushColor;
    public final AppCompatImageView ivRing;
    public final AppCompatImageView ivSelected;
    /**
     * The FrameLayout root; bind's final cast fails with ClassCastException if the layout's top
     * view is another type.
     */
    private final FrameLayout rootView;

    private FiItemBrushColorNewComplaintBinding(FrameLayout rootView, AppCompatImageView imageBrushColor, AppCompatImageView ivRing, AppCompatImageView ivSelected) {
        this.rootView = rootView;
        this.imageBrushColor = imageBrushColor;
        this.ivRing = ivRing;
        this.ivSelected = ivSelected;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FiItemBrushColorNewComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiItemBrushColorNewComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fi_item_brush_color_new_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiItemBrushColorNewComplaintBinding bind(View rootView) {
        // This id is snake-case while the other two are camel-case, so a rename in the layout must
        // match each form exactly; id tracks whichever lookup failed, for the error message.
        int id = R.id.image_brush_color;
        AppCompatImageView imageBrushColor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageBrushColor != null) {
            id = R.id.ivRing;
            AppCompatImageView ivRing = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRing != null) {
                id = R.id.ivSelected;
                AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivSelected != null) {
                    return new FiItemBrushColorNewComplaintBinding((FrameLayout) rootView, imageBrushColor, ivRing, ivSelected);
                }
            }
        }
        // Reached when any of the three lookups returns null; if ivRing is missing, id is still
        // R.id.ivRing here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
