/*
 * Binds the selected-items layout, a FrameLayout holding six counter sub-layouts, and wraps each
 * sub-layout in its own FiComponentToolItemCountBinding. bind walks the six ids in a fixed order
 * and binds each child as soon as it is found, so the first failure stops the walk. A child id
 * that is not found ends in a NullPointerException naming that id. A found child that lacks its
 * tvCount makes the nested bind throw instead. inflate always ends in bind, so both creation paths
 * go through the same checks.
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

import com.elnorel.bugreport.R;

public final class FiComponentReportSelectedItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FiComponentToolItemCountBinding assigneeCount;

  @NonNull
  public final FiComponentToolItemCountBinding attachmentCount;

  @NonNull
  public final FiComponentToolItemCountBinding caseCount;

  @NonNull
  public final FiComponentToolItemCountBinding tagCount;

  @NonNull
  public final FiComponentToolItemCountBinding videoCount;

  @NonNull
  public final FiComponentToolItemCountBinding voiceCount;

  private FiComponentReportSelectedItemsBinding(@NonNull FrameLayout rootView,
      @NonNull FiComponentToolItemCountBinding assigneeCount,
      @NonNull FiComponentToolItemCountBinding attachmentCount,
      @NonNull FiComponentToolItemCountBinding caseCount,
      @NonNull FiComponentToolItemCountBinding tagCount,
      @NonNull FiComponentToolItemCountBinding videoCount,
      @NonNull FiComponentToolItemCountBinding voiceCount) {
    this.rootView = rootView;
    this.assigneeCount = assigneeCount;
    this.attachmentCount = attachmentCount;
    this.caseCount = caseCount;
    this.tagCount = tagCount;
    this.videoCount = videoCount;
    this.voiceCount = voiceCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentReportSelectedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentReportSelectedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_component_report_selected_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentReportSelectedItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break carries the failing id to the throw below.
    missingId: {
      id = R.id.assigneeCount;
      View assigneeCount = ViewBindings.findChildViewById(rootView, id);
      if (assigneeCount == null) {
        break missingId;
      }
      // Binding the child right away means a child without a tvCount throws from
      // FiComponentToolItemCountBinding.bind before attachmentCount or any later id is looked up.
      FiComponentToolItemCountBinding binding_assigneeCount = FiComponentToolItemCountBinding.bind(assigneeCount);

      id = R.id.attachmentCount;
      View attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_attachmentCount = FiComponentToolItemCountBinding.bind(attachmentCount);

      id = R.id.caseCount;
      View caseCount = ViewBindings.findChildViewById(rootView, id);
      if (caseCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_caseCount = FiComponentToolItemCountBinding.bind(caseCount);

      id = R.id.tagCount;
      View tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_tagCount = FiComponentToolItemCountBinding.bind(tagCount);

      id = R.id.videoCount;
      View videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_videoCount = FiComponentToolItemCountBinding.bind(videoCount);

      id = R.id.voiceCount;
      View voiceCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_voiceCount = FiComponentToolItemCountBinding.bind(voiceCount);

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FiComponentReportSelectedItemsBinding((FrameLayout) rootView, binding_assigneeCount,
          binding_attachmentCount, binding_caseCount, binding_tagCount, binding_videoCount,
          binding_voiceCount);
    }
    // For example, if caseCount is not found, the message names caseCount's resource, and
    // tagCount, videoCount and voiceCount are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
