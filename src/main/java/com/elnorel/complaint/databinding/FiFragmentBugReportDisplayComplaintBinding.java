/*
 * Binds the bug report display screen: a ConstraintLayout root with back, report and suggest
 * buttons, a screenshot image, a powered-by label and an included profile top bar. bind looks up
 * each child by id in a fixed order and wraps the included top bar in its own binding. Only when
 * all six lookups succeed does it build the holder; otherwise it throws, naming the first missing
 * id. inflate inflates the layout and defers to bind.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elnorel.complaint.R;
import com.elnorel.shared.databinding.FiComponentTopBarProfileBinding;

public final class FiFragmentBugReportDisplayComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnSuggest;

  /**
   * Holds the included top bar's own binding rather than a plain view, so the top bar's inner
   * views are reached through this object.
   */
  @NonNull
  public final FiComponentTopBarProfileBinding componentTopBar;

  @NonNull
  public final ShapeableImageView ivScreenshot;

  @NonNull
  public final TextView tvPoweredBy;

  private FiFragmentBugReportDisplayComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnReport,
      @NonNull MaterialButton btnSuggest,
      @NonNull FiComponentTopBarProfileBinding componentTopBar,
      @NonNull ShapeableImageView ivScreenshot, @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReport = btnReport;
    this.btnSuggest = btnSuggest;
    this.componentTopBar = componentTopBar;
    this.ivScreenshot = ivScreenshot;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentBugReportDisplayComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentBugReportDisplayComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout params, and addView below attaches
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_fragment_bug_report_display_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentBugReportDisplayComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSuggest;
      MaterialButton btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.componentTopBar;
      // The include is found as a plain View, and this null check covers only that view. The typed
      // wrapper is built from it on the next line.
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      // This runs before ivScreenshot and tvPoweredBy are looked up. Any exception thrown inside
      // the nested bind propagates directly instead of going through the labeled block.
      FiComponentTopBarProfileBinding bindingComponentTopBar = FiComponentTopBarProfileBinding.bind(componentTopBar);

      id = R.id.ivScreenshot;
      ShapeableImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      return new FiFragmentBugReportDisplayComplaintBinding((ConstraintLayout) rootView, btnBack,
          btnReport, btnSuggest, bindingComponentTopBar, ivScreenshot, tvPoweredBy);
    }
    // For example, if only tvPoweredBy is absent, the five earlier lookups succeed, id is left at
    // R.id.tvPoweredBy, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
