/*
 * Binds the search bar layout: inflate loads R.layout.fi_component_my_complaint_search, and bind
 * finds the edit text, the close icon and the cancel text view under a ConstraintLayout root.
 * viewSearch is not looked up: it is the root itself, so viewSearch and getRoot() return the same
 * object. A binding is only built when all three child lookups succeed; otherwise bind throws with
 * the id that was not found.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComponentMyComplaintSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivCloseSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ConstraintLayout viewSearch;

  private FiComponentMyComplaintSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivCloseSearch,
      @NonNull TextView tvCancel, @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.tvCancel = tvCancel;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentMyComplaintSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentMyComplaintSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fi_component_my_complaint_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentMyComplaintSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order, each setting id first. A layout without ivCloseSearch fails
    // with that id, and tvCancel is never looked up.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCloseSearch;
      AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // viewSearch is taken from the root rather than searched for, because findChildViewById only
      // looks below the root and could not return it. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout viewSearch = (ConstraintLayout) rootView;

      return new FiComponentMyComplaintSearchBinding((ConstraintLayout) rootView, etSearch,
          ivCloseSearch, tvCancel, viewSearch);
    }
    // Reached only through a break, so id is the first of the three children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
