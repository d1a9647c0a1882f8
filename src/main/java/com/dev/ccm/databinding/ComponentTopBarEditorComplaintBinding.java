/*
 * Binds the component_top_bar_editor_complaint layout: a done MaterialButton, undo and redo image
 * buttons, and a Flow helper, all under a ConstraintLayout root. inflate builds the tree and
 * passes the root to bind. bind resolves the four children by id and builds the binding only when
 * every one exists. It throws a NullPointerException naming the first id that is not found.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentTopBarEditorComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatImageButton btnRedo;

  @NonNull
  public final AppCompatImageButton btnUndo;

  /**
   * The Flow is a ConstraintLayout helper view. It is found by id like any other child, so it must
   * be present in the layout for bind to succeed.
   */
  @NonNull
  public final Flow controls;

  private ComponentTopBarEditorComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull AppCompatImageButton btnRedo,
      @NonNull AppCompatImageButton btnUndo, @NonNull Flow controls) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.controls = controls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopBarEditorComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopBarEditorComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate fitting layout params and does not attach the
    // root. Attachment is the explicit addView below, valid only with a non-null parent.
    View root = inflater.inflate(R.layout.component_top_bar_editor_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopBarEditorComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order: btnDone, btnRedo, btnUndo, controls. id is overwritten before
      // each one, so a break always carries the id of the view just searched.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      AppCompatImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.controls;
      Flow controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The root cast is the last step
      // that can still fail, with ClassCastException if the root is not a ConstraintLayout.
      return new ComponentTopBarEditorComplaintBinding((ConstraintLayout) rootView, btnDone, btnRedo,
          btnUndo, controls);
    }
    // If btnDone is present but btnRedo and controls are missing, the check stops at btnRedo, so
    // only that id name is reported and controls is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
