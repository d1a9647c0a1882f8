/*
 * Binds the fi_item_my_complaint layout, which has a ConstraintLayout root and ten required
 * children. The two inflate overloads create the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed order, then builds the binding through the private constructor.
 * If any child is missing, bind stops at the first gap and throws an exception naming that id.
 * Callers use the public final fields for the children and getRoot for the row's root view.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemMyComplaintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Flow is a ConstraintLayout virtual helper that arranges the views it references. It holds
     * references only, and the attachment views it arranges are not fields of this binding.
     */
    @NonNull
    public final Flow flowAttachments;

    @NonNull
    public final AppCompatImageView ivStatus;

    /**
     * A ProgressBar held like the other children; this class never changes its visibility or
     * progress.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView tvAssignee;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final AppCompatTextView tvScreenshots;

    @NonNull
    public final AppCompatTextView tvTags;

    @NonNull
    public final TextView tvTitle;

    /**
     * A nested ConstraintLayout found among the root's descendants. It is a different view from
     * the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout viewContent;

    /**
     * Takes all eleven views in the order bind passes them. Adding or removing a view means
     * changing the field, this constructor and bind together.
     */
    private FiItemMyComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowAttachments,
            @NonNull AppCompatImageView ivStatus, @NonNull ProgressBar progress,
            @NonNull AppCompatTextView tvAssignee, @NonNull TextView tvDate, @NonNull TextView tvDescription,
            @NonNull AppCompatTextView tvScreenshots, @NonNull AppCompatTextView tvTags, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout viewContent) {
        this.rootView = rootView;
        this.flowAttachments = flowAttachments;
        this.ivStatus = ivStatus;
        this.progress = progress;
        this.tvAssignee = tvAssignee;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvScreenshots = tvScreenshots;
        this.tvTags = tvTags;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemMyComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemMyComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout root is what gets bound. When a parent is given, it
        // only supplies layout params for that root.
        View root = inflater.inflate(R.layout.fi_item_my_complaint, parent, false);
        if (attachToParent) {
            // Attaching is done here instead of by the inflater. This path needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemMyComplaintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before every lookup, so a break leaves it holding the failed one. The ten
            // ids are checked in the order written, so if tvDate and tvTags are both missing, the
            // message names tvDate.
            id = R.id.flowAttachments;
            Flow flowAttachments = ViewBindings.findChildViewById(rootView, id);
            if (flowAttachments == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvAssignee;
            AppCompatTextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignee == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvScreenshots;
            AppCompatTextView tvScreenshots = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenshots == null) {
                break missingId;
            }

            id = R.id.tvTags;
            AppCompatTextView tvTags = ViewBindings.findChildViewById(rootView, id);
            if (tvTags == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewContent;
            // The lookup searches below the root, so this child is found even though its type
            // matches the root's.
            ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast requires the layout's root
            // element to be a ConstraintLayout.
            return new FiItemMyComplaintBinding((ConstraintLayout) rootView, flowAttachments, ivStatus, progress,
                    tvAssignee, tvDate, tvDescription, tvScreenshots, tvTags, tvTitle, viewContent);
        }
        // getResourceName converts the numeric id into a name such as package:id/viewContent for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and both inflate overloads, since nothing in this
        // class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
