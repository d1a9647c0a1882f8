/*
 * Binds the attachment item layout by finding a ShapeableImageView and a MaterialCardView by id
 * under a ConstraintLayout root. Both inflate methods end in bind, which returns a filled instance
 * or throws naming the first missing id.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("all")
public final class FragmentItemAttachmentComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not load an image into this view. Callers supply the content.
   */
  @NonNull
  public final ShapeableImageView ivScreenshot;

  @NonNull
  public final MaterialCardView viewScreenshot;

  private FragmentItemAttachmentComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivScreenshot, @NonNull MaterialCardView viewScreenshot) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
    this.viewScreenshot = viewScreenshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAttachmentComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAttachmentComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_attachment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAttachmentComplaintBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on failure, so the last id tried is the missing one.
    int id;
    missingId: {
      // ivScreenshot is checked first. If both views are absent, the error names ivScreenshot and
      // never reaches viewScreenshot.
      id = R.id.ivScreenshot;
      ShapeableImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.viewScreenshot;
      MaterialCardView viewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenshot == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed. A root of another
      // type therefore throws ClassCastException instead of the missing-view error.
      return new FragmentItemAttachmentComplaintBinding((ConstraintLayout) rootView, ivScreenshot,
          viewScreenshot);
    }
    // Here id is always the lookup that came back null, and its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
