/*
 * Binds fi_component_editor_selected_color, a ConstraintLayout holding three image views:
 * btnSelectedColor, ivIconColor and ivSelectedIcon. Callers get an instance from inflate, which
 * creates the tree, or from bind applied to an existing view. bind looks up the three children in
 * order and throws on the first one that is absent.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiComponentEditorSelectedColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSelectedColor;

  @NonNull
  public final AppCompatImageView ivIconColor;

  @NonNull
  public final AppCompatImageView ivSelectedIcon;

  /**
   * Private, so each instance comes through bind with all three views already null-checked.
   */
  private FiComponentEditorSelectedColorBinding(@NonNull ConstraintLayout rootView,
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
  public static FiComponentEditorSelectedColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentEditorSelectedColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. With attachToParent true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fi_component_editor_selected_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentEditorSelectedColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view being searched when the block is
      // left.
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

      return new FiComponentEditorSelectedColorBinding((ConstraintLayout) rootView,
          btnSelectedColor, ivIconColor, ivSelectedIcon);
    }
    // Example: if ivIconColor is absent, the btnSelectedColor lookup succeeds, id then holds
    // ivIconColor's id, and the break lands here. The exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
