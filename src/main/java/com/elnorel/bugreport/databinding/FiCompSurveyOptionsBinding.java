/*
 * Holds the views of the options-list layout: inflate builds the tree from its layout resource and
 * hands the root to bind, which finds the RecyclerView under it and keeps both views in an
 * immutable holder.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * ViewBinding class for the fi_comp_survey_options.xml layout
 */
public final class FiCompSurveyOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  private FiCompSurveyOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back during inflation so that the view is added to parent once, by the
    // explicit addView below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_comp_survey_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing RecyclerView breaks out of this block with its id in id; the throw after the block
    // names that id by its resource name, such as its package, type and entry.
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The cast needs a FrameLayout at the layout's root, or it throws ClassCastException.
      return new FiCompSurveyOptionsBinding((FrameLayout) rootView, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
