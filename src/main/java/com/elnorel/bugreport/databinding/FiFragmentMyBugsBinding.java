/*
 * Binds the bug-list screen's layout to typed fields. inflate inflates the layout and hands its
 * root to bind, which looks up each required child by id, wraps the four included components in
 * their own bindings, and passes all of them to the private constructor. A missing id stops bind
 * with an exception naming the first one not found, so every field of a built instance is
 * non-null.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnorel.bugreport.R;

/**
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class FiFragmentMyBugsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrierTop and the guidelines are ConstraintLayout helpers, yet bind still requires each of
   * them by id.
   */
  @NonNull
  public final Barrier barrierTop;

  /**
   * The four component fields hold nested bindings, so their children are reached through these
   * objects rather than directly here.
   */
  @NonNull
  public final FiComponentMyBugsListBinding componentMyBugs;

  @NonNull
  public final FiComponentMyBugsFiltersBinding componentMyBugsFilter;

  @NonNull
  public final FiComponentMyBugsSearchBinding componentSearchBar;

  @NonNull
  public final FiComponentMyBugsTopBarBinding componentTopBar;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final View separatorTop;

  private FiFragmentMyBugsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull FiComponentMyBugsListBinding componentMyBugs,
      @NonNull FiComponentMyBugsFiltersBinding componentMyBugsFilter,
      @NonNull FiComponentMyBugsSearchBinding componentSearchBar,
      @NonNull FiComponentMyBugsTopBarBinding componentTopBar,
      @NonNull FloatingActionButton fabFilter, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull View separatorTop) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.componentMyBugs = componentMyBugs;
    this.componentMyBugsFilter = componentMyBugsFilter;
    this.componentSearchBar = componentSearchBar;
    this.componentTopBar = componentTopBar;
    this.fabFilter = fabFilter;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentMyBugsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentMyBugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back for bind; parent, if given, only
    // supplies LayoutParams, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_fragment_my_bugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentMyBugsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrierTop;
      // id is set before each lookup so that after a break it names the missing view; with
      // barrierTop present but componentMyBugs absent, the message names componentMyBugs.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.componentMyBugs;
      View componentMyBugs = ViewBindings.findChildViewById(rootView, id);
      if (componentMyBugs == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so its work is discarded if a later id in
      // this block is missing.
      FiComponentMyBugsListBinding binding_componentMyBugs =
          FiComponentMyBugsListBinding.bind(componentMyBugs);

      id = R.id.componentMyBugsFilter;
      View componentMyBugsFilter = ViewBindings.findChildViewById(rootView, id);
      if (componentMyBugsFilter == null) {
        break missingId;
      }
      FiComponentMyBugsFiltersBinding binding_componentMyBugsFilter =
          FiComponentMyBugsFiltersBinding.bind(componentMyBugsFilter);

      id = R.id.componentSearchBar;
      View componentSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (componentSearchBar == null) {
        break missingId;
      }
      FiComponentMyBugsSearchBinding binding_componentSearchBar =
          FiComponentMyBugsSearchBinding.bind(componentSearchBar);

      id = R.id.componentTopBar;
      View componentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (componentTopBar == null) {
        break missingId;
      }
      FiComponentMyBugsTopBarBinding binding_componentTopBar =
          FiComponentMyBugsTopBarBinding.bind(componentTopBar);

      id = R.id.fabFilter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups passed.
      return new FiFragmentMyBugsBinding((ConstraintLayout) rootView, barrierTop,
          binding_componentMyBugs, binding_componentMyBugsFilter, binding_componentSearchBar,
          binding_componentTopBar, fabFilter, glEnd, glStart, separatorTop);
    }
    // Only reached via break; getResourceName gives the readable name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
