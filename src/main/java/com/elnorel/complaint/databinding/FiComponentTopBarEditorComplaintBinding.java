/*
 * Holds typed references to the editor top bar's done, redo and undo buttons and its Flow helper,
 * all under a ConstraintLayout root. An instance comes from bind, either called directly on an
 * inflated view or reached through inflate. bind finds each child by id and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.elnorel.complaint.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;

public final class FiComponentTopBarEditorComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatImageButton btnRedo;

  @NonNull
  public final AppCompatImageButton btnUndo;

  @NonNull
  public final Flow controls;

  private FiComponentTopBarEditorComplaintBinding(@NonNull ConstraintLayout rootView,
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
  public static FiComponentTopBarEditorComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentTopBarEditorComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the new root. The root is never
    // attached here; addView below attaches it when asked, so attachToParent true with a null
    // parent fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.fi_component_top_bar_editor_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentTopBarEditorComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order, and each miss breaks out with id still holding the id that
    // failed. For example, if btnDone is found but btnRedo is not, id equals R.id.btnRedo at the
    // break, the message names that view, and btnUndo and controls are never searched.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-id error.
      return new FiComponentTopBarEditorComplaintBinding((ConstraintLayout) rootView, btnDone,
          btnRedo, btnUndo, controls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
