/*
 * Binds the fi_comp_range_slider layout to typed fields: a Slider, a LinearLayoutCompat named
 * viewSeparators, and eleven item views, each wrapped in its own FiCompSurveyStepItemBinding.
 * Callers can use inflate, which builds the view tree, optionally adds it to a parent and then
 * calls bind. They can also call bind directly on an existing tree. bind resolves every required
 * view before it constructs the object, so a returned binding has every field set. Otherwise bind
 * throws, naming the first id it could not find.
 */
package com.elnorel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.elnorel.shared.R;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so
 * the references never change after creation.
 */
public final class FiCompRangeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each item field is a nested binding rather than a raw view, which gives access to that item's
   * tvCount and viewTop.
   */
  @NonNull
  public final FiCompSurveyStepItemBinding item0;

  @NonNull
  public final FiCompSurveyStepItemBinding item1;

  @NonNull
  public final FiCompSurveyStepItemBinding item10;

  @NonNull
  public final FiCompSurveyStepItemBinding item2;

  @NonNull
  public final FiCompSurveyStepItemBinding item3;

  @NonNull
  public final FiCompSurveyStepItemBinding item4;

  @NonNull
  public final FiCompSurveyStepItemBinding item5;

  @NonNull
  public final FiCompSurveyStepItemBinding item6;

  @NonNull
  public final FiCompSurveyStepItemBinding item7;

  @NonNull
  public final FiCompSurveyStepItemBinding item8;

  @NonNull
  public final FiCompSurveyStepItemBinding item9;

  @NonNull
  public final Slider slider;

  @NonNull
  public final LinearLayoutCompat viewSeparators;

  /**
   * Stores views that bind has already resolved and does no lookup or checking of its own, which
   * is why only bind calls it.
   */
  private FiCompRangeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiCompSurveyStepItemBinding item0, @NonNull FiCompSurveyStepItemBinding item1,
      @NonNull FiCompSurveyStepItemBinding item10, @NonNull FiCompSurveyStepItemBinding item2,
      @NonNull FiCompSurveyStepItemBinding item3, @NonNull FiCompSurveyStepItemBinding item4,
      @NonNull FiCompSurveyStepItemBinding item5, @NonNull FiCompSurveyStepItemBinding item6,
      @NonNull FiCompSurveyStepItemBinding item7, @NonNull FiCompSurveyStepItemBinding item8,
      @NonNull FiCompSurveyStepItemBinding item9, @NonNull Slider slider,
      @NonNull LinearLayoutCompat viewSeparators) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item10 = item10;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.slider = slider;
    this.viewSeparators = viewSeparators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached until some caller adds it to
   * a parent.
   */
  @NonNull
  public static FiCompRangeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiCompRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching LayoutParams, but attachment is
    // false here and the view is added below instead. With attachment false, inflate returns the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fi_comp_range_slider, parent, false);
    // attachToParent true requires a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id in a fixed order and wraps each item view in its own
   * binding. The first missing view stops the search.
   */
  @NonNull
  public static FiCompRangeSliderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the
    // exception, with id still set to the view that was not found.
    missingId: {
      id = R.id.item0;
      View item0;
      item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }
      // The nested bind can itself throw, naming tvCount or viewTop, if this item's subtree lacks
      // them; that happens before any later id is checked.
      FiCompSurveyStepItemBinding binding_item0 = FiCompSurveyStepItemBinding.bind(item0);

      id = R.id.item1;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item1 = FiCompSurveyStepItemBinding.bind(item1);

      // item10 is checked between item1 and item2, so if both item2 and item10 are missing, the
      // exception names item10.
      id = R.id.item10;
      View item10;
      item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item10 = FiCompSurveyStepItemBinding.bind(item10);

      id = R.id.item2;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item2 = FiCompSurveyStepItemBinding.bind(item2);

      id = R.id.item3;
      View item3;
      item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item3 = FiCompSurveyStepItemBinding.bind(item3);

      id = R.id.item4;
      View item4;
      item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item4 = FiCompSurveyStepItemBinding.bind(item4);

      id = R.id.item5;
      View item5;
      item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item5 = FiCompSurveyStepItemBinding.bind(item5);

      id = R.id.item6;
      View item6;
      item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item6 = FiCompSurveyStepItemBinding.bind(item6);

      id = R.id.item7;
      View item7;
      item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item7 = FiCompSurveyStepItemBinding.bind(item7);

      id = R.id.item8;
      View item8;
      item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item8 = FiCompSurveyStepItemBinding.bind(item8);

      id = R.id.item9;
      View item9;
      item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }
      FiCompSurveyStepItemBinding binding_item9 = FiCompSurveyStepItemBinding.bind(item9);

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.viewSeparators;
      LinearLayoutCompat viewSeparators = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparators == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type fails with
      // ClassCastException after all lookups have succeeded.
      return new FiCompRangeSliderBinding((ConstraintLayout) rootView, binding_item0, binding_item1,
          binding_item10, binding_item2, binding_item3, binding_item4, binding_item5, binding_item6,
          binding_item7, binding_item8, binding_item9, slider, viewSeparators);
    }
    // getResourceName turns the integer id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
