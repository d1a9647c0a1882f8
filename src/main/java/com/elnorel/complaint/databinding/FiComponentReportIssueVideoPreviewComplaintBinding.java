/*
 * Binds R.layout.fi_component_report_issue_video_preview_complaint, whose top view is a BlurView
 * holding three image views: ivAdd, ivDelete and ivVideoAttachmentPreview. bind finds the three
 * images by id in that order. It then exposes the root twice, through getRoot and through the
 * public root field, and both point at the same BlurView. If any image is missing, no binding is
 * returned and a NullPointerException names the first absent id.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurView;

public final class FiComponentReportIssueVideoPreviewComplaintBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivVideoAttachmentPreview;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final BlurView root;

  private FiComponentReportIssueVideoPreviewComplaintBinding(@NonNull BlurView rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivVideoAttachmentPreview, @NonNull BlurView root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivVideoAttachmentPreview = ivVideoAttachmentPreview;
    this.root = root;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentReportIssueVideoPreviewComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentReportIssueVideoPreviewComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fi_component_report_issue_video_preview_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentReportIssueVideoPreviewComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that a break leaves it on the missing image. For
    // example, with ivAdd present and ivDelete absent, the message names ivDelete.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivVideoAttachmentPreview;
      AppCompatImageView ivVideoAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAttachmentPreview == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, so root is cast from it directly. The cast
      // throws ClassCastException when the top view is not a BlurView.
      BlurView root = (BlurView) rootView;

      return new FiComponentReportIssueVideoPreviewComplaintBinding((BlurView) rootView, ivAdd,
          ivDelete, ivVideoAttachmentPreview, root);
    }
    // The resource name of the first missing image goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
