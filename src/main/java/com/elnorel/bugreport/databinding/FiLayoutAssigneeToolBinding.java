/*
 * Binds the fi_layout_assignee_tool layout to one object of typed, non-null view references.
 * inflate builds the view tree and hands its root to bind. bind looks up each required child by id
 * and either returns a fully populated binding or throws. The count area is an included layout, so
 * bind also builds its nested binding and exposes it as assigneeCount. After construction nothing
 * changes; callers reach the tree through getRoot and the public fields.
 */
package com.elnorel.bugreport.databinding;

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

import com.elnorel.bugreport.R;

/**
 * Instances come only from bind through the private constructor, so every field holds a view found
 * under the same root.
 */
public final class FiLayoutAssigneeToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FiComponentToolItemCountBinding assigneeCount;

  @NonNull
  public final AppCompatImageView ivAddAssignee;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final TextView tvAddAssignee;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShortName;

  @NonNull
  public final ConstraintLayout viewAddAssignee;

  @NonNull
  public final ConstraintLayout viewAssignee;

  @NonNull
  public final ConstraintLayout viewAssigneeCount;

  @NonNull
  public final ConstraintLayout viewSelectedAssignee;

  private FiLayoutAssigneeToolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FiComponentToolItemCountBinding assigneeCount,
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

  /**
   * The override narrows the ViewBinding return type to the layout's real root class, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from XML are not applied and the view comes back detached.
   */
  @NonNull
  public static FiLayoutAssigneeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutAssigneeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create matching LayoutParams from the XML while
    // still returning the inflated root rather than the parent; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fi_layout_assignee_tool, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutAssigneeToolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first, starting with
    // assigneeCount, is reported.
    missingId: {
      id = R.id.assigneeCount;
      View assigneeCount = ViewBindings.findChildViewById(rootView, id);
      if (assigneeCount == null) {
        break missingId;
      }
      // The included count layout is bound through its own binding class right away, so anything
      // that call throws comes before any later id is checked.
      FiComponentToolItemCountBinding binding_assigneeCount = FiComponentToolItemCountBinding.bind(assigneeCount);

      id = R.id.ivAddAssignee;
      // The declared type comes from an unchecked generic cast, so a view of another class under
      // this id fails here with ClassCastException rather than yielding null.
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

      // The root cast assumes the layout's top element is a LinearLayoutCompat; any other root
      // class throws ClassCastException even when every child is present.
      return new FiLayoutAssigneeToolBinding((LinearLayoutCompat) rootView, binding_assigneeCount,
          ivAddAssignee, ivRemove, tvAddAssignee, tvName, tvShortName, viewAddAssignee,
          viewAssignee, viewAssigneeCount, viewSelectedAssignee);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
