/*
 * Binds the views of the fi_fragment_comments layout to typed fields, so callers can reach them
 * without repeating id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It resolves each required
 * child by id in a fixed order and only then runs the private constructor. A missing child makes
 * bind throw rather than return a partly filled object, so every public field of a returned
 * instance is non-null.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FiFragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSend;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout commentsRoot;

  @NonNull
  public final SocialEditText etComment;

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
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorTop;

  @NonNull
  public final View viewSpacer;

  @NonNull
  public final ConstraintLayout viewSuggestions;

  private FiFragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSend, @NonNull ConstraintLayout commentsRoot,
      @NonNull SocialEditText etComment, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvMentions, @NonNull View viewSeparator,
      @NonNull View viewSeparatorTop, @NonNull View viewSpacer,
      @NonNull ConstraintLayout viewSuggestions) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.commentsRoot = commentsRoot;
    this.etComment = etComment;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivClose = ivClose;
    this.rvComments = rvComments;
    this.rvMentions = rvMentions;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorTop = viewSeparatorTop;
    this.viewSpacer = viewSpacer;
    this.viewSuggestions = viewSuggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters and the
    // returned view is the layout's own root, which bind needs; attaching, when asked for, happens
    // by hand below.
    View root = inflater.inflate(R.layout.fi_fragment_comments, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found; if both etComment and ivClose are absent, the
    // error names etComment because it is checked first.
    missingId: {
      id = R.id.btnSend;
      // findChildViewById returns null when no view under rootView carries the id; that null is
      // what triggers the break.
      AppCompatImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is exposed directly instead of being searched for; this cast throws
      // ClassCastException if the tree's top view is not a ConstraintLayout.
      ConstraintLayout commentsRoot = (ConstraintLayout) rootView;

      id = R.id.etComment;
      SocialEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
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

      id = R.id.viewSpacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      id = R.id.viewSuggestions;
      ConstraintLayout viewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestions == null) {
        break missingId;
      }

      return new FiFragmentCommentsBinding((ConstraintLayout) rootView, btnSend, commentsRoot,
          etComment, glEnd, glStart, ivClose, rvComments, rvMentions, viewSeparator,
          viewSeparatorTop, viewSpacer, viewSuggestions);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message; this String shares the label's spelling but lives in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
