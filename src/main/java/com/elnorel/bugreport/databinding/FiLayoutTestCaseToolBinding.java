/*
 * Binds the fi_layout_test_case_tool layout, a ConstraintLayout root with an included count
 * layout, a separator, image views, a test-case list, a text view and four ConstraintLayout
 * sections. inflate creates the tree and passes it to bind. bind resolves each child by id in
 * field order and wraps the included layout in a FiComponentToolItemCountBinding. The result is
 * either a binding whose fields are all set or a NullPointerException naming the first missing id.
 */
package com.elnorel.bugreport.databinding;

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

import com.elnorel.bugreport.R;

public final class FiLayoutTestCaseToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over an included layout, built by bind before any other child is checked.
   */
  @NonNull
  public final FiComponentToolItemCountBinding caseCount;

  /**
   * Held as a plain View, so any view class with this id is accepted without a cast failure.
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

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FiLayoutTestCaseToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiComponentToolItemCountBinding caseCount, @NonNull View centerSeparator,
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
  public static FiLayoutTestCaseToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout_ attributes are not turned into LayoutParams, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutTestCaseToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams; attachment is done by hand so the inflated
    // root, not the parent, is returned.
    View root = inflater.inflate(R.layout.fi_layout_test_case_tool, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutTestCaseToolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, so when several views are missing caseCount is reported first.
    missingId: {
      id = R.id.caseCount;
      View caseCount = ViewBindings.findChildViewById(rootView, id);
      if (caseCount == null) {
        break missingId;
      }
      // The included view is bound here, before centerSeparator and the rest are looked up, so
      // anything the nested bind throws comes first.
      FiComponentToolItemCountBinding binding_caseCount = FiComponentToolItemCountBinding.bind(caseCount);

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
      // rvTestCases is only found here; no adapter or layout manager is set by this class.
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
      // Assigning to a ConstraintLayout casts the found view, so a view of another class under
      // this id throws ClassCastException.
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

      // The root must be a ConstraintLayout, or this cast throws even with every child present.
      return new FiLayoutTestCaseToolBinding((ConstraintLayout) rootView, binding_caseCount,
          centerSeparator, ivAddMore, ivScanQR, rvTestCases, tvScanQR, viewCaseCount, viewCases,
          viewScanQR, viewSelectedCaseTools);
    }
    // Reached only after a break, when id still holds the id of the lookup that returned null;
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
