/*
 * Holds the views of one checkbox option row: inflate creates the row from its layout and calls
 * bind, which finds the checkbox under the root and keeps both in final fields, with getRoot
 * giving back the row's top view.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * ViewBinding class for the fi_comp_survey_option_item.xml layout
 */
public final class FiCompSurveyOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbOption;

  private FiCompSurveyOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView only when attachToParent is true
    // keeps the view from being added twice.
    View root = inflater.inflate(R.layout.fi_comp_survey_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when the checkbox is missing the break leaves its id for
    // getResourceName to turn into the name shown in the exception.
    missingId: {
      id = R.id.cbOption;
      AppCompatCheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      // bind accepts any View, but this cast needs the root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FiCompSurveyOptionItemBinding((ConstraintLayout) rootView, cbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
