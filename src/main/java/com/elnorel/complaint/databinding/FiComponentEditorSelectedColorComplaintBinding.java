/*
 * Binds the selected-color layout, which has a ConstraintLayout root and three required
 * AppCompatImageView children. inflate builds the view tree and calls bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComponentEditorSelectedColorComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three image fields share one type, so only their ids distinguish them and a mixed-up id in
   * the layout still compiles and binds.
   */
  @NonNull
  public final AppCompatImageView btnSelectedColor;

  @NonNull
  public final AppCompatImageView ivIconColor;

  @NonNull
  public final AppCompatImageView ivSelectedIcon;

  private FiComponentEditorSelectedColorComplaintBinding(@NonNull ConstraintLayout rootView,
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
  public static FiComponentEditorSelectedColorComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentEditorSelectedColorComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fi_component_editor_selected_color_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentEditorSelectedColorComplaintBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnSelectedColor, ivIconColor, ivSelectedIcon. If both of the last two
    // are missing, only ivIconColor is reported.
    missingId: {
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

      // Runs only after all three lookups succeed. The unchecked cast expects a ConstraintLayout
      // root.
      return new FiComponentEditorSelectedColorComplaintBinding((ConstraintLayout) rootView,
          btnSelectedColor, ivIconColor, ivSelectedIcon);
    }
    // Resolves the stored id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
