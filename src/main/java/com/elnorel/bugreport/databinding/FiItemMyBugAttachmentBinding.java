/*
 * Gives typed access to the views of the attachment list item: a FrameLayout root holding one
 * image view and two image buttons. Both inflate overloads inflate fi_item_my_bug_attachment and
 * pass the root to bind. A view inflated elsewhere can go to bind directly. bind looks up the
 * three children by ID and either returns a binding that holds all of them or throws, naming the
 * first child it could not find.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * The fields are fixed at construction, and the private constructor means an instance can only
 * come from inflate or bind.
 */
public final class FiItemMyBugAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPlayVideo;

  @NonNull
  public final AppCompatImageButton btnViewImage;

  @NonNull
  public final AppCompatImageView ivAttachment;

  private FiItemMyBugAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnPlayVideo, @NonNull AppCompatImageButton btnViewImage,
      @NonNull AppCompatImageView ivAttachment) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.btnViewImage = btnViewImage;
    this.ivAttachment = ivAttachment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemMyBugAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemMyBugAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false stops the
    // inflater from attaching, so root stays the item view and is not replaced by the parent. The
    // addView below attaches only when asked to, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fi_item_my_bug_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemMyBugAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnPlayVideo;
      AppCompatImageButton btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnViewImage;
      AppCompatImageButton btnViewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FiItemMyBugAttachmentBinding((FrameLayout) rootView, btnPlayVideo, btnViewImage,
          ivAttachment);
    }
    // getResourceName returns the package-qualified name, so a missing ivAttachment gives a
    // message ending in com.elnorel.bugreport:id/ivAttachment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
