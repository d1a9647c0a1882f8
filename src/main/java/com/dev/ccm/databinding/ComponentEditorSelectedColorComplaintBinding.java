/*
 * Binds the component_editor_selected_color_complaint layout, which holds three AppCompatImageView
 * children under a ConstraintLayout root. inflate builds the tree from the resource and calls
 * bind. bind looks the children up by id in a fixed order and returns a binding only when all
 * three exist. Otherwise it stops at the first missing one and throws a NullPointerException
 * naming it.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

public final class ComponentEditorSelectedColorComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSelectedColor;

  @NonNull
  public final AppCompatImageView ivIconColor;

  @NonNull
  public final AppCompatImageView ivSelectedIcon;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the image view
   * fields can be null.
   */
  private ComponentEditorSelectedColorComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSelectedColor, @NonNull AppCompatImageView ivIconColor,
      @NonNull AppCompatImageView ivSelectedIcon) {
    this.rootView = rootView;
    this.btnSelectedColor = btnSelectedColor;
    this.ivIconColor = ivIconColor;
    this.ivSelectedIcon = ivSelectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditorSelectedColorComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditorSelectedColorComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root with layout params suited
    // to parent. It is attached only through the explicit addView, which needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_editor_selected_color_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditorSelectedColorComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here is btnSelectedColor, then ivIconColor, then ivSelectedIcon. Each assignment
      // to id comes before its lookup, so a failed lookup leaves id pointing at that view.
      id = R.id.btnSelectedColor;
      AppCompatImageView btnSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedColor == null) {
        break missingId;
      }

      id = R.id.ivIconColor;
      AppCompatImageView ivIconColor = ViewBindings.findChildViewById(rootView, id);
      if (ivIconColor == null) {
        break missingId;
      }

      id = R.id.ivSelectedIcon;
      AppCompatImageView ivSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-view error.
      return new ComponentEditorSelectedColorComplaintBinding((ConstraintLayout) rootView,
          btnSelectedColor, ivIconColor, ivSelectedIcon);
    }
    // If ivIconColor and ivSelectedIcon are both absent, the check stops at ivIconColor, and only
    // that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
