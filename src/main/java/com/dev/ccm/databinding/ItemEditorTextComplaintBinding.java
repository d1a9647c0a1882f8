/*
 * Binds a layout whose root view is itself the AppCompatImageView. The root and ivIcon therefore
 * refer to one object, and no child lookup is done. Both inflate methods end in bind.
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
public final class ItemEditorTextComplaintBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * ivIcon is the same instance as rootView, so changes made through ivIcon and through getRoot
   * affect one view.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemEditorTextComplaintBinding(@NonNull AppCompatImageView rootView,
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
  public static ItemEditorTextComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTextComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The root is added to parent afterwards only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_editor_text_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTextComplaintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivIcon is not searched by id. The root itself is cast, so a root of any other type throws
    // ClassCastException.
    AppCompatImageView ivIcon = (AppCompatImageView) rootView;

    return new ItemEditorTextComplaintBinding((AppCompatImageView) rootView, ivIcon);
  }
}
