/*
 * Binds fi_layout_tag_tool_complaint, rooted at a LinearLayoutCompat, to typed fields: two image
 * views, a RecyclerView for labels, a text view, three ConstraintLayout containers and one
 * included count component, tagCount. Callers either inflate a new view tree or pass an existing
 * one to bind. Both routes end in the same id lookups, and only bind calls the private
 * constructor, so the fields are filled only from a tree that contains all eight ids. The holder
 * keeps the views it was given and does no further work on them.
 */
package com.elnorel.complaint.databinding;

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

import com.elnorel.complaint.R;

public final class FiLayoutTagToolComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAddMore;

  @NonNull
  public final AppCompatImageView ivAddTag;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final FiComponentToolItemCountComplaintBinding tagCount;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final ConstraintLayout viewAddTag;

  @NonNull
  public final ConstraintLayout viewLabelCount;

  @NonNull
  public final ConstraintLayout viewSelectedTags;

  private FiLayoutTagToolComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAddMore, @NonNull AppCompatImageView ivAddTag,
      @NonNull RecyclerView rvLabels, @NonNull FiComponentToolItemCountComplaintBinding tagCount,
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

  @NonNull
  public static FiLayoutTagToolComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutTagToolComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; a true value would return parent instead. Attaching is done separately with addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fi_layout_tag_tool_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutTagToolComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are tried in the order ivAddMore, ivAddTag, rvLabels, tagCount, tvAddTag, viewAddTag,
    // viewLabelCount, viewSelectedTags. For example, with rvLabels missing, two lookups succeed,
    // the third breaks out, and the message names rvLabels even if later ids are also absent.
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
      // The found include is wrapped by its own binding class at once; an exception thrown there
      // passes straight out of this bind before tvAddTag and the later ids are checked.
      FiComponentToolItemCountComplaintBinding binding_tagCount = FiComponentToolItemCountComplaintBinding.bind(tagCount);

      id = R.id.tvAddTag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.viewAddTag;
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

      // rootView is cast to LinearLayoutCompat, so a tree whose root has another type throws
      // ClassCastException here even after all children are found.
      return new FiLayoutTagToolComplaintBinding((LinearLayoutCompat) rootView, ivAddMore, ivAddTag,
          rvLabels, binding_tagCount, tvAddTag, viewAddTag, viewLabelCount, viewSelectedTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
