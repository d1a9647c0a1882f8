/*
 * Binds the bug-report display screen, a ConstraintLayout with report and suggest buttons, a
 * screenshot image, a text view and a nested top-bar binding from the shared databinding package.
 * Creation goes through inflate, which always ends in bind, or through bind on an existing view.
 * bind checks btnReport, btnSuggest, componentTopBar, ivScreenshot and tvPoweredBy in that order.
 * It builds the nested binding as soon as componentTopBar is found, and throws a
 * NullPointerException naming the first id not found.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elnorel.bugreport.R;
import com.elnorel.shared.databinding.FiComponentTopBarProfileBinding;

public final class FiFragmentBugReportDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnSuggest;

  /**
   * Nested binding built by FiComponentTopBarProfileBinding.bind from the view with id
   * componentTopBar. The top bar's inner views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final FiComponentTopBarProfileBinding componentTopBar;

  @NonNull
  public final ShapeableImageView ivScreenshot;

  @NonNull
  public final TextView tvPoweredBy;

  private FiFragmentBugReportDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReport, @NonNull MaterialButton btnSuggest,
      @NonNull FiComponentTopBarProfileBinding componentTopBar,
      @NonNull ShapeableImageView ivScreenshot, @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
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
  public static FiFragmentBugReportDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentBugReportDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches, and it fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_fragment_bug_report_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentBugReportDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the failing id to the message below.
    missingId: {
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
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      // The nested bind runs before ivScreenshot and tvPoweredBy are looked up, so anything it
      // throws surfaces before those two are checked.
      FiComponentTopBarProfileBinding binding_componentTopBar = FiComponentTopBarProfileBinding.bind(componentTopBar);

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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FiFragmentBugReportDisplayBinding((ConstraintLayout) rootView, btnReport,
          btnSuggest, binding_componentTopBar, ivScreenshot, tvPoweredBy);
    }
    // For example, if btnSuggest is not found, the message names btnSuggest's resource, and
    // componentTopBar and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
