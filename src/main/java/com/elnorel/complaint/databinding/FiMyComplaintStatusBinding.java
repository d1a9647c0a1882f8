/*
 * Wraps fi_my_complaint_status. Its root ConstraintLayout is the only view the holder keeps, so
 * bind does no child lookups, only a null check and a cast.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elnorel.complaint.R;

public final class FiMyComplaintStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FiMyComplaintStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiMyComplaintStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiMyComplaintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the layout's own view rather than parent; addView attaches it
    // afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.fi_my_complaint_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiMyComplaintStatusBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked here and reported with "rootView" as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure is the cast: a root that is not a ConstraintLayout throws
    // ClassCastException, so bind works only on trees with this root type.
    return new FiMyComplaintStatusBinding((ConstraintLayout) rootView);
  }
}
