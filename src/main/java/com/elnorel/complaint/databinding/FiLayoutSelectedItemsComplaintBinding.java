/*
 * Holds the views of fi_layout_selected_items_complaint: a FrameLayout root, a ConstraintLayout
 * viewCounts, and two included count components, imageCount and voiceCount, each wrapped in its
 * own FiComponentToolItemCountComplaintBinding. Inflating goes through bind, which checks the
 * children in declaration order and stops at the first missing id, so a built instance has all of
 * them.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiLayoutSelectedItemsComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding imageCount;

  @NonNull
  public final ConstraintLayout viewCounts;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding voiceCount;

  private FiLayoutSelectedItemsComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull FiComponentToolItemCountComplaintBinding imageCount,
      @NonNull ConstraintLayout viewCounts,
      @NonNull FiComponentToolItemCountComplaintBinding voiceCount) {
    this.rootView = rootView;
    this.imageCount = imageCount;
    this.viewCounts = viewCounts;
    this.voiceCount = voiceCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutSelectedItemsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutSelectedItemsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value would make inflate return parent instead of the
    // inflated root, and bind needs the root. parent is still used for layout params, and addView
    // attaches afterwards; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_layout_selected_items_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutSelectedItemsComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageCount;
      View imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before viewCounts and voiceCount are checked.
      // Any exception from this nested bind therefore surfaces before a later missing id would be
      // reported.
      FiComponentToolItemCountComplaintBinding binding_imageCount = FiComponentToolItemCountComplaintBinding.bind(imageCount);

      id = R.id.viewCounts;
      ConstraintLayout viewCounts = ViewBindings.findChildViewById(rootView, id);
      if (viewCounts == null) {
        break missingId;
      }

      id = R.id.voiceCount;
      View voiceCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_voiceCount = FiComponentToolItemCountComplaintBinding.bind(voiceCount);

      // The root is cast rather than looked up: rootView itself must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FiLayoutSelectedItemsComplaintBinding((FrameLayout) rootView, binding_imageCount,
          viewCounts, binding_voiceCount);
    }
    // Reports the resource name of whichever id was being tried when the block was left, such as
    // the voiceCount id if only that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
