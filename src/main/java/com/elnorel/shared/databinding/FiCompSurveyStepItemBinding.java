/*
 * Binds the fi_comp_survey_step_item layout, a LinearLayout root holding an AppCompatTextView
 * tvCount and a View viewTop. It is used on its own through inflate, and also by
 * FiCompRangeSliderBinding, which calls bind on each item view. bind finds both children before
 * building the binding and otherwise throws naming the missing id.
 */
package com.elnorel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.shared.R;

public final class FiCompSurveyStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final View viewTop;

  private FiCompSurveyStepItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCount, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root rather than the parent comes back
    // for bind.
    View root = inflater.inflate(R.layout.fi_comp_survey_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyStepItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // tvCount is checked before viewTop, so when both are absent the message names tvCount.
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it fails with
      // ClassCastException.
      return new FiCompSurveyStepItemBinding((LinearLayout) rootView, tvCount, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
