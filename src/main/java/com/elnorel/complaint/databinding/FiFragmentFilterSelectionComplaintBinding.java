/*
 * Binds the filter selection sheet: a FrameLayout root with an apply button, a close icon, a
 * filter list, a separator and an included clearable search field. bind resolves the children in
 * order, wraps the search include in its own binding type and builds the holder. The first missing
 * id produces a NullPointerException naming it. The root is reachable both through getRoot and
 * through the root field.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;

public final class FiFragmentFilterSelectionComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The same FrameLayout as rootView, obtained by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Nested binding for the search include; the include's own views are reached through this field,
   * not looked up here.
   */
  @NonNull
  public final FiComponentClearableSearchEdittextComplaintBinding viewSearch;

  @NonNull
  public final View viewSeparatorSearch;

  private FiFragmentFilterSelectionComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull AppCompatImageView ivClose,
      @NonNull FrameLayout root, @NonNull RecyclerView rvFilter,
      @NonNull FiComponentClearableSearchEdittextComplaintBinding viewSearch,
      @NonNull View viewSeparatorSearch) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.root = root;
    this.rvFilter = rvFilter;
    this.viewSearch = viewSearch;
    this.viewSeparatorSearch = viewSeparatorSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentFilterSelectionComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentFilterSelectionComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_fragment_filter_selection_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentFilterSelectionComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup can fail at this step, so id keeps R.id.ivClose until rvFilter is checked. A
      // root that is not a FrameLayout raises ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Built right after the include's null check and before viewSeparatorSearch is looked up.
      // Exceptions from this nested bind propagate directly rather than through the labeled block.
      FiComponentClearableSearchEdittextComplaintBinding bindingViewSearch = FiComponentClearableSearchEdittextComplaintBinding.bind(viewSearch);

      id = R.id.viewSeparatorSearch;
      View viewSeparatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorSearch == null) {
        break missingId;
      }

      return new FiFragmentFilterSelectionComplaintBinding((FrameLayout) rootView, btnApply, ivClose,
          root, rvFilter, bindingViewSearch, viewSeparatorSearch);
    }
    // If viewSearch is absent, id is R.id.viewSearch at the break, the nested bind never runs, and
    // the message names viewSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
