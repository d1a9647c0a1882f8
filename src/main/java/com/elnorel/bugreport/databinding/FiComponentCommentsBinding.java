/*
 * Binds the comments panel layout fi_component_comments to typed fields, so callers reach its send
 * button, comment editor, comment and mention lists, title, close icon, separators, guidelines and
 * suggestions container without looking views up themselves. Either inflate overload creates the
 * view tree and passes it to bind. bind checks each required child in turn and builds the instance
 * only when every one is present. The root also serves as commentsRoot, so that field and getRoot
 * return the same ConstraintLayout.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialEditText;

public final class FiComponentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSend;

  /**
   * This is the root view itself rather than a child, and it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout commentsRoot;

  @NonNull
  public final SocialEditText etComment;

  @NonNull
  public final View extraSpace;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvMentions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorTop;

  @NonNull
  public final ConstraintLayout viewSuggestions;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FiComponentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSend, @NonNull ConstraintLayout commentsRoot,
      @NonNull SocialEditText etComment, @NonNull View extraSpace, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvMentions,
      @NonNull TextView tvTitle, @NonNull View viewSeparator, @NonNull View viewSeparatorTop,
      @NonNull ConstraintLayout viewSuggestions) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.commentsRoot = commentsRoot;
    this.etComment = etComment;
    this.extraSpace = extraSpace;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivClose = ivClose;
    this.rvComments = rvComments;
    this.rvMentions = rvMentions;
    this.tvTitle = tvTitle;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorTop = viewSeparatorTop;
    this.viewSuggestions = viewSuggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attach is always false here. Attaching
    // happens through addView below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_component_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentCommentsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a break leaves the block, it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btnSend;
      // findChildViewById searches beneath rootView but not rootView itself, and returns null when
      // no descendant has this id.
      AppCompatImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a child search never matches the root. A
      // root that is not a ConstraintLayout throws ClassCastException here, after btnSend was
      // already found.
      ConstraintLayout commentsRoot = (ConstraintLayout) rootView;

      id = R.id.etComment;
      SocialEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvMentions;
      RecyclerView rvMentions = ViewBindings.findChildViewById(rootView, id);
      if (rvMentions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparatorTop;
      View viewSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorTop == null) {
        break missingId;
      }

      id = R.id.viewSuggestions;
      ConstraintLayout viewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestions == null) {
        break missingId;
      }

      return new FiComponentCommentsBinding((ConstraintLayout) rootView, btnSend,
          commentsRoot, etComment, extraSpace, glEnd, glStart, ivClose, rvComments, rvMentions,
          tvTitle, viewSeparator, viewSeparatorTop, viewSuggestions);
    }
    // This is reached only after a break. getResourceName turns the numeric id into a name of the
    // form package:id/entry, so a missing etComment gives a message ending in id/etComment. Checks
    // run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
