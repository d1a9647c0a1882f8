/*
 * Binds the component_editor_colors_complaint layout. Its single required child is the
 * rvBrushColors RecyclerView, held next to a ConstraintLayout root. inflate builds the tree and
 * calls bind, which fails with a NullPointerException naming the id when that child is absent.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

public final class ComponentEditorColorsComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBrushColors;

  private ComponentEditorColorsComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBrushColors) {
    this.rootView = rootView;
    this.rvBrushColors = rvBrushColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditorColorsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditorColorsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_editor_colors_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditorColorsComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvBrushColors;
      RecyclerView rvBrushColors = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushColors == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even when the child lookup succeeds.
      return new ComponentEditorColorsComplaintBinding((ConstraintLayout) rootView, rvBrushColors);
    }
    // Only rvBrushColors is looked up, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
