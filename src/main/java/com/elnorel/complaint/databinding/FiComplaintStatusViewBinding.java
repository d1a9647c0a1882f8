/*
 * Binds the four required views of the fi_complaint_status_view layout to final fields, following
 * the same path of inflate, then bind, then the constructor: bind looks up each id in turn and
 * builds the object only when all are found, otherwise it throws with the first missing id.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComplaintStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  private FiComplaintStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComplaintStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComplaintStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it stays the layout's own root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fi_complaint_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComplaintStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids bg_view, tv_status and tv_status_desc differ from the field names bgView, tvStatus
      // and tvStatusDesc; only ivStatus keeps its spelling.
      id = R.id.bg_view;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // bgView is itself a ConstraintLayout found under the root, distinct from rootView; the cast
      // of rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new FiComplaintStatusViewBinding((ConstraintLayout) rootView, bgView, ivStatus,
          tvStatus, tvStatusDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both tv_status and tv_status_desc are absent, id still holds R.id.tv_status, so only that
    // one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
