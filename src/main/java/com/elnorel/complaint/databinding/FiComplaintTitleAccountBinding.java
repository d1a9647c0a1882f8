/*
 * Binds nine required views of the fi_complaint_title_account layout to final fields. inflate
 * builds the tree and optionally adds it to parent, while bind checks each id in field order and
 * stops at the first absent one. The private constructor runs only after all nine are found, so no
 * field is ever null. The root must be a ConstraintLayout, since bind casts it.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnorel.complaint.R;

/**
 * Holds only view references and no state of its own; one instance serves one inflated tree.
 */
public final class FiComplaintTitleAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etIssueTitle;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final TextInputLayout layoutIssueTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters come in pairs of the same type (two TextInputEditText, two Guideline, two
   * TextInputLayout), so swapping etAccount with etIssueTitle or glEnd with glStart would compile
   * and bind the wrong view.
   */
  private FiComplaintTitleAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etIssueTitle,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextInputLayout layoutAccount,
      @NonNull TextInputLayout layoutIssueTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etIssueTitle = etIssueTitle;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.layoutAccount = layoutAccount;
    this.layoutIssueTitle = layoutIssueTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComplaintTitleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams from a container until some caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComplaintTitleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root rather than parent; addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fi_complaint_title_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComplaintTitleAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the error path; for example, if layoutAccount
    // and tvTitle are both absent, the break happens at layoutAccount, so only that id is
    // reported.
    missingId: {
      id = R.id.btnBack;
      // A view under this id whose type is not AppCompatImageButton throws ClassCastException at
      // this assignment rather than being reported as missing.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etIssueTitle;
      TextInputEditText etIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTitle == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      TextInputLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutIssueTitle;
      TextInputLayout layoutIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FiComplaintTitleAccountBinding((ConstraintLayout) rootView, btnBack, btnNext,
          etAccount, etIssueTitle, glEnd, glStart, layoutAccount, layoutIssueTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored id into its full resource name for the message; a
    // NullPointerException here signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
