/*
 * Gives typed access to the removable text item, a ConstraintLayout root with a remove icon and a
 * name text. The inflate overloads inflate fi_item_removable_text and pass the root to bind. bind
 * finds both children by ID and either returns the binding or throws, naming the first missing ID.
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

public final class FiItemRemovableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvName;

  private FiItemRemovableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemRemovableTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRemovableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and false keeps root as the item view. The addView
    // below does any attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_removable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRemovableTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    // ivRemove is checked before tvName, so a layout lacking both reports only ivRemove.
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

      // The cast requires the root of fi_item_removable_text to be a ConstraintLayout; any other
      // root type fails with ClassCastException.
      return new FiItemRemovableTextBinding((ConstraintLayout) rootView, ivRemove, tvName);
    }
    // The package-qualified name makes a missing tvName read as com.elnorel.bugreport:id/tvName at
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
