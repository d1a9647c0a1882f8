/*
 * Binds fi_component_editor_colors, a ConstraintLayout root holding the brush colour list, and
 * exposes that list as a field after bind confirms it exists.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiComponentEditorColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a constructed instance, because bind throws instead of passing a missing list.
   */
  @NonNull
  public final RecyclerView rvBrushColors;

  private FiComponentEditorColorsBinding(@NonNull ConstraintLayout rootView,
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
  public static FiComponentEditorColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentEditorColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fi_component_editor_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentEditorColorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvBrushColors;
      RecyclerView rvBrushColors = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushColors == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new FiComponentEditorColorsBinding((ConstraintLayout) rootView, rvBrushColors);
    }
    // Reached only when rvBrushColors is absent; the message carries its resource name instead of
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
