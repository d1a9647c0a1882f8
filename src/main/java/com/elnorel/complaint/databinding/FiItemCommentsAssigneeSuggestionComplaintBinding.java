/*
 * Binds the fi_item_comments_assignee_suggestion_complaint layout. inflate builds the views, and
 * bind collects three required AppCompatTextView children under a ConstraintLayout root into final
 * fields. A missing child makes bind throw, naming the first missing id in the order
 * tvDesignation, tvName, tvShortName. Otherwise the binding exposes the root through getRoot and
 * the children through its fields.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemCommentsAssigneeSuggestionComplaintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All three text fields share the AppCompatTextView type, so changing one of them to a plain
     * TextView in the layout breaks its assignment in bind.
     */
    @NonNull
    public final AppCompatTextView tvDesignation;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvShortName;

    private FiItemCommentsAssigneeSuggestionComplaintBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvDesignation, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvShortName) {
        this.rootView = rootView;
        this.tvDesignation = tvDesignation;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemCommentsAssigneeSuggestionComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemCommentsAssigneeSuggestionComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only informs layout params. Attaching is done separately, so inflate
        // still returns the layout's own root.
        View root = inflater.inflate(R.layout.fi_item_comments_assignee_suggestion_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemCommentsAssigneeSuggestionComplaintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these lookups sets which id the exception reports. For example, if
            // tvName and tvShortName are both absent, the message names tvName.
            id = R.id.tvDesignation;
            AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignation == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvShortName;
            AppCompatTextView tvShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvShortName == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's root element is a ConstraintLayout.
            return new FiItemCommentsAssigneeSuggestionComplaintBinding((ConstraintLayout) rootView, tvDesignation,
                    tvName, tvShortName);
        }
        // id still holds the value from the failed lookup, because the break skips every later
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
