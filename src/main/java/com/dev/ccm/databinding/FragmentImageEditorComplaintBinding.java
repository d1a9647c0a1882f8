/*
 * Holds typed references to the views of the image editor layout, so callers look each id up once
 * instead of on every use. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind resolves the ids in a fixed order and wraps three
 * included sub-layouts in their own binding objects. It then either returns one fully filled
 * instance or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor.
 */
package com.dev.ccm.databinding;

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

import com.dev.ccm.R;
import com.dev.ccm.presentation.ui.imageeditor.customviews.EditorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to get an instance. bind casts the root it
 * receives to ConstraintLayout, so the layout's top element must be a ConstraintLayout.
 */
@SuppressWarnings("all")
public final class FragmentImageEditorComplaintBinding implements ViewBinding {
  /**
   * This is the exact root given to bind. It stays private and is reachable only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgAlignment through bgTextSize are seven fields typed as plain View. Callers get only View
   * methods from them unless they cast.
   */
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

  /**
   * btnDelete and btnDuplicate are already typed as MaterialButton, so Material button methods can
   * be called on them without a cast.
   */
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDuplicate;

  @NonNull
  public final MaterialCardView cardEditorView;

  /**
   * This field holds the binding object of an included layout, not a view. bind builds it from the
   * view found under R.id.componentColors, so its own fields point into that subtree.
   */
  @NonNull
  public final ComponentEditorColorsComplaintBinding componentColors;

  @NonNull
  public final ComponentEditorSelectedColorComplaintBinding componentSelectedColor;

  @NonNull
  public final ComponentTopBarEditorComplaintBinding componentTopBar;

  /**
   * bind finds this EditorView by id and stores it without configuring it. Any setup is left to
   * whoever holds the binding.
   */
  @NonNull
  public final EditorView imageEditorView;

  /**
   * rvDrawLinePattern through rvTools are seven RecyclerViews. bind only finds them and attaches
   * no adapter or layout manager.
   */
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

  /**
   * Stored as AppCompatSeekBar. bind registers no listener on it.
   */
  @NonNull
  public final AppCompatSeekBar seekBarBlur;

  @NonNull
  public final ConstraintLayout subToolsBar;

  /**
   * toolsBar is typed plain View, while subToolsBar above is a ConstraintLayout. Callers that need
   * layout methods have only the latter without casting.
   */
  @NonNull
  public final View toolsBar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ConstraintLayout viewColors;

  @NonNull
  public final ConstraintLayout viewDeleteOptions;

  /**
   * bind stores the ViewFlipper as found and does not change which child it currently shows.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor only stores references and checks nothing, so it relies on bind having found
   * every view. Several parameters share the type View or RecyclerView. The argument order in bind
   * must therefore match this list exactly, because a swap would still compile.
   */
  private FragmentImageEditorComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgAlignment, @NonNull View bgBlur, @NonNull View bgLinePattern,
      @NonNull View bgShapePattern, @NonNull View bgShapeType, @NonNull View bgStrokeWidthPattern,
      @NonNull View bgTextSize, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnDuplicate, @NonNull MaterialCardView cardEditorView,
      @NonNull ComponentEditorColorsComplaintBinding componentColors,
      @NonNull ComponentEditorSelectedColorComplaintBinding componentSelectedColor,
      @NonNull ComponentTopBarEditorComplaintBinding componentTopBar,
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
    this.cardEditorView = cardEditorView;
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
    // Every call returns the same root instance that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentImageEditorComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so there is no container from which to build layout params for the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditorComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params can be built from it, but attach is always
    // false. The root is then added manually below, and inflate returns the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_image_editor_complaint, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException. A null parent
      // is fine only when attachToParent is false.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImageEditorComplaintBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on failure, so the last id tried is the missing one.
    int id;
    // For example, if only cardEditorView is absent, the nine lookups from bgAlignment to
    // btnDuplicate succeed. id is then left at R.id.cardEditorView, and control skips the return
    // and reaches the throw, which reports that id.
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
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment. A
      // view of another class carrying this id would throw ClassCastException here rather than
      // break to the missing-id path.
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDuplicate;
      MaterialButton btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.cardEditorView;
      MaterialCardView cardEditorView = ViewBindings.findChildViewById(rootView, id);
      if (cardEditorView == null) {
        break missingId;
      }

      id = R.id.componentColors;
      View componentColors = ViewBindings.findChildViewById(rootView, id);
      if (componentColors == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind, which resolves that layout's inner
      // ids. This happens before the later ids here are checked.
      ComponentEditorColorsComplaintBinding binding_componentColors = ComponentEditorColorsComplaintBinding.bind(componentColors);

      id = R.id.componentSelectedColor;
      View componentSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectedColor == null) {
        break missingId;
      }
      ComponentEditorSelectedColorComplaintBinding binding_componentSelectedColor = ComponentEditorSelectedColorComplaintBinding.bind(componentSelectedColor);

      id = R.id.componentTopBar;
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      // This is the third and last included layout, wrapped the same way as componentColors and
      // componentSelectedColor.
      ComponentTopBarEditorComplaintBinding binding_componentTopBar = ComponentTopBarEditorComplaintBinding.bind(componentTopBar);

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

      // Execution reaches this line only when all 28 lookups returned non-null. The
      // ConstraintLayout cast of rootView happens only here, so a root of the wrong type is
      // reported only after every id was found.
      return new FragmentImageEditorComplaintBinding((ConstraintLayout) rootView, bgAlignment,
          bgBlur, bgLinePattern, bgShapePattern, bgShapeType, bgStrokeWidthPattern, bgTextSize,
          btnDelete, btnDuplicate, cardEditorView, binding_componentColors,
          binding_componentSelectedColor, binding_componentTopBar, imageEditorView,
          rvDrawLinePattern, rvShapePattern, rvShapeType, rvStrokeWidthPattern, rvTextAlignment,
          rvTextSize, rvTools, seekBarBlur, subToolsBar, toolsBar, tvDone, viewColors,
          viewDeleteOptions, viewFlipper);
    }
    // Execution gets here only through a break, so id holds the lookup that returned null.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of inflate and bind
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
