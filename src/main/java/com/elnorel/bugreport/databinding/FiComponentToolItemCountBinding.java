/*
 * Binds the single-counter layout, a FrameLayout holding one MaterialButton named tvCount. It can
 * be inflated on its own through inflate, or bound to an existing view through bind, as
 * FiComponentReportSelectedItemsBinding.bind does for each of its six counters.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.bugreport.R;

public final class FiComponentToolItemCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton tvCount;

  private FiComponentToolItemCountBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentToolItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentToolItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_component_tool_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentToolItemCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCount;
      MaterialButton tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a FrameLayout, including a counter
      // child whose root has another type.
      return new FiComponentToolItemCountBinding((FrameLayout) rootView, tvCount);
    }
    // Reached only when tvCount is not found, so the message always names tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
