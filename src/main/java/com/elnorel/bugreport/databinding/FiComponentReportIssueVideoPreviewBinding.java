/*
 * Binds the video-preview layout, whose root is a BlurView, to typed fields for its three image
 * views. Callers either inflate the layout through inflate, which always ends in bind, or hand an
 * already inflated view to bind directly. bind looks each child up by id in a fixed order, then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. After a successful bind, rootView and root hold the same BlurView.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.imageeditor.customviews.blur.BlurView;

public final class FiComponentReportIssueVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivVideoAttachmentPreview;

  @NonNull
  public final BlurView root;

  private FiComponentReportIssueVideoPreviewBinding(@NonNull BlurView rootView,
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
  public static FiComponentReportIssueVideoPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentReportIssueVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params, and attachToParent
    // is false here. addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fi_component_report_issue_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentReportIssueVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the one that failed. For
    // example, if ivAdd and ivDelete exist but ivVideoAttachmentPreview does not, control reaches
    // the throw with that third id.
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

      // Throws ClassCastException if the layout's root is not a BlurView.
      BlurView root = (BlurView) rootView;

      return new FiComponentReportIssueVideoPreviewBinding((BlurView) rootView, ivAdd, ivDelete,
          ivVideoAttachmentPreview, root);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
