/*
 * Binds fi_component_my_bugs_filters: an apply button, a clear-all text view, the filter list and
 * a viewFilters container, all under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind resolves the four children in field order and throws for the first one absent,
 * so a returned instance has no null fields.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;

public final class FiComponentMyBugsFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatTextView btnClearAll;

  @NonNull
  public final RecyclerView rvFilters;

  /**
   * Found as a child, so this is a separate container inside the root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout viewFilters;

  /**
   * Private, so construction goes through bind's null checks.
   */
  private FiComponentMyBugsFiltersBinding(@NonNull ConstraintLayout rootView,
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
  public static FiComponentMyBugsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentMyBugsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. Attaching happens through addView below, so true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fi_component_my_bugs_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentMyBugsFiltersBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error below can name whichever view was missing.
    int id;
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FiComponentMyBugsFiltersBinding((ConstraintLayout) rootView, btnApply, btnClearAll,
          rvFilters, viewFilters);
    }
    // Example: with btnApply and btnClearAll present but rvFilters absent, id holds rvFilters's id
    // at the break, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
