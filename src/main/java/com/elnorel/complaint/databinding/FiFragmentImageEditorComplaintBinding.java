/*
 * Connects the image editor screen's layout to typed fields so callers can reach its views without
 * looking each one up. The two inflate methods inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks up every required child by ID in a fixed order, using a
 * labeled block. The first lookup that returns null breaks out of that block, and bind throws a
 * NullPointerException naming that ID. Only when all lookups succeed does bind build the binding.
 * Three of the children are wrapped in their own component bindings instead of being stored as
 * plain views.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.EditorView;

/**
 * Every public field is final and set once by the constructor, so a binding describes exactly one
 * inflated view tree; a new tree needs a new binding from inflate or bind.
 */
public final class FiFragmentImageEditorComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAlignment;

  @NonNull
  public final View bgBlur;

  @NonNull
  public final View bgLinePattern;

  @NonNull
  public final View bgShapePattern;

  @NonNull
  public final View bgShapeType;

  @NonNull
  public final View bgStrokeWidthPattern;

  @NonNull
  public final View bgTextSize;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDuplicate;

  /**
   * Unlike the View fields, this field and the next two hold bindings of nested component layouts,
   * each built in bind from the child view with the matching ID; the views inside a component are
   * reached through that binding's own fields.
   */
  @NonNull
  public final FiComponentEditorColorsComplaintBinding componentColors;

  @NonNull
  public final FiComponentEditorSelectedColorComplaintBinding componentSelectedColor;

  @NonNull
  public final FiComponentTopBarEditorComplaintBinding componentTopBar;

  @NonNull
  public final EditorView imageEditorView;

  @NonNull
  public final RecyclerView rvDrawLinePattern;

  @NonNull
  public final RecyclerView rvShapePattern;

  @NonNull
  public final RecyclerView rvShapeType;

  @NonNull
  public final RecyclerView rvStrokeWidthPattern;

  @NonNull
  public final RecyclerView rvTextAlignment;

  @NonNull
  public final RecyclerView rvTextSize;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final AppCompatSeekBar seekBarBlur;

  @NonNull
  public final ConstraintLayout subToolsBar;

  @NonNull
  public final View toolsBar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ConstraintLayout viewColors;

  @NonNull
  public final ConstraintLayout viewDeleteOptions;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FiFragmentImageEditorComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgAlignment, @NonNull View bgBlur, @NonNull View bgLinePattern,
      @NonNull View bgShapePattern, @NonNull View bgShapeType, @NonNull View bgStrokeWidthPattern,
      @NonNull View bgTextSize, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnDuplicate, @NonNull FiComponentEditorColorsComplaintBinding componentColors,
      @NonNull FiComponentEditorSelectedColorComplaintBinding componentSelectedColor,
      @NonNull FiComponentTopBarEditorComplaintBinding componentTopBar,
      @NonNull EditorView imageEditorView, @NonNull RecyclerView rvDrawLinePattern,
      @NonNull RecyclerView rvShapePattern, @NonNull RecyclerView rvShapeType,
      @NonNull RecyclerView rvStrokeWidthPattern, @NonNull RecyclerView rvTextAlignment,
      @NonNull RecyclerView rvTextSize, @NonNull RecyclerView rvTools,
      @NonNull AppCompatSeekBar seekBarBlur, @NonNull ConstraintLayout subToolsBar,
      @NonNull View toolsBar, @NonNull TextView tvDone, @NonNull ConstraintLayout viewColors,
      @NonNull ConstraintLayout viewDeleteOptions, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bgAlignment = bgAlignment;
    this.bgBlur = bgBlur;
    this.bgLinePattern = bgLinePattern;
    this.bgShapePattern = bgShapePattern;
    this.bgShapeType = bgShapeType;
    this.bgStrokeWidthPattern = bgStrokeWidthPattern;
    this.bgTextSize = bgTextSize;
    this.btnDelete = btnDelete;
    this.btnDuplicate = btnDuplicate;
    this.componentColors = componentColors;
    this.componentSelectedColor = componentSelectedColor;
    this.componentTopBar = componentTopBar;
    this.imageEditorView = imageEditorView;
    this.rvDrawLinePattern = rvDrawLinePattern;
    this.rvShapePattern = rvShapePattern;
    this.rvShapeType = rvShapeType;
    this.rvStrokeWidthPattern = rvStrokeWidthPattern;
    this.rvTextAlignment = rvTextAlignment;
    this.rvTextSize = rvTextSize;
    this.rvTools = rvTools;
    this.seekBarBlur = seekBarBlur;
    this.subToolsBar = subToolsBar;
    this.toolsBar = toolsBar;
    this.tvDone = tvDone;
    this.viewColors = viewColors;
    this.viewDeleteOptions = viewDeleteOptions;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentImageEditorComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentImageEditorComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout root, and bind needs the root; parent, when given, still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fi_fragment_image_editor_complaint, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentImageEditorComplaintBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the ID that failed, for the message below.
    int id;
    // The 27 lookups run in a fixed order and the first null breaks out, so the reported ID is the
    // earliest missing one: if both bgBlur and rvTools are absent, the exception names bgBlur.
    missingId: {
      id = R.id.bgAlignment;
      View bgAlignment = ViewBindings.findChildViewById(rootView, id);
      if (bgAlignment == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      View bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.bgLinePattern;
      View bgLinePattern = ViewBindings.findChildViewById(rootView, id);
      if (bgLinePattern == null) {
        break missingId;
      }

      id = R.id.bgShapePattern;
      View bgShapePattern = ViewBindings.findChildViewById(rootView, id);
      if (bgShapePattern == null) {
        break missingId;
      }

      id = R.id.bgShapeType;
      View bgShapeType = ViewBindings.findChildViewById(rootView, id);
      if (bgShapeType == null) {
        break missingId;
      }

      id = R.id.bgStrokeWidthPattern;
      View bgStrokeWidthPattern = ViewBindings.findChildViewById(rootView, id);
      if (bgStrokeWidthPattern == null) {
        break missingId;
      }

      id = R.id.bgTextSize;
      View bgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (bgTextSize == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      // The lookup result is assigned to a MaterialButton variable, so a view with this ID of
      // another class fails here with ClassCastException rather than the missing-ID exception.
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDuplicate;
      MaterialButton btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.componentColors;
      View componentColors = ViewBindings.findChildViewById(rootView, id);
      if (componentColors == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so any failure inside that bind
      // surfaces before the remaining lookups in this method run.
      FiComponentEditorColorsComplaintBinding binding_componentColors = FiComponentEditorColorsComplaintBinding.bind(componentColors);

      id = R.id.componentSelectedColor;
      View componentSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectedColor == null) {
        break missingId;
      }
      FiComponentEditorSelectedColorComplaintBinding binding_componentSelectedColor = FiComponentEditorSelectedColorComplaintBinding.bind(componentSelectedColor);

      id = R.id.componentTopBar;
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      FiComponentTopBarEditorComplaintBinding binding_componentTopBar = FiComponentTopBarEditorComplaintBinding.bind(componentTopBar);

      id = R.id.imageEditorView;
      EditorView imageEditorView = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorView == null) {
        break missingId;
      }

      id = R.id.rvDrawLinePattern;
      RecyclerView rvDrawLinePattern = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawLinePattern == null) {
        break missingId;
      }

      id = R.id.rvShapePattern;
      RecyclerView rvShapePattern = ViewBindings.findChildViewById(rootView, id);
      if (rvShapePattern == null) {
        break missingId;
      }

      id = R.id.rvShapeType;
      RecyclerView rvShapeType = ViewBindings.findChildViewById(rootView, id);
      if (rvShapeType == null) {
        break missingId;
      }

      id = R.id.rvStrokeWidthPattern;
      RecyclerView rvStrokeWidthPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvStrokeWidthPattern == null) {
        break missingId;
      }

      id = R.id.rvTextAlignment;
      RecyclerView rvTextAlignment = ViewBindings.findChildViewById(rootView, id);
      if (rvTextAlignment == null) {
        break missingId;
      }

      id = R.id.rvTextSize;
      RecyclerView rvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rvTextSize == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.seekBarBlur;
      AppCompatSeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlur == null) {
        break missingId;
      }

      id = R.id.subToolsBar;
      ConstraintLayout subToolsBar = ViewBindings.findChildViewById(rootView, id);
      if (subToolsBar == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      View toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.viewColors;
      ConstraintLayout viewColors = ViewBindings.findChildViewById(rootView, id);
      if (viewColors == null) {
        break missingId;
      }

      id = R.id.viewDeleteOptions;
      ConstraintLayout viewDeleteOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteOptions == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it is reached only after every
      // child was found.
      return new FiFragmentImageEditorComplaintBinding((ConstraintLayout) rootView, bgAlignment,
          bgBlur, bgLinePattern, bgShapePattern, bgShapeType, bgStrokeWidthPattern, bgTextSize,
          btnDelete, btnDuplicate, binding_componentColors, binding_componentSelectedColor,
          binding_componentTopBar, imageEditorView, rvDrawLinePattern, rvShapePattern, rvShapeType,
          rvStrokeWidthPattern, rvTextAlignment, rvTextSize, rvTools, seekBarBlur, subToolsBar,
          toolsBar, tvDone, viewColors, viewDeleteOptions, viewFlipper);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this one exception type, whichever ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
