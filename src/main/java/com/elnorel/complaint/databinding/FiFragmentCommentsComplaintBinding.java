/*
 * Binds the comments panel: a ConstraintLayout root with a comment list, a mention list, a
 * SocialEditText input, send and close controls, two guidelines, separators, a spacer and a nested
 * suggestions layout. bind resolves the eleven child ids in a fixed order and passes them, with
 * the root, to the private constructor. The root is exposed twice, through getRoot and as
 * commentsRoot. A missing child stops the lookups at that id and becomes a NullPointerException
 * carrying its resource name.
 */
package com.elnorel.complaint.databinding;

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

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialEditText;

public final class FiFragmentCommentsComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSend;

  /**
   * The same object as rootView, taken from the root cast in bind, so changes made through it act
   * on the whole panel.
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

  private FiFragmentCommentsComplaintBinding(@NonNull ConstraintLayout rootView,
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
  public static FiFragmentCommentsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentCommentsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens through addView below and
    // only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fi_fragment_comments_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentCommentsComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSend;
      AppCompatImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this step has no null check and
      // leaves id unchanged. After a successful btnSend lookup, id still holds R.id.btnSend until
      // etComment is looked up.
      ConstraintLayout commentsRoot = (ConstraintLayout) rootView;

      id = R.id.etComment;
      // findChildViewById is generic, so its result is assigned to SocialEditText without an
      // explicit cast. A view with this id of another class fails with ClassCastException at this
      // assignment.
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
      // A nested ConstraintLayout distinct from the root, and the last id checked; reaching this
      // lookup means the ten earlier ones all succeeded.
      ConstraintLayout viewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestions == null) {
        break missingId;
      }

      return new FiFragmentCommentsComplaintBinding((ConstraintLayout) rootView, btnSend,
          commentsRoot, etComment, glEnd, glStart, ivClose, rvComments, rvMentions, viewSeparator,
          viewSeparatorTop, viewSpacer, viewSuggestions);
    }
    // Example: if rvMentions is missing, lookups stop right after rvComments succeeds and id
    // equals R.id.rvMentions. The separator, spacer and suggestion views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
