/*
 * Holds the views of the info layout: inflate builds the tree from the layout resource and calls
 * bind, which finds the text view among the root's descendants and wraps it with the root in a
 * holder whose fields never change.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * ViewBinding class for the fi_comp_survey_info.xml layout
 */
public final class FiCompSurveyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvInfo;

  private FiCompSurveyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true the next step adds
    // it, and a null parent is used only for layout params.
    View root = inflater.inflate(R.layout.fi_comp_survey_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the block by break keeps tvInfo's id in id for the error message below; success
    // returns before reaching it.
    missingId: {
      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout at the layout's root, or it throws ClassCastException.
      return new FiCompSurveyInfoBinding((ConstraintLayout) rootView, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
