/*
 * Binds an assignee suggestion row: designation, name and short name text views plus a background
 * View, under a ConstraintLayout root. inflate passes the inflated root to bind, which finds the
 * four children in the order tvDesignation, tvName, tvShortName, viewBg. It throws with the
 * resource name of the first one missing. The private constructor only stores what bind found, so
 * every field is non-null on any instance.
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

public final class FiItemAssigneeSuggestionComplaintBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvDesignation;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvShortName;
    /**
     * Held as a plain View, so bind applies no cast and accepts any view type with this id.
     */
    public final View viewBg;

    private FiItemAssigneeSuggestionComplaintBinding(ConstraintLayout rootView, AppCompatTextView tvDesignation, AppCompatTextView tvName, AppCompatTextView tvShortName, View viewBg) {
        this.rootView = rootView;
        this.tvDesignation = tvDesignation;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
        this.viewBg = viewBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FiItemAssigneeSuggestionComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiItemAssigneeSuggestionComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third inflate argument is always false, and attaching is done by addView below, so
        // bind always receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.fi_item_assignee_suggestion_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiItemAssigneeSuggestionComplaintBinding bind(View rootView) {
        int id = R.id.tvDesignation;
        AppCompatTextView tvDesignation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDesignation != null) {
            id = R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                id = R.id.tvShortName;
                AppCompatTextView tvShortName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvShortName != null) {
                    id = R.id.viewBg;
                    // The only lookup without a cast; a null result still leads to the throw, with
                    // id set to R.id.viewBg.
                    View viewBg = ViewBindings.findChildViewById(rootView, id);
                    if (viewBg != null) {
                        return new FiItemAssigneeSuggestionComplaintBinding((ConstraintLayout) rootView, tvDesignation, tvName, tvShortName, viewBg);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
