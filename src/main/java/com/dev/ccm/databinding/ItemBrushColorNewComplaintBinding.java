/*
 * Binds a list item made of a FrameLayout root and three AppCompatImageView children, found by id.
 * Both inflate methods end in bind, which returns a filled instance or throws naming the first
 * missing id.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

@SuppressWarnings("all")
public final class ItemBrushColorNewComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * imageBrushColor, ivRing and ivSelected are all AppCompatImageView. bind sets no image or
   * visibility on them, so any per-item state is applied by the caller.
   */
  @NonNull
  public final AppCompatImageView imageBrushColor;

  @NonNull
  public final AppCompatImageView ivRing;

  @NonNull
  public final AppCompatImageView ivSelected;

  private ItemBrushColorNewComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageBrushColor, @NonNull AppCompatImageView ivRing,
      @NonNull AppCompatImageView ivSelected) {
    this.rootView = rootView;
    this.imageBrushColor = imageBrushColor;
    this.ivRing = ivRing;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushColorNewComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrushColorNewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_brush_color_new_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrushColorNewComplaintBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on failure, so the last id tried is the missing one.
    int id;
    missingId: {
      // The resource id here is snake case, R.id.image_brush_color, while the field is named
      // imageBrushColor. Renaming either side breaks this lookup.
      id = R.id.image_brush_color;
      AppCompatImageView imageBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (imageBrushColor == null) {
        break missingId;
      }

      id = R.id.ivRing;
      AppCompatImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The lookup order is image_brush_color, ivRing, ivSelected. With the first two present and
      // ivSelected absent, the error names ivSelected.
      return new ItemBrushColorNewComplaintBinding((FrameLayout) rootView, imageBrushColor, ivRing,
          ivSelected);
    }
    // Reached only by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
