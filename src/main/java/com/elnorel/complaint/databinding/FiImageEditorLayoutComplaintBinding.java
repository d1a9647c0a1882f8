/*
 * Wraps a layout whose only view is a ShapeableImageView, so the root and the ivScreenshot field
 * are one object. Nothing is searched by id: bind only rejects a null root and casts it.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elnorel.complaint.R;

public final class FiImageEditorLayoutComplaintBinding implements ViewBinding {
    public final ShapeableImageView ivScreenshot;
    /**
     * The same instance as ivScreenshot; getRoot returns it typed as ShapeableImageView.
     */
    private final ShapeableImageView rootView;

    private FiImageEditorLayoutComplaintBinding(ShapeableImageView rootView, ShapeableImageView ivScreenshot) {
        this.rootView = rootView;
        this.ivScreenshot = ivScreenshot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShapeableImageView getRoot() {
        return this.rootView;
    }

    public static FiImageEditorLayoutComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiImageEditorLayoutComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fi_image_editor_layout_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiImageEditorLayoutComplaintBinding bind(View rootView) {
        // The explicit null check is needed because rootView is cast rather than searched, so
        // there is no missing-child path to report; a root that is not a ShapeableImageView throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the screenshot view
        ShapeableImageView ivScreenshot = (ShapeableImageView) rootView;
        return new FiImageEditorLayoutComplaintBinding(ivScreenshot, ivScreenshot);
    }
}
