/*
 * Holds the views of the recommendation layout: inflate creates the tree from the layout resource
 * and calls bind, which finds the RangeSlider under the root and keeps both views in an immutable
 * holder with the root returned by getRoot.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.shared.ui.RangeSlider;

/**
 * ViewBinding class for the fi_comp_survey_recommendation.xml layout
 */
public final class FiCompSurveyRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeSlider slider;

  private FiCompSurveyRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSlider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when attachToParent is true, adds the
    // view to parent at most once.
    View root = inflater.inflate(R.layout.fi_comp_survey_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup either returns the finished holder from inside this block or breaks out with the
    // slider's id kept, so the throw below runs only when the slider is absent.
    missingId: {
      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout at the layout's root, or it throws ClassCastException.
      return new FiCompSurveyRecommendationBinding((ConstraintLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
