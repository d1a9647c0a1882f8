/*
 * Binds the fi_layout_selected_items layout, a FrameLayout holding five included count layouts and
 * one plain ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves each
 * child by id in field order and wraps each included layout in its own
 * FiComponentToolItemCountBinding. The result is either a complete binding or a
 * NullPointerException naming the first missing id.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiLayoutSelectedItemsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five count fields share one binding class, each bound separately to its own included view,
   * so they do not share child views.
   */
  @NonNull
  public final FiComponentToolItemCountBinding assigneeCount;

  @NonNull
  public final FiComponentToolItemCountBinding imageCount;

  @NonNull
  public final FiComponentToolItemCountBinding tagCount;

  @NonNull
  public final FiComponentToolItemCountBinding videoCount;

  @NonNull
  public final ConstraintLayout viewCounts;

  @NonNull
  public final FiComponentToolItemCountBinding voiceCount;

  /**
   * All arguments come from bind; the constructor only stores them.
   */
  private FiLayoutSelectedItemsBinding(@NonNull FrameLayout rootView,
      @NonNull FiComponentToolItemCountBinding assigneeCount,
      @NonNull FiComponentToolItemCountBinding imageCount,
      @NonNull FiComponentToolItemCountBinding tagCount,
      @NonNull FiComponentToolItemCountBinding videoCount, @NonNull ConstraintLayout viewCounts,
      @NonNull FiComponentToolItemCountBinding voiceCount) {
    this.rootView = rootView;
    this.assigneeCount = assigneeCount;
    this.imageCount = imageCount;
    this.tagCount = tagCount;
    this.videoCount = videoCount;
    this.viewCounts = viewCounts;
    this.voiceCount = voiceCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutSelectedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutSelectedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root LayoutParams from its XML, without attaching it
    // yet.
    View root = inflater.inflate(R.layout.fi_layout_selected_items, parent, false);
    // addView on a null parent would throw, so a true attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutSelectedItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each included view is found as a plain View and only then bound, so a missing include is
    // reported by its own id before its inner views are examined.
    missingId: {
      id = R.id.assigneeCount;
      View assigneeCount = ViewBindings.findChildViewById(rootView, id);
      if (assigneeCount == null) {
        break missingId;
      }
      // Any failure in the nested bind happens before imageCount and the later ids are looked up.
      FiComponentToolItemCountBinding binding_assigneeCount = FiComponentToolItemCountBinding.bind(assigneeCount);

      id = R.id.imageCount;
      View imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_imageCount = FiComponentToolItemCountBinding.bind(imageCount);

      id = R.id.tagCount;
      View tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_tagCount = FiComponentToolItemCountBinding.bind(tagCount);

      id = R.id.videoCount;
      View videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_videoCount = FiComponentToolItemCountBinding.bind(videoCount);

      id = R.id.viewCounts;
      // viewCounts is taken as a ConstraintLayout itself rather than wrapped in a nested binding;
      // a view of another class here throws ClassCastException.
      ConstraintLayout viewCounts = ViewBindings.findChildViewById(rootView, id);
      if (viewCounts == null) {
        break missingId;
      }

      id = R.id.voiceCount;
      View voiceCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_voiceCount = FiComponentToolItemCountBinding.bind(voiceCount);

      // A root that is not a FrameLayout throws ClassCastException even after every child was
      // found.
      return new FiLayoutSelectedItemsBinding((FrameLayout) rootView, binding_assigneeCount,
          binding_imageCount, binding_tagCount, binding_videoCount, viewCounts, binding_voiceCount);
    }
    // After a break, id names the first lookup that returned null, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
