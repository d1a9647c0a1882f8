/*
 * Binds the fi_dialog_default layout, a ConstraintLayout holding a close image, three
 * MaterialButtons, a Flow named flowActions, an icon and three AppCompatTextViews. Callers get a
 * binding from inflate, which creates the views and optionally attaches them, or from bind on an
 * existing tree; both paths end in the same lookup of all nine children. The binding is
 * constructed only after every lookup succeeds, and the first absent id is reported in a
 * NullPointerException. FiDialogDefaultDeleteBinding follows the same path without btnTertiary and
 * tvTicket.
 */
package com.elnorel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.shared.R;

public final class FiDialogDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnTertiary;

  /**
   * A Flow is a ConstraintLayout helper that arranges referenced widgets, yet it is found by id
   * and required just like the buttons.
   */
  @NonNull
  public final Flow flowActions;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTicket;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FiDialogDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialButton btnSecondary, @NonNull MaterialButton btnTertiary,
      @NonNull Flow flowActions, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTicket,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.flowActions = flowActions;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTicket = tvTicket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog root itself; attaching through addView
    // afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.fi_dialog_default, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiDialogDefaultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in the order written here; if btnClose and tvTitle are both missing, only
      // btnClose is named.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnTertiary;
      MaterialButton btnTertiary = ViewBindings.findChildViewById(rootView, id);
      if (btnTertiary == null) {
        break missingId;
      }

      // flowActions goes through the same null check as a visible widget, so a layout without the
      // Flow cannot be bound.
      id = R.id.flowActions;
      Flow flowActions = ViewBindings.findChildViewById(rootView, id);
      if (flowActions == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      AppCompatTextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out; the cast requires a ConstraintLayout
      // root.
      return new FiDialogDefaultBinding((ConstraintLayout) rootView, btnClose, btnPrimary,
          btnSecondary, btnTertiary, flowActions, ivIcon, tvDescription, tvTicket, tvTitle);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
