/*
 * Holds the views of a search box layout, with an edit text and a clear icon. inflate builds the
 * tree and passes it to bind, which looks up the two views in order, stops at the first missing
 * one, and otherwise stores both with the root in final fields.
 */
package com.elnorel.bugreport.databinding;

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

import com.elnorel.bugreport.R;

/**
 * ViewBinding class for the fi_component_clearable_search_edittext.xml layout
 */
public final class FiComponentClearableSearchEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  private FiComponentClearableSearchEdittextBinding(@NonNull FrameLayout rootView,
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
  public static FiComponentClearableSearchEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentClearableSearchEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView then attaches it only when attachToParent is
    // true, so parent never receives it twice.
    View root = inflater.inflate(R.layout.fi_component_clearable_search_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentClearableSearchEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // etSearch is checked before ivClearSearch, so if both are missing the break leaves etSearch's
    // id in id and the exception names etSearch.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Reached only after etSearch was found; id is overwritten here so a failure names
      // ivClearSearch.
      id = R.id.ivClearSearch;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FiComponentClearableSearchEdittextBinding((FrameLayout) rootView, etSearch,
          ivClearSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
