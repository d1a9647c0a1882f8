/*
 * Binds the fi_item_editor_tool_complaint layout to typed view references. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id and
 * returns a holder whose fields are all final. A missing child, or a root that is not a
 * ConstraintLayout, makes bind throw rather than return a partial binding.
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

public final class FiItemEditorToolComplaintBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, and only after all four children were found
   * non-null.
   */
  private FiItemEditorToolComplaintBinding(@NonNull ConstraintLayout rootView,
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
  public static FiItemEditorToolComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemEditorToolComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and the
    // addView below does the attaching. Because of that, attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fi_item_editor_tool_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemEditorToolComplaintBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FiItemEditorToolComplaintBinding((ConstraintLayout) rootView, ivIcon, ivIconColor,
          selectionDot, tvName);
    }
    // Example: if ivIcon is found but ivIconColor is not, id still holds R.id.ivIconColor at the
    // break. The message names that view, and selectionDot and tvName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
