/*
 * Binds R.layout.fi_component_tool_item_count_complaint, a FrameLayout root holding one
 * MaterialButton, tvCount. The layout can be inflated by itself, and bind is also called by
 * FiComponentReportSelectedItemsComplaintBinding on each of its six included views. Any error
 * thrown here therefore also surfaces through that class's bind.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;

public final class FiComponentToolItemCountComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton tvCount;

  private FiComponentToolItemCountComplaintBinding(@NonNull FrameLayout rootView,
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
  public static FiComponentToolItemCountComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentToolItemCountComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fi_component_tool_item_count_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentToolItemCountComplaintBinding bind(@NonNull View rootView) {
    int id = R.id.tvCount;
    // findChildViewById looks below rootView only. When tvCount is not found, the exception
    // carries tvCount's full resource name.
    MaterialButton tvCount = ViewBindings.findChildViewById(rootView, id);
    if (tvCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The passed view must be a FrameLayout. An include with another root type throws
    // ClassCastException here.
    return new FiComponentToolItemCountComplaintBinding((FrameLayout) rootView, tvCount);
  }
}
