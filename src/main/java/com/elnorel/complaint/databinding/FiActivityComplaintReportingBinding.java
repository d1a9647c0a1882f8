/*
 * Binds the complaint-reporting screen, whose ConstraintLayout root holds one FrameLayout used as
 * a fragment container. inflate creates the view hierarchy and passes it to bind. bind looks up
 * that single container and either returns the binding or throws with the container's resource
 * name.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiActivityComplaintReportingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes; whatever is placed into it is not managed by this class.
   */
  @NonNull
  public final FrameLayout fiFragmentContainer;

  private FiActivityComplaintReportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fiFragmentContainer) {
    this.rootView = rootView;
    this.fiFragmentContainer = fiFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiActivityComplaintReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiActivityComplaintReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_activity_complaint_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiActivityComplaintReportingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.fi_fragmentContainer;
      // With a single lookup, a failure here always names fi_fragmentContainer in the error
      // message.
      FrameLayout fiFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FiActivityComplaintReportingBinding((ConstraintLayout) rootView,
          fiFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
