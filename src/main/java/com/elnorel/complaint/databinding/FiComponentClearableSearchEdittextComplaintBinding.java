/*
 * Binds the clearable search field layout, with a FrameLayout root holding an edit text and a
 * clear icon. Inflation goes through bind, which looks up both children by id and throws naming
 * the first one that is missing.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiComponentClearableSearchEdittextComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  private FiComponentClearableSearchEdittextComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClearSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentClearableSearchEdittextComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentClearableSearchEdittextComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually when asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fi_component_clearable_search_edittext_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentClearableSearchEdittextComplaintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if etSearch is
    // absent, ivClearSearch is never looked up.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a layout with a different root type throws
      // ClassCastException.
      return new FiComponentClearableSearchEdittextComplaintBinding((FrameLayout) rootView, etSearch,
          ivClearSearch);
    }
    // Turns the numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
