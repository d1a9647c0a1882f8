/*
 * Holds typed references to the children of the layout R.layout.fi_fragment_my_complaints, so
 * callers read each view from a final field. Both inflate overloads inflate that layout and end in
 * bind, which can also take an already inflated root. bind finds nine children by id in a fixed
 * order and wraps four of them in their own component bindings for the list, filters, search bar
 * and top bar. It builds the object only when every lookup succeeded; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnorel.complaint.R;

public final class FiFragmentMyComplaintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  /**
   * Nested binding for a sub-layout: its own children are read through this object, and
   * componentMyBugsFilter, componentSearchBarComplaint and componentTopBar are held the same way.
   */
  @NonNull
  public final FiComponentMyComplaintListBinding componentMyBugs;

  @NonNull
  public final FiComponentMyComplaintFiltersBinding componentMyBugsFilter;

  @NonNull
  public final FiComponentMyComplaintSearchBinding componentSearchBarComplaint;

  @NonNull
  public final FiComponentMyComplaintTopBarBinding componentTopBar;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorTop;

  private FiFragmentMyComplaintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull FiComponentMyComplaintListBinding componentMyBugs,
      @NonNull FiComponentMyComplaintFiltersBinding componentMyBugsFilter,
      @NonNull FiComponentMyComplaintSearchBinding componentSearchBarComplaint,
      @NonNull FiComponentMyComplaintTopBarBinding componentTopBar,
      @NonNull FloatingActionButton fabFilter, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull View separatorTop) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.componentMyBugs = componentMyBugs;
    this.componentMyBugsFilter = componentMyBugsFilter;
    this.componentSearchBarComplaint = componentSearchBarComplaint;
    this.componentTopBar = componentTopBar;
    this.fabFilter = fabFilter;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentMyComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentMyComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the details binding, parent only supplies LayoutParams here; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_fragment_my_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing-view exception leaves root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FiFragmentMyComplaintsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // barrierTop is checked first and separatorTop last; if several views were absent, only the
    // earliest in this order is named.
    missingId: {
      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.componentMyBugs;
      View componentMyBugs = ViewBindings.findChildViewById(rootView, id);
      if (componentMyBugs == null) {
        break missingId;
      }
      // Built right after the null check, so any failure inside this nested bind surfaces before
      // fabFilter and the later views are looked up.
      FiComponentMyComplaintListBinding binding_componentMyBugs = FiComponentMyComplaintListBinding.bind(componentMyBugs);

      id = R.id.componentMyBugsFilter;
      View componentMyBugsFilter = ViewBindings.findChildViewById(rootView, id);
      if (componentMyBugsFilter == null) {
        break missingId;
      }
      FiComponentMyComplaintFiltersBinding binding_componentMyBugsFilter = FiComponentMyComplaintFiltersBinding.bind(componentMyBugsFilter);

      id = R.id.componentSearchBarComplaint;
      View componentSearchBarComplaint = ViewBindings.findChildViewById(rootView, id);
      if (componentSearchBarComplaint == null) {
        break missingId;
      }
      FiComponentMyComplaintSearchBinding binding_componentSearchBarComplaint = FiComponentMyComplaintSearchBinding.bind(componentSearchBarComplaint);

      id = R.id.componentTopBar;
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      FiComponentMyComplaintTopBarBinding binding_componentTopBar = FiComponentMyComplaintTopBarBinding.bind(componentTopBar);

      id = R.id.fabFilter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FiFragmentMyComplaintsBinding((ConstraintLayout) rootView, barrierTop,
          binding_componentMyBugs, binding_componentMyBugsFilter, binding_componentSearchBarComplaint,
          binding_componentTopBar, fabFilter, glEnd, glStart, separatorTop);
    }
    // Converts the failing id still held in id to its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers of bind and both inflate overloads get this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
