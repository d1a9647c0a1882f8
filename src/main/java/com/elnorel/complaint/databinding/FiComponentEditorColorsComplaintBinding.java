/*
 * Binds a layout whose single required child is a RecyclerView for brush colors, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds that child or throws
 * naming its id.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComponentEditorColorsComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBrushColors;

  private FiComponentEditorColorsComplaintBinding(@NonNull ConstraintLayout rootView,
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
  public static FiComponentEditorColorsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentEditorColorsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fi_component_editor_colors_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentEditorColorsComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so any missing-view error from this method always names rvBrushColors.
    missingId: {
      id = R.id.rvBrushColors;
      RecyclerView rvBrushColors = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushColors == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A different root type throws
      // ClassCastException here.
      return new FiComponentEditorColorsComplaintBinding((ConstraintLayout) rootView, rvBrushColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
