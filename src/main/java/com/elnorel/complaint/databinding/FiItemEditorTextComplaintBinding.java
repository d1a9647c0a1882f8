/*
 * Binds the fi_item_editor_text_complaint layout, whose root is itself the single
 * AppCompatImageView. For that reason bind does no child lookup, and rootView and ivIcon refer to
 * the same view.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elnorel.complaint.R;

public final class FiItemEditorTextComplaintBinding implements ViewBinding {
    /**
     * This is the same object as ivIcon, so a change made through one is seen through the other.
     */
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    private FiItemEditorTextComplaintBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemEditorTextComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemEditorTextComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params; attaching happens below.
        View root = inflater.inflate(R.layout.fi_item_editor_text_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemEditorTextComplaintBinding bind(@NonNull View rootView) {
        // With no child lookups to report a failure, a null root is rejected here, using the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the icon. A root of any other type fails this cast with a
        // ClassCastException.
        AppCompatImageView ivIcon = (AppCompatImageView) rootView;

        return new FiItemEditorTextComplaintBinding((AppCompatImageView) rootView, ivIcon);
    }
}
