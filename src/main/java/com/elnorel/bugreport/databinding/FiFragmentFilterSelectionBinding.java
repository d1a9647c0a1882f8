/*
 * Binds the fi_fragment_filter_selection layout, whose top view is a FrameLayout, to typed fields,
 * with the search area held as a nested binding of an included component. inflate builds the tree
 * and delegates to bind. bind resolves each child in a fixed order and throws on the first one it
 * cannot find, so every field of a returned instance is set.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;

public final class FiFragmentFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Holds the included search component's own binding; that component's inner views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final FiComponentClearableSearchEdittextBinding viewSearch;

  @NonNull
  public final View viewSeparatorSearch;

  private FiFragmentFilterSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull AppCompatImageView ivClose, @NonNull FrameLayout root,
      @NonNull RecyclerView rvFilter, @NonNull FiComponentClearableSearchEdittextBinding viewSearch,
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
  public static FiFragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind requires; the parent
    // only supplies layout parameters. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fi_fragment_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentFilterSelectionBinding bind(@NonNull View rootView) {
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

      // root is the top FrameLayout itself rather than a looked-up child, so root and getRoot
      // return the same view; a top view of another type fails this cast.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      // Found as a plain View because it is only the container of the included layout; the next
      // line wraps it in that layout's binding class.
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      FiComponentClearableSearchEdittextBinding binding_viewSearch = FiComponentClearableSearchEdittextBinding.bind(viewSearch);

      id = R.id.viewSeparatorSearch;
      View viewSeparatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorSearch == null) {
        break missingId;
      }

      return new FiFragmentFilterSelectionBinding((FrameLayout) rootView, btnApply, ivClose, root,
          rvFilter, binding_viewSearch, viewSeparatorSearch);
    }
    // id still holds the id whose lookup returned null and is converted to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
