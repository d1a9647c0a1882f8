/*
 * Binds the comments panel layout: a ConstraintLayout root with a send button, a SocialEditText
 * input, two RecyclerViews, guidelines, separators and a suggestions container. inflate creates
 * the view tree and passes it to bind. bind resolves each required child by id in field order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id. The root is exposed twice, as the private rootView and as the public
 * commentsRoot field.
 */
package com.elnorel.complaint.databinding;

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

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialEditText;

public final class FiComponentCommentsComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSend;

  /**
   * Refers to the same object as rootView, not to a separate child. Changing its layout params or
   * visibility therefore affects the whole panel.
   */
  @NonNull
  public final ConstraintLayout commentsRoot;

  @NonNull
  public final SocialEditText etComment;

  /**
   * extraSpace, viewSeparator and viewSeparatorTop are typed as plain View, so their concrete
   * class in the layout is not checked. Any view with those ids will bind.
   */
  @NonNull
  public final View extraSpace;

  /**
   * Both guidelines are required children. A layout that drops either one fails binding, even
   * though the rest of the panel may not use them.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * rvMentions and rvComments share the RecyclerView type and differ only by id.
   */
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

  private FiComponentCommentsComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSend, @NonNull ConstraintLayout commentsRoot,
      @NonNull SocialEditText etComment, @NonNull View extraSpace, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvMentions, @NonNull TextView tvTitle,
      @NonNull View viewSeparator, @NonNull View viewSeparatorTop,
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
  public static FiComponentCommentsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and then added only when attachToParent is true. In that
   * case parent must not be null.
   */
  @NonNull
  public static FiComponentCommentsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_component_comments_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentCommentsComplaintBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failed id survives the break and can be turned into
    // the error message.
    int id;
    missingId: {
      id = R.id.btnSend;
      AppCompatImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it has no null check, never updates
      // id, and cannot be the reported missing view.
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

      // The constructor receives the root twice, once as rootView and once as commentsRoot, both
      // cast from the same argument.
      return new FiComponentCommentsComplaintBinding((ConstraintLayout) rootView, btnSend,
          commentsRoot, etComment, extraSpace, glEnd, glStart, ivClose, rvComments, rvMentions,
          tvTitle, viewSeparator, viewSeparatorTop, viewSuggestions);
    }
    // Reached only by a break. At that point id holds the first lookup that returned null, such as
    // R.id.etComment when the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
