/*
 * Wraps an inflated row layout in typed fields for its root LinearLayout and three TextViews,
 * which callers then fill directly. inflate builds the view tree and hands it to bind. bind looks
 * up each child by ID and either returns the binding or throws, naming the first ID it could not
 * find.
 */
package com.veldarex.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

/**
 * Binds one row of ItemsWithDetailsAdapter: an item's title, subtitle and description.
 */
public final class RItemWithDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView description;

    private RItemWithDetailsBinding(LinearLayout rootView, TextView title, TextView subtitle, TextView description) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RItemWithDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and then added with addView so that the
        // row itself is passed to bind; inflating with true would return the parent instead.
        // Passing true here needs a non-null parent.
        View root = inflater.inflate(R.layout.r_item_with_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RItemWithDetailsBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds the ID that
        // failed. For example, a missing subtitle reports R.id.subtitle, and description is never
        // looked up.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    return new RItemWithDetailsBinding((LinearLayout) rootView, title, subtitle, description);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
