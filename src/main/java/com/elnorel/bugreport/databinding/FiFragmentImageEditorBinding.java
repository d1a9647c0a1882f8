/*
 * Holds typed references to the views of the image editor screen layout, so callers reach them as
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already-inflated root straight to bind.
 * bind looks up every required child by id in a fixed order and wraps the three included
 * sub-layouts in their own binding objects. Only then does it build the instance, so a constructed
 * binding has no null field. If any child is absent, construction stops at the first one and an
 * exception names it.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.imageeditor.customviews.EditorView;

/**
 * Immutable after construction: the constructor is private, so instances come only from bind, and
 * every field is final.
 */
public final class FiFragmentImageEditorBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root it receives to this
   * type.
   */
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
   * Not a view but a nested binding, built by bind from the view carrying the componentColors id,
   * which gives access to the children of that included layout; the two fields after it are built
   * the same way.
   */
  @NonNull
  public final FiComponentEditorColorsBinding componentColors;

  @NonNull
  public final FiComponentEditorSelectedColorBinding componentSelectedColor;

  @NonNull
  public final FiComponentTopBarEditorBinding componentTopBar;

  /**
   * Typed as the app's own EditorView class, so the lookup in bind must return that exact subtype;
   * a view of another class under this id would fail with a ClassCastException at the assignment
   * in bind.
   */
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

  /**
   * Only stores the references it is given; all checks that they exist happen earlier, in bind.
   */
  private FiFragmentImageEditorBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAlignment,
      @NonNull View bgBlur, @NonNull View bgLinePattern, @NonNull View bgShapePattern,
      @NonNull View bgShapeType, @NonNull View bgStrokeWidthPattern, @NonNull View bgTextSize,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnDuplicate,
      @NonNull FiComponentEditorColorsBinding componentColors,
      @NonNull FiComponentEditorSelectedColorBinding componentSelectedColor,
      @NonNull FiComponentTopBarEditorBinding componentTopBar, @NonNull EditorView imageEditorView,
      @NonNull RecyclerView rvDrawLinePattern, @NonNull RecyclerView rvShapePattern,
      @NonNull RecyclerView rvShapeType, @NonNull RecyclerView rvStrokeWidthPattern,
      @NonNull RecyclerView rvTextAlignment, @NonNull RecyclerView rvTextSize,
      @NonNull RecyclerView rvTools, @NonNull AppCompatSeekBar seekBarBlur,
      @NonNull ConstraintLayout subToolsBar, @NonNull View toolsBar, @NonNull TextView tvDone,
      @NonNull ConstraintLayout viewColors, @NonNull ConstraintLayout viewDeleteOptions,
      @NonNull ViewFlipper viewFlipper) {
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

  /**
   * Returns the same root object the binding was created from, which callers use as the view to
   * display or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root element are not
   * turned into layout params until the view is later added to a container.
   */
  @NonNull
  public static FiFragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root.
    // The attach step is done by hand below, so that the root view, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.fi_fragment_image_editor, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated, so it can be called from inflate or on a view the
   * caller inflated elsewhere. Each child is searched for by id under rootView in the order
   * listed, and the first one not found ends the search and is reported: if bgBlur and tvDone were
   * both absent, only bgBlur would be named.
   */
  @NonNull
  public static FiFragmentImageEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: a break from any failed lookup skips the constructor call and falls through
    // to the error code after the block, while success returns from inside it.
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
      // The included layout is bound as soon as its root is found, before the remaining lookups in
      // this method, so any failure raised by that nested bind occurs at this point.
      FiComponentEditorColorsBinding binding_componentColors = FiComponentEditorColorsBinding.bind(componentColors);

      id = R.id.componentSelectedColor;
      View componentSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectedColor == null) {
        break missingId;
      }
      FiComponentEditorSelectedColorBinding binding_componentSelectedColor = FiComponentEditorSelectedColorBinding.bind(componentSelectedColor);

      id = R.id.componentTopBar;
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      FiComponentTopBarEditorBinding binding_componentTopBar = FiComponentTopBarEditorBinding.bind(componentTopBar);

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

      // Reached only when all lookups succeeded. The cast requires the root passed to bind to be a
      // ConstraintLayout; any other root type makes this line throw ClassCastException.
      return new FiFragmentImageEditorBinding((ConstraintLayout) rootView, bgAlignment, bgBlur,
          bgLinePattern, bgShapePattern, bgShapeType, bgStrokeWidthPattern, bgTextSize, btnDelete,
          btnDuplicate, binding_componentColors, binding_componentSelectedColor,
          binding_componentTopBar, imageEditorView, rvDrawLinePattern, rvShapePattern, rvShapeType,
          rvStrokeWidthPattern, rvTextAlignment, rvTextSize, rvTools, seekBarBlur, subToolsBar,
          toolsBar, tvDone, viewColors, viewDeleteOptions, viewFlipper);
    }
    // id still holds the value set just before the failed lookup, so this resolves to the full
    // resource name of that view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException with the resource name appended; for
    // example, a missing seekBarBlur yields a message ending in id/seekBarBlur.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
