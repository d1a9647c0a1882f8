/*
 * Binds the fi_fragment_profile_complaint layout, giving typed access to its close image, two
 * action buttons, Flow helper, icon and two text views. Inflation and binding follow one path:
 * inflate the layout, look up each required child by id in order, and then either construct the
 * binding or throw with the name of the first missing id. The root is cast to ConstraintLayout,
 * and every field of a returned instance is non-null.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elnorel.complaint.R;

public final class FiFragmentProfileComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnIssues;

  @NonNull
  public final MaterialButton btnSignOut;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; bind requires it in
   * the layout like any other child, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Flow flowActions;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FiFragmentProfileComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnIssues,
      @NonNull MaterialButton btnSignOut, @NonNull Flow flowActions,
      @NonNull ShapeableImageView ivIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnIssues = btnIssues;
    this.btnSignOut = btnSignOut;
    this.flowActions = flowActions;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentProfileComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is neither given layout params for a container nor
    // added to one here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentProfileComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_fragment_profile_complaint, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentProfileComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block for the error path below; the constructor call is reached only
    // after all seven lookups return non-null.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnIssues;
      MaterialButton btnIssues = ViewBindings.findChildViewById(rootView, id);
      if (btnIssues == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.flowActions;
      Flow flowActions = ViewBindings.findChildViewById(rootView, id);
      if (flowActions == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FiFragmentProfileComplaintBinding((ConstraintLayout) rootView, btnClose, btnIssues,
          btnSignOut, flowActions, ivIcon, tvDescription, tvTitle);
    }
    // id still holds the failed lookup, for example R.id.btnSignOut when btnClose and btnIssues
    // were found, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
