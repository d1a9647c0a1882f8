/*
 * Connects an attachment list item to typed fields: a FrameLayout root holding the attachment
 * image and two image views for its delete and edit actions. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * the three views in order and throws a NullPointerException naming the first missing ID.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiFragmentItemAttachmentComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivDeleteAttachment;

  @NonNull
  public final AppCompatImageView ivEditAttachment;

  /**
   * Only bind calls this constructor, and only after all three views were found, so none of the
   * fields is null.
   */
  private FiFragmentItemAttachmentComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAttachment, @NonNull AppCompatImageView ivDeleteAttachment,
      @NonNull AppCompatImageView ivEditAttachment) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.ivDeleteAttachment = ivDeleteAttachment;
    this.ivEditAttachment = ivEditAttachment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentItemAttachmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentItemAttachmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_fragment_item_attachment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentItemAttachmentComplaintBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id still holding the failed resource, which the
    // exception below names.
    missingId: {
      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      // This ID and the next one use underscores while the fields are camel case; the lookup goes
      // by the ID, and the field name does not depend on it.
      id = R.id.iv_delete_attachment;
      AppCompatImageView ivDeleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAttachment == null) {
        break missingId;
      }

      id = R.id.iv_edit_attachment;
      AppCompatImageView ivEditAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAttachment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FiFragmentItemAttachmentComplaintBinding((FrameLayout) rootView, ivAttachment,
          ivDeleteAttachment, ivEditAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
