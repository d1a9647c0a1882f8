/*
 * Holds typed references to the views of the dialog_auto_loan_waiting layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through an inflate method, which
 * ends in bind, or pass an existing tree straight to bind. bind looks up each required child in a
 * fixed order and fails with the resource name of the first one it cannot find.
 */
package com.veldarex.ubldrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.ubldrive.R;

public final class DialogAutoLoanWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMessage;

  private DialogAutoLoanWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoLoanWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoLoanWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters for the root. Attaching
    // is done separately by addView, so a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_auto_loan_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoLoanWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so rootLayout and getRoot return the same object. A
      // root that is not a ConstraintLayout throws ClassCastException here, before tvMessage is
      // looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogAutoLoanWaitingBinding((ConstraintLayout) rootView, arrowBack, ivIcon,
          rootLayout, tvMessage);
    }
    // Converts the int id left by the break into its full resource name. For example, a layout
    // lacking tvMessage arrives here with id equal to R.id.tvMessage, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
