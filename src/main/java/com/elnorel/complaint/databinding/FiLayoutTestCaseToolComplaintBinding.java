/*
 * Holds typed references into fi_layout_test_case_tool_complaint, whose root is a
 * ConstraintLayout. The fields cover a RecyclerView of test cases, add and scan image views, a
 * scan label, a plain separator view, four ConstraintLayout containers and the included caseCount
 * component. inflate creates the tree from the layout and then delegates to bind, and bind can
 * also be handed a tree inflated elsewhere. Either way all ten child lookups must succeed before
 * the private constructor runs, so callers never get a partly filled holder.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiLayoutTestCaseToolComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding caseCount;

  /**
   * centerSeparator is typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View centerSeparator;

  @NonNull
  public final AppCompatImageView ivAddMore;

  @NonNull
  public final AppCompatImageView ivScanQR;

  @NonNull
  public final RecyclerView rvTestCases;

  @NonNull
  public final TextView tvScanQR;

  @NonNull
  public final ConstraintLayout viewCaseCount;

  @NonNull
  public final ConstraintLayout viewCases;

  @NonNull
  public final ConstraintLayout viewScanQR;

  @NonNull
  public final ConstraintLayout viewSelectedCaseTools;

  private FiLayoutTestCaseToolComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiComponentToolItemCountComplaintBinding caseCount, @NonNull View centerSeparator,
      @NonNull AppCompatImageView ivAddMore, @NonNull AppCompatImageView ivScanQR,
      @NonNull RecyclerView rvTestCases, @NonNull TextView tvScanQR,
      @NonNull ConstraintLayout viewCaseCount, @NonNull ConstraintLayout viewCases,
      @NonNull ConstraintLayout viewScanQR, @NonNull ConstraintLayout viewSelectedCaseTools) {
    this.rootView = rootView;
    this.caseCount = caseCount;
    this.centerSeparator = centerSeparator;
    this.ivAddMore = ivAddMore;
    this.ivScanQR = ivScanQR;
    this.rvTestCases = rvTestCases;
    this.tvScanQR = tvScanQR;
    this.viewCaseCount = viewCaseCount;
    this.viewCases = viewCases;
    this.viewScanQR = viewScanQR;
    this.viewSelectedCaseTools = viewSelectedCaseTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutTestCaseToolComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutTestCaseToolComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout, not parent; bind depends on
    // that. addView then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fi_layout_test_case_tool_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutTestCaseToolComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten lookups run in a fixed order starting with caseCount. For example, if caseCount exists
    // but centerSeparator is missing, the nested caseCount binding has already been built; the
    // break discards it, and the message names centerSeparator.
    missingId: {
      id = R.id.caseCount;
      View caseCount = ViewBindings.findChildViewById(rootView, id);
      if (caseCount == null) {
        break missingId;
      }
      // caseCount is an included layout, so the found view goes to its own binding's bind, and the
      // holder stores that binding rather than the raw view.
      FiComponentToolItemCountComplaintBinding binding_caseCount = FiComponentToolItemCountComplaintBinding.bind(caseCount);

      id = R.id.centerSeparator;
      View centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      id = R.id.ivAddMore;
      AppCompatImageView ivAddMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      id = R.id.ivScanQR;
      AppCompatImageView ivScanQR = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQR == null) {
        break missingId;
      }

      id = R.id.rvTestCases;
      RecyclerView rvTestCases = ViewBindings.findChildViewById(rootView, id);
      if (rvTestCases == null) {
        break missingId;
      }

      id = R.id.tvScanQR;
      TextView tvScanQR = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQR == null) {
        break missingId;
      }

      id = R.id.viewCaseCount;
      ConstraintLayout viewCaseCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCaseCount == null) {
        break missingId;
      }

      id = R.id.viewCases;
      ConstraintLayout viewCases = ViewBindings.findChildViewById(rootView, id);
      if (viewCases == null) {
        break missingId;
      }

      id = R.id.viewScanQR;
      ConstraintLayout viewScanQR = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQR == null) {
        break missingId;
      }

      id = R.id.viewSelectedCaseTools;
      ConstraintLayout viewSelectedCaseTools = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedCaseTools == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after every child was found.
      return new FiLayoutTestCaseToolComplaintBinding((ConstraintLayout) rootView, binding_caseCount,
          centerSeparator, ivAddMore, ivScanQR, rvTestCases, tvScanQR, viewCaseCount, viewCases,
          viewScanQR, viewSelectedCaseTools);
    }
    // id still holds the lookup that failed, so the message names that exact view, such as
    // viewScanQR if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
