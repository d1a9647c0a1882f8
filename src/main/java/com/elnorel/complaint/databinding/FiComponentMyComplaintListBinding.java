/*
 * Binds the complaint list layout: inflate loads R.layout.fi_component_my_complaint_list, and bind
 * collects rvMyBugs, the two text views and the viewNoBugs LinearLayoutCompat from below a
 * ConstraintLayout root. The fields are final and are filled only when all four lookups succeed.
 * Otherwise bind throws and no binding exists. Nothing here changes visibility or content, so
 * choosing which of these views is shown is left to callers.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComponentMyComplaintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyBugs;

  @NonNull
  public final AppCompatTextView tvFailed;

  @NonNull
  public final AppCompatTextView tvNoBugs;

  @NonNull
  public final LinearLayoutCompat viewNoBugs;

  private FiComponentMyComplaintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyBugs, @NonNull AppCompatTextView tvFailed,
      @NonNull AppCompatTextView tvNoBugs, @NonNull LinearLayoutCompat viewNoBugs) {
    this.rootView = rootView;
    this.rvMyBugs = rvMyBugs;
    this.tvFailed = tvFailed;
    this.tvNoBugs = tvNoBugs;
    this.viewNoBugs = viewNoBugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentMyComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentMyComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fi_component_my_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentMyComplaintListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order and stop at the first null, leaving id on that view for
    // the message below. If tvNoBugs is missing, rvMyBugs and tvFailed were already found,
    // viewNoBugs is skipped, and the exception names tvNoBugs.
    missingId: {
      id = R.id.rvMyBugs;
      // findChildViewById searches only below rootView, never the root itself. Because it returns
      // a generic type, a view with this id but of another class fails with ClassCastException at
      // this assignment.
      RecyclerView rvMyBugs = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBugs == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      AppCompatTextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvNoBugs;
      AppCompatTextView tvNoBugs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBugs == null) {
        break missingId;
      }

      id = R.id.viewNoBugs;
      LinearLayoutCompat viewNoBugs = ViewBindings.findChildViewById(rootView, id);
      if (viewNoBugs == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new FiComponentMyComplaintListBinding((ConstraintLayout) rootView, rvMyBugs, tvFailed,
          tvNoBugs, viewNoBugs);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
