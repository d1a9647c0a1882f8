/*
 * Binds the fi_item_removable_filter layout: a remove icon, a name and a short name inside a
 * ConstraintLayout root. The inflate overloads build the tree and call bind. bind looks up the
 * three children in order and throws on the first missing one. It does not look viewAssignee up:
 * the field is set to the root view itself, so getRoot() and viewAssignee return the same object.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemRemovableFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShortName;

  /**
   * The same instance as rootView, so layout or listener changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout viewAssignee;

  private FiItemRemovableFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvShortName, @NonNull ConstraintLayout viewAssignee) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
    this.tvShortName = tvShortName;
    this.viewAssignee = viewAssignee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemRemovableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRemovableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent shape the layout params only; adding the view to
    // parent is left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_removable_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRemovableFilterBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in the order ivRemove, tvName, tvShortName; the first one absent is the
    // one named in the thrown message.
    missingId: {
      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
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

      // The root layout itself is the assignee view.
      ConstraintLayout viewAssignee = (ConstraintLayout) rootView;

      // rootView is cast twice to the same type and passed in as both the root and viewAssignee,
      // so a non-ConstraintLayout root fails here with ClassCastException.
      return new FiItemRemovableFilterBinding((ConstraintLayout) rootView, ivRemove, tvName,
          tvShortName, viewAssignee);
    }
    // Reached only through a break, with id holding the last ID that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
