/*
 * Binds fi_fragment_rating_complaint, which holds a rating screen container and a scrollable
 * options screen, along with a custom rating bar, an options RecyclerView, a comment field and a
 * submit button. bind fetches all fourteen required children in order and constructs the binding
 * only if none is null; otherwise it throws with the resource name of the first absent id. Both
 * inflate overloads go through bind, and the root is cast to ConstraintLayout.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;
import com.elnorel.v2.presentation.ratingengine.customviews.CustomRatingBar;

public final class FiFragmentRatingComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a virtual helper positioned from the views it references, yet it
   * is looked up and required like any real widget.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFeedback;

  /**
   * CustomRatingBar comes from another package; the binding stores it by its concrete type, so its
   * own methods can be called without a cast.
   */
  @NonNull
  public final CustomRatingBar ratingBar;

  /**
   * Only the reference is held; no adapter is set here, so the caller must supply one before items
   * appear.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvTitleRating;

  @NonNull
  public final ConstraintLayout viewInput;

  @NonNull
  public final ConstraintLayout viewOptions;

  /**
   * A NestedScrollView, which accepts a single direct child, so any content added to this screen
   * goes into that child.
   */
  @NonNull
  public final NestedScrollView viewOptionsScreen;

  @NonNull
  public final ConstraintLayout viewRatingScreen;

  private FiFragmentRatingComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatEditText etComment, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFeedback, @NonNull CustomRatingBar ratingBar,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvDescription,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvTitleRating,
      @NonNull ConstraintLayout viewInput, @NonNull ConstraintLayout viewOptions,
      @NonNull NestedScrollView viewOptionsScreen, @NonNull ConstraintLayout viewRatingScreen) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivFeedback = ivFeedback;
    this.ratingBar = ratingBar;
    this.rvOptions = rvOptions;
    this.tvDescription = tvDescription;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvTitleRating = tvTitleRating;
    this.viewInput = viewInput;
    this.viewOptions = viewOptions;
    this.viewOptionsScreen = viewOptionsScreen;
    this.viewRatingScreen = viewRatingScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentRatingComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentRatingComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_fragment_rating_complaint, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentRatingComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor to the error path, with id left at the lookup that
    // returned null.
    missingId: {
      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A missing rvOptions stops binding at this point, so the five lookups after it never run
      // and only R.id.rvOptions is reported.
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleRating;
      TextView tvTitleRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRating == null) {
        break missingId;
      }

      id = R.id.viewInput;
      ConstraintLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewOptions;
      ConstraintLayout viewOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewOptions == null) {
        break missingId;
      }

      id = R.id.viewOptionsScreen;
      NestedScrollView viewOptionsScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionsScreen == null) {
        break missingId;
      }

      id = R.id.viewRatingScreen;
      ConstraintLayout viewRatingScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingScreen == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; if rootView is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new FiFragmentRatingComplaintBinding((ConstraintLayout) rootView, barrierContent,
          btnSubmit, etComment, ivClose, ivFeedback, ratingBar, rvOptions, tvDescription,
          tvFeedbackTitle, tvTitleRating, viewInput, viewOptions, viewOptionsScreen,
          viewRatingScreen);
    }
    // Converts the failing id to its full resource name, for example the name of barrierContent if
    // the very first lookup failed, so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
