/*
 * Gives typed access to the bug list item: a ConstraintLayout root holding title, description,
 * assignee, tag and screenshot texts, a status icon, a progress bar, an attachment Flow and a
 * nested content layout. Both inflate overloads inflate fi_item_my_bug and pass the root to bind,
 * which callers can also use on a view that is already inflated. bind looks up all nine children
 * by ID. It either returns a binding that holds every one of them or throws, naming the first ID
 * with no matching view.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiItemMyBugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. The binding only
   * exposes it.
   */
  @NonNull
  public final Flow flowAttachments;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvAssignee;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvScreenshots;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTitle;

  /**
   * A second ConstraintLayout, found by ID beneath the root. It is a separate view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private FiItemMyBugBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowAttachments,
      @NonNull AppCompatImageView ivStatus, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvAssignee, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView tvScreenshots, @NonNull AppCompatTextView tvTags,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.flowAttachments = flowAttachments;
    this.ivStatus = ivStatus;
    this.progress = progress;
    this.tvAssignee = tvAssignee;
    this.tvDescription = tvDescription;
    this.tvScreenshots = tvScreenshots;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemMyBugBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemMyBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and false keeps the inflater from attaching.
    // This keeps root as the item view rather than the parent. A true attachToParent below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_my_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemMyBugBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    // Lookups run in the order the fields are declared, and the first null ends the search. For
    // example, a layout missing both tvTags and tvTitle reports only tvTags, because tvTitle is
    // never looked up.
    missingId: {
      id = R.id.flowAttachments;
      Flow flowAttachments = ViewBindings.findChildViewById(rootView, id);
      if (flowAttachments == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAssignee;
      AppCompatTextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignee == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvScreenshots;
      AppCompatTextView tvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshots == null) {
        break missingId;
      }

      id = R.id.tvTags;
      AppCompatTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The cast then requires the
      // root of fi_item_my_bug to be a ConstraintLayout, or it throws ClassCastException.
      return new FiItemMyBugBinding((ConstraintLayout) rootView, flowAttachments, ivStatus,
          progress, tvAssignee, tvDescription, tvScreenshots, tvTags, tvTitle, viewContent);
    }
    // The name is package-qualified, so a missing tvTitle gives a message ending in
    // com.elnorel.bugreport:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
