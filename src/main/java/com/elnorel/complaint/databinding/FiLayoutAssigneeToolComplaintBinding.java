/*
 * Binds the fi_layout_assignee_tool_complaint layout, whose root is a LinearLayoutCompat, to typed
 * fields for its ten named children. One child, assigneeCount, is an included layout: bind wraps
 * it in its own FiComponentToolItemCountComplaintBinding instead of storing the raw view. The
 * remaining nine children are looked up one by one in a fixed order. Any null lookup breaks to a
 * shared error path that throws naming that ID, so a binding is returned only when every child was
 * found. The inflate overloads inflate the layout and delegate to bind.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiLayoutAssigneeToolComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding for the included layout rather than a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final FiComponentToolItemCountComplaintBinding assigneeCount;

  @NonNull
  public final AppCompatImageView ivAddAssignee;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * Declared as the framework TextView, unlike tvName and tvShortName, so a widget of that wider
   * type satisfies the lookup.
   */
  @NonNull
  public final TextView tvAddAssignee;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShortName;

  @NonNull
  public final ConstraintLayout viewAddAssignee;

  /**
   * The add, selected and count containers are separate ConstraintLayout children of the
   * LinearLayoutCompat root, each looked up by its own ID.
   */
  @NonNull
  public final ConstraintLayout viewAssignee;

  @NonNull
  public final ConstraintLayout viewAssigneeCount;

  @NonNull
  public final ConstraintLayout viewSelectedAssignee;

  private FiLayoutAssigneeToolComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FiComponentToolItemCountComplaintBinding assigneeCount,
      @NonNull AppCompatImageView ivAddAssignee, @NonNull AppCompatImageView ivRemove,
      @NonNull TextView tvAddAssignee, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvShortName, @NonNull ConstraintLayout viewAddAssignee,
      @NonNull ConstraintLayout viewAssignee, @NonNull ConstraintLayout viewAssigneeCount,
      @NonNull ConstraintLayout viewSelectedAssignee) {
    this.rootView = rootView;
    this.assigneeCount = assigneeCount;
    this.ivAddAssignee = ivAddAssignee;
    this.ivRemove = ivRemove;
    this.tvAddAssignee = tvAddAssignee;
    this.tvName = tvName;
    this.tvShortName = tvShortName;
    this.viewAddAssignee = viewAddAssignee;
    this.viewAssignee = viewAssignee;
    this.viewAssigneeCount = viewAssigneeCount;
    this.viewSelectedAssignee = viewSelectedAssignee;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutAssigneeToolComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutAssigneeToolComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; parent only supplies layout params, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fi_layout_assignee_tool_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutAssigneeToolComplaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assigneeCount;
      // The included layout's root is looked up as a plain View, because its type is checked later
      // by the nested bind rather than here.
      View assigneeCount = ViewBindings.findChildViewById(rootView, id);
      if (assigneeCount == null) {
        break missingId;
      }
      // The nested bind runs before any of the other nine lookups, so it completes before
      // ivAddAssignee or any later ID is checked.
      FiComponentToolItemCountComplaintBinding binding_assigneeCount = FiComponentToolItemCountComplaintBinding.bind(assigneeCount);

      // The remaining IDs are checked in declaration order from ivAddAssignee to
      // viewSelectedAssignee; e.g. if tvName and viewAssignee are both absent, the message names
      // tvName.
      id = R.id.ivAddAssignee;
      AppCompatImageView ivAddAssignee = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAssignee == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvAddAssignee;
      TextView tvAddAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAssignee == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      AppCompatTextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.viewAddAssignee;
      ConstraintLayout viewAddAssignee = ViewBindings.findChildViewById(rootView, id);
      if (viewAddAssignee == null) {
        break missingId;
      }

      id = R.id.viewAssignee;
      ConstraintLayout viewAssignee = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignee == null) {
        break missingId;
      }

      id = R.id.viewAssigneeCount;
      ConstraintLayout viewAssigneeCount = ViewBindings.findChildViewById(rootView, id);
      if (viewAssigneeCount == null) {
        break missingId;
      }

      id = R.id.viewSelectedAssignee;
      ConstraintLayout viewSelectedAssignee = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedAssignee == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so any other root type fails here with
      // ClassCastException; the nested binding is stored in place of the raw assigneeCount view.
      return new FiLayoutAssigneeToolComplaintBinding((LinearLayoutCompat) rootView,
          binding_assigneeCount, ivAddAssignee, ivRemove, tvAddAssignee, tvName, tvShortName,
          viewAddAssignee, viewAssignee, viewAssigneeCount, viewSelectedAssignee);
    }
    // Reached only through a break, with id still holding the last ID looked up, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
