/*
 * Binds a layout whose single AppCompatImageView is its root, so the root and ivIcon are the same
 * object and bind performs no id lookup. Both inflate methods end in bind.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dev.ccm.R;

@SuppressWarnings("all")
public final class ItemEditorToggleButtonComplaintBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * ivIcon is the root view itself, set from rootView in bind, so it is not a separate child.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemEditorToggleButtonComplaintBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorToggleButtonComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorToggleButtonComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to parent here only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_editor_toggle_button_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorToggleButtonComplaintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both references come from one cast of rootView. The null check above runs first, so a null
    // root reports "rootView" instead of failing on this cast.
    AppCompatImageView ivIcon = (AppCompatImageView) rootView;

    return new ItemEditorToggleButtonComplaintBinding((AppCompatImageView) rootView, ivIcon);
  }
}
