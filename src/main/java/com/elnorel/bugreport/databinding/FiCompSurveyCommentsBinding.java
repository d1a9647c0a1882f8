/*
 * Holds the views of the comment-field layout: the inflate methods build the view tree and pass
 * its root to bind, which finds the edit text under that root and stores both in an immutable
 * holder.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * ViewBinding class for the fi_comp_survey_comments.xml layout
 */
public final class FiCompSurveyCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  private FiCompSurveyCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etComment) {
    this.rootView = rootView;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiCompSurveyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompSurveyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, so the view is
    // added to parent only once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_comp_survey_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiCompSurveyCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to that view's
    // resource id; a full pass returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FiCompSurveyCommentsBinding((FrameLayout) rootView, etComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
