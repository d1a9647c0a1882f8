/*
 * Holds typed references to the views of the fi_item_comment_complaint layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up seven
 * required children by id and stores them, with the root, in final fields. Callers reach the
 * children through the public fields and the root through getRoot. Either every child is found and
 * a binding is returned, or bind throws an exception naming the first missing id in lookup order.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialTextView;

public final class FiItemCommentComplaintBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
     * layout whose root element is another type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are zero-size ConstraintLayout helpers, so glEnd and glStart carry layout
     * positions rather than visible content.
     */
    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * Typed as the app's SocialTextView. bind assigns the found view to this type, so a plain
     * TextView under that id fails with a ClassCastException.
     */
    @NonNull
    public final SocialTextView tvComment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvShortName;

    @NonNull
    public final TextView tvTimeAgo;

    private FiItemCommentComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull AppCompatImageView ivMore, @NonNull SocialTextView tvComment,
            @NonNull TextView tvName, @NonNull AppCompatTextView tvShortName, @NonNull TextView tvTimeAgo) {
        this.rootView = rootView;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivMore = ivMore;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
        this.tvTimeAgo = tvTimeAgo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemCommentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemCommentComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout root rather than
        // the parent. When a parent is given, it still supplies layout params, and the actual
        // attach is done separately below.
        View root = inflater.inflate(R.layout.fi_item_comment_complaint, parent, false);
        if (attachToParent) {
            // Reached only when the caller asks to attach, so parent must be non-null in that
            // case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemCommentComplaintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break, id holds the one that failed.
            // The order of these steps decides which id is reported when several are missing.
            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.ivMore;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvComment;
            SocialTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvShortName;
            AppCompatTextView tvShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvShortName == null) {
                break missingId;
            }

            id = R.id.tvTimeAgo;
            TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAgo == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed.
            return new FiItemCommentComplaintBinding((ConstraintLayout) rootView, glEnd, glStart, ivMore, tvComment,
                    tvName, tvShortName, tvTimeAgo);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/tvName, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception escapes both bind and the inflate overloads, since nothing here catches
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
