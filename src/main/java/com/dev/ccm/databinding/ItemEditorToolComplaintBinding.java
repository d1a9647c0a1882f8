/*
 * Binds the item_editor_tool_complaint layout: it finds four required child views by id and keeps
 * them together with the ConstraintLayout root. Both inflate methods end in bind, so every
 * instance has passed the same lookups. bind throws a NullPointerException that names the first id
 * it cannot find. All fields are final and are set once, so a binding always refers to the view
 * tree it was built from.
 */
package com.dev.ccm.databinding;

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

import com.dev.ccm.R;

public final class ItemEditorToolComplaintBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, so callers reach the root as the same
   * ConstraintLayout instance that bind cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconColor;

  @NonNull
  public final View selectionDot;

  @NonNull
  public final TextView tvName;

  private ItemEditorToolComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconColor,
      @NonNull View selectionDot, @NonNull TextView tvName) {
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
  public static ItemEditorToolComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent until it is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorToolComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the parent's type, but
    // attaching is always left to the next step. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_editor_tool_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorToolComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      View selectionDot = ViewBindings.findChildViewById(rootView, id);
      if (selectionDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ItemEditorToolComplaintBinding((ConstraintLayout) rootView, ivIcon, ivIconColor,
          selectionDot, tvName);
    }
    // Example: if ivIcon is found but ivIconColor is not, id still holds R.id.ivIconColor, so the
    // message names that entry and tvName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
