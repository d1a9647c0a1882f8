/*
 * Binds the fi_item_my_complaint_attachment layout. Its root is a FrameLayout holding two
 * AppCompatImageButtons and an AppCompatImageView. inflate creates the views, and bind finds the
 * three children by id and stores them in final fields, or throws naming the first missing one.
 * The root is exposed through getRoot with its FrameLayout type.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemMyComplaintAttachmentBinding implements ViewBinding {
    /**
     * The root is a FrameLayout rather than a ConstraintLayout, so getRoot returns FrameLayout and
     * bind casts to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageButton btnPlayVideo;

    @NonNull
    public final AppCompatImageButton btnViewImage;

    @NonNull
    public final AppCompatImageView ivAttachment;

    private FiItemMyComplaintAttachmentBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageButton btnPlayVideo, @NonNull AppCompatImageButton btnViewImage,
            @NonNull AppCompatImageView ivAttachment) {
        this.rootView = rootView;
        this.btnPlayVideo = btnPlayVideo;
        this.btnViewImage = btnViewImage;
        this.ivAttachment = ivAttachment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemMyComplaintAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemMyComplaintAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the FrameLayout root. When a parent is given, it
        // only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.fi_item_my_complaint_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemMyComplaintAttachmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break, id names the missing view.
            // Lookup order is btnPlayVideo, btnViewImage, then ivAttachment, and that order
            // decides which id is reported first.
            id = R.id.btnPlayVideo;
            AppCompatImageButton btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayVideo == null) {
                break missingId;
            }

            id = R.id.btnViewImage;
            AppCompatImageButton btnViewImage = ViewBindings.findChildViewById(rootView, id);
            if (btnViewImage == null) {
                break missingId;
            }

            id = R.id.ivAttachment;
            AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root of a type other than FrameLayout
            // fails this cast.
            return new FiItemMyComplaintAttachmentBinding((FrameLayout) rootView, btnPlayVideo, btnViewImage,
                    ivAttachment);
        }
        // getResourceName gives the full name, such as package:id/ivAttachment, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
