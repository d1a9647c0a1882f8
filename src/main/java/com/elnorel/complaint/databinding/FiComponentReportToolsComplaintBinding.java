/*
 * Binds R.layout.fi_component_report_tools_complaint, a FrameLayout root holding one RecyclerView,
 * rvTools. With a single required view, bind uses a plain if instead of a labeled block. It looks
 * up rvTools, throws a NullPointerException naming the id if it is absent, and otherwise builds
 * the binding.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComponentReportToolsComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTools;

  private FiComponentReportToolsComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTools) {
    this.rootView = rootView;
    this.rvTools = rvTools;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentReportToolsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentReportToolsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fi_component_report_tools_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentReportToolsComplaintBinding bind(@NonNull View rootView) {
    int id = R.id.rvTools;
    // Only the children of rootView are searched, so the RecyclerView must sit below the root and
    // not be the root.
    RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
    if (rvTools == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the layout's top view is not a FrameLayout.
    return new FiComponentReportToolsComplaintBinding((FrameLayout) rootView, rvTools);
  }
}
