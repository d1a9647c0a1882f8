/*
 * Gives typed access to the removable filter item: a ConstraintLayout root holding a remove icon
 * and full and short name texts. Both inflate overloads inflate fi_item_removable_filter and pass
 * the root to bind. bind looks up the three children by ID and throws on the first missing one.
 * The remaining field, viewAssignee, is taken from the root itself and is not looked up.
 */
package com.elnorel.bugreport.databinding;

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

import com.elnorel.bugreport.R;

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
   * Holds the same view object as rootView.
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
    // Without a parent, the root comes back detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRemovableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and false keeps the inflater from returning the
    // parent in place of the item. Attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_removable_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRemovableFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    // Only three IDs are searched here. For example, if ivRemove and tvShortName are both missing,
    // only ivRemove is reported, because the search stops at the first null.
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

      // viewAssignee is the root itself, not a descendant, so it needs no lookup or null check.
      // ViewBindings.findChildViewById searches only the views under the root, so it could not
      // find the root this way.
      ConstraintLayout viewAssignee = (ConstraintLayout) rootView;

      return new FiItemRemovableFilterBinding((ConstraintLayout) rootView, ivRemove, tvName,
          tvShortName, viewAssignee);
    }
    // For a missing tvShortName, the message ends in com.elnorel.bugreport:id/tvShortName, since
    // resource names are package-qualified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
