/*
 * Binds the attachment item layout, a FrameLayout root holding three image views, so callers get
 * them as typed fields. The inflate overloads lead into bind, which finds each image view by id.
 * It constructs the binding only when all three exist and otherwise throws with the name of the
 * first missing id.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiFragmentItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivDeleteAttachment;

  @NonNull
  public final AppCompatImageView ivEditAttachment;

  private FiFragmentItemAttachmentBinding(@NonNull FrameLayout rootView,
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
  public static FiFragmentItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the item view itself, while a non-null
    // parent still supplies its layout params; attaching then happens by hand, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fi_fragment_item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentItemAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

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

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FiFragmentItemAttachmentBinding((FrameLayout) rootView, ivAttachment,
          ivDeleteAttachment, ivEditAttachment);
    }
    // id holds the value of the lookup that failed; for example, if only the edit icon is missing,
    // the message names iv_edit_attachment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
