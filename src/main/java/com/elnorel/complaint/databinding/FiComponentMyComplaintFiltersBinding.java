/*
 * Binds the filter panel layout: inflate loads R.layout.fi_component_my_complaint_filters and
 * passes the new root to bind. bind looks up the apply button, the clear-all text view, the
 * RecyclerView and an inner ConstraintLayout, then hands them to the private constructor. A
 * binding is only built when every view is found, so each public final field is non-null once bind
 * returns. The root must itself be a ConstraintLayout, and viewFilters is a separate child of it
 * found by id, not the root.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;

public final class FiComponentMyComplaintFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatTextView btnClearAll;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final ConstraintLayout viewFilters;

  private FiComponentMyComplaintFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull AppCompatTextView btnClearAll,
      @NonNull RecyclerView rvFilters, @NonNull ConstraintLayout viewFilters) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClearAll = btnClearAll;
    this.rvFilters = rvFilters;
    this.viewFilters = viewFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentMyComplaintFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentMyComplaintFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it for layout params
    // without adding the view, and the view is added below when asked. With attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fi_component_my_complaint_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentMyComplaintFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, if btnApply and btnClearAll are found but rvFilters is not, id is left
    // at R.id.rvFilters, viewFilters is never searched, and the message names rvFilters.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      AppCompatTextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.viewFilters;
      ConstraintLayout viewFilters = ViewBindings.findChildViewById(rootView, id);
      if (viewFilters == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FiComponentMyComplaintFiltersBinding((ConstraintLayout) rootView, btnApply,
          btnClearAll, rvFilters, viewFilters);
    }
    // getResourceName gives the full name of the id, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
