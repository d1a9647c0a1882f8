/*
 * Binds R.layout.fi_component_report_selected_items_complaint, a FrameLayout holding six included
 * count views. Each child found by id is passed to FiComponentToolItemCountComplaintBinding.bind,
 * so each public field is a nested binding with its own root and tvCount button, not a bare view.
 * A count is reached as, for example, caseCount.tvCount. The six nested bindings share one class
 * but hold different view objects. Lookups and nested binds alternate, so a failure in any one
 * stops the rest.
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

import com.elnorel.complaint.R;

public final class FiComponentReportSelectedItemsComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of these six fields wraps one include, and its getRoot returns the FrameLayout found
   * under that id in this layout.
   */
  @NonNull
  public final FiComponentToolItemCountComplaintBinding assigneeCount;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding attachmentCount;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding caseCount;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding tagCount;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding videoCount;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding voiceCount;

  private FiComponentReportSelectedItemsComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull FiComponentToolItemCountComplaintBinding assigneeCount,
      @NonNull FiComponentToolItemCountComplaintBinding attachmentCount,
      @NonNull FiComponentToolItemCountComplaintBinding caseCount,
      @NonNull FiComponentToolItemCountComplaintBinding tagCount,
      @NonNull FiComponentToolItemCountComplaintBinding videoCount,
      @NonNull FiComponentToolItemCountComplaintBinding voiceCount) {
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
  public static FiComponentReportSelectedItemsComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentReportSelectedItemsComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView. Otherwise
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fi_component_report_selected_items_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentReportSelectedItemsComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is assigneeCount, attachmentCount, caseCount, tagCount, videoCount, voiceCount. id
    // is updated before each lookup so that a break reports the first absent include.
    missingId: {
      id = R.id.assigneeCount;
      // Each include is fetched as a plain View because it is handed straight to the nested bind
      // rather than stored.
      View assigneeCount = ViewBindings.findChildViewById(rootView, id);
      if (assigneeCount == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup and can throw by itself. If this include lacks
      // tvCount, the exception comes from the nested bind and names tvCount, not assigneeCount,
      // and the other five are never checked. The nested bind also casts the include to
      // FrameLayout, which throws ClassCastException for any other type.
      FiComponentToolItemCountComplaintBinding binding_assigneeCount = FiComponentToolItemCountComplaintBinding.bind(assigneeCount);

      id = R.id.attachmentCount;
      View attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_attachmentCount = FiComponentToolItemCountComplaintBinding.bind(attachmentCount);

      id = R.id.caseCount;
      View caseCount = ViewBindings.findChildViewById(rootView, id);
      if (caseCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_caseCount = FiComponentToolItemCountComplaintBinding.bind(caseCount);

      id = R.id.tagCount;
      View tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_tagCount = FiComponentToolItemCountComplaintBinding.bind(tagCount);

      id = R.id.videoCount;
      View videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_videoCount = FiComponentToolItemCountComplaintBinding.bind(videoCount);

      id = R.id.voiceCount;
      View voiceCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_voiceCount = FiComponentToolItemCountComplaintBinding.bind(voiceCount);

      // Reached only when all six includes were found and bound. The outer root must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new FiComponentReportSelectedItemsComplaintBinding((FrameLayout) rootView,
          binding_assigneeCount, binding_attachmentCount, binding_caseCount, binding_tagCount,
          binding_videoCount, binding_voiceCount);
    }
    // Only a missing include lands here. Errors inside a nested bind are thrown from that call
    // instead and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
