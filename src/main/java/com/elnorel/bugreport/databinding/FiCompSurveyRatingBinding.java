/*
 * Holds the views of the rating layout: inflate builds it from the layout resource and calls bind,
 * which looks up the CustomRatingBar under the root and stores it with the root in final fields
 * that getRoot and callers read directly.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.ratingengine.customviews.CustomRatingBar;

/**
 * ViewBinding class for the fi_comp_survey_rating.xml layout
 */
public final class FiCompSurveyRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRatingBar ratingBar;

  private FiCompSurveyRatingBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only gives layout params, and addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_comp_survey_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The break carries control out of the block when the rating bar is not found, leaving id set
    // to its resource id so the failure message can name it.
    missingId: {
      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FiCompSurveyRatingBinding((FrameLayout) rootView, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
