/*
 * Binds the fi_item_removable_text layout, a ConstraintLayout root containing a remove icon and a
 * name text, to typed fields. Both inflate overloads inflate and then call bind. bind resolves the
 * two child views by ID and builds the binding, or throws naming the ID that returned null.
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
    // Inflates without a parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRemovableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; a true attachToParent is handled below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_removable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRemovableTextBinding bind(@NonNull View rootView) {
    int id;
    // ivRemove is resolved before tvName, so when both are absent the error reports ivRemove.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new FiItemRemovableTextBinding((ConstraintLayout) rootView, ivRemove, tvName);
    }
    // The int ID is turned into its resource name for the message; a NullPointerException is
    // thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
