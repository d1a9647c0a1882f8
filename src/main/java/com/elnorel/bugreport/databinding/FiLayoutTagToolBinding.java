/*
 * Binds the fi_layout_tag_tool layout, a LinearLayoutCompat root with image views, a label list,
 * an included count layout and several ConstraintLayout sections. inflate creates the view tree
 * and passes its root to bind. bind looks up each child by id in field order, binding the included
 * count layout through its own binding class. It returns a complete binding or throws naming the
 * first id it could not find.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiLayoutTagToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAddMore;

  @NonNull
  public final AppCompatImageView ivAddTag;

  /**
   * rvLabels is only located here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvLabels;

  /**
   * Unlike the other fields, this is a nested binding over an included layout rather than a view.
   */
  @NonNull
  public final FiComponentToolItemCountBinding tagCount;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final ConstraintLayout viewAddTag;

  @NonNull
  public final ConstraintLayout viewLabelCount;

  @NonNull
  public final ConstraintLayout viewSelectedTags;

  /**
   * Private; bind is the only caller, so each argument is already non-null.
   */
  private FiLayoutTagToolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAddMore, @NonNull AppCompatImageView ivAddTag,
      @NonNull RecyclerView rvLabels, @NonNull FiComponentToolItemCountBinding tagCount,
      @NonNull TextView tvAddTag, @NonNull ConstraintLayout viewAddTag,
      @NonNull ConstraintLayout viewLabelCount, @NonNull ConstraintLayout viewSelectedTags) {
    this.rootView = rootView;
    this.ivAddMore = ivAddMore;
    this.ivAddTag = ivAddTag;
    this.rvLabels = rvLabels;
    this.tagCount = tagCount;
    this.tvAddTag = tvAddTag;
    this.viewAddTag = viewAddTag;
    this.viewLabelCount = viewLabelCount;
    this.viewSelectedTags = viewSelectedTags;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from its XML and is returned unattached.
   */
  @NonNull
  public static FiLayoutTagToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutTagToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-matching LayoutParams while the
    // inflated root stays the return value.
    View root = inflater.inflate(R.layout.fi_layout_tag_tool, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutTagToolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The first missing view in field order ends the block, so ivAddMore is reported before any
    // later id.
    missingId: {
      id = R.id.ivAddMore;
      AppCompatImageView ivAddMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      id = R.id.ivAddTag;
      AppCompatImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tagCount;
      View tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }
      // The nested binding is built before tvAddTag and the later sections are looked up, so its
      // own failures come first.
      FiComponentToolItemCountBinding binding_tagCount = FiComponentToolItemCountBinding.bind(tagCount);

      id = R.id.tvAddTag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.viewAddTag;
      // Assignment to ConstraintLayout casts the found view, so a differently typed view under
      // this id throws ClassCastException.
      ConstraintLayout viewAddTag = ViewBindings.findChildViewById(rootView, id);
      if (viewAddTag == null) {
        break missingId;
      }

      id = R.id.viewLabelCount;
      ConstraintLayout viewLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelCount == null) {
        break missingId;
      }

      id = R.id.viewSelectedTags;
      ConstraintLayout viewSelectedTags = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedTags == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FiLayoutTagToolBinding((LinearLayoutCompat) rootView, ivAddMore, ivAddTag,
          rvLabels, binding_tagCount, tvAddTag, viewAddTag, viewLabelCount, viewSelectedTags);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
