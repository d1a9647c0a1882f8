/*
 * Binds an assignee list item that shows a name and a short name in two AppCompatTextViews under a
 * ConstraintLayout root. inflate delegates to bind, which requires both text views, checking
 * tvName before tvShortName, and throws naming whichever is missing first.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemAssigneeComplaintBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvShortName;

    private FiItemAssigneeComplaintBinding(ConstraintLayout rootView, AppCompatTextView tvName, AppCompatTextView tvShortName) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FiItemAssigneeComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false, then adds the root only if asked; passing
     * true with a null parent fails at addView.
     */
    public static FiItemAssigneeComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fi_item_assignee_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiItemAssigneeComplaintBinding bind(View rootView) {
        // If tvName is missing, the throw names it even when tvShortName is also missing, since
        // tvShortName is never looked up in that case.
        int id = R.id.tvName;
        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            id = R.id.tvShortName;
            AppCompatTextView tvShortName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShortName != null) {
                // Both children are present; the cast requires a ConstraintLayout root.
                return new FiItemAssigneeComplaintBinding((ConstraintLayout) rootView, tvName, tvShortName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
