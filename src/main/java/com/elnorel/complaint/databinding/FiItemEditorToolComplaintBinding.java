/*
 * Binds the fi_item_editor_tool_complaint layout. inflate builds the view tree, and bind finds
 * four required children of a ConstraintLayout root: two AppCompatImageViews, a plain View and a
 * TextView. These are stored in final fields for callers, and the root is returned by getRoot. If
 * any child is absent, bind throws with the first missing id in the order ivIcon, ivIconColor,
 * selectionDot, tvName.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemEditorToolComplaintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivIconColor;

    /**
     * Declared as a plain View, so bind accepts any widget type under this id.
     */
    @NonNull
    public final View selectionDot;

    @NonNull
    public final TextView tvName;

    /**
     * The constructor takes the views in the same order bind passes them. Adding a view means
     * updating the field, the constructor and bind together.
     */
    private FiItemEditorToolComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivIconColor, @NonNull View selectionDot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivIconColor = ivIconColor;
        this.selectionDot = selectionDot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiItemEditorToolComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiItemEditorToolComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The attach is done below, so the result is
        // the layout's own root.
        View root = inflater.inflate(R.layout.fi_item_editor_tool_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiItemEditorToolComplaintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view that was not
            // found.
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIconColor;
            AppCompatImageView ivIconColor = ViewBindings.findChildViewById(rootView, id);
            if (ivIconColor == null) {
                break missingId;
            }

            id = R.id.selectionDot;
            // Because the target type is View, this step fails only when the id is absent, never
            // on type.
            View selectionDot = ViewBindings.findChildViewById(rootView, id);
            if (selectionDot == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached after all four lookups succeed. The cast requires the layout root to be a
            // ConstraintLayout.
            return new FiItemEditorToolComplaintBinding((ConstraintLayout) rootView, ivIcon, ivIconColor,
                    selectionDot, tvName);
        }
        // The numeric id is turned into its resource name, such as package:id/selectionDot, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
