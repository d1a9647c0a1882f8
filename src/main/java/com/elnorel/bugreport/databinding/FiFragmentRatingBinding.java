/*
 * Binds the views of the rating screen layout to typed fields, from the rating bar and comment
 * field to the options list and its containers. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each of the fourteen required children by id in field
 * order, throws on the first one that is absent, and otherwise passes them all to the private
 * constructor. The instance then just keeps those references for the caller, which reaches the
 * root through getRoot.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.ratingengine.customviews.CustomRatingBar;

public final class FiFragmentRatingBinding implements ViewBinding {
  /**
   * Root of the layout; bind also uses it as the search scope for every lookup, and outside the
   * class it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a visible widget, yet bind still requires it to be present
   * under the root.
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
   * If the view with this id has another class, the assignment in bind fails with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CustomRatingBar ratingBar;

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
   * The options screen is a NestedScrollView while viewRatingScreen is a ConstraintLayout; both
   * are required, so both must exist in the same layout.
   */
  @NonNull
  public final NestedScrollView viewOptionsScreen;

  @NonNull
  public final ConstraintLayout viewRatingScreen;

  /**
   * Private and only called from bind after every argument has passed its null check, so each
   * public field is non-null for the instance's whole life.
   */
  private FiFragmentRatingBinding(@NonNull ConstraintLayout rootView,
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
  public static FiFragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout parameters; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by addView below, which needs the parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fi_fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so breaking out leaves it holding the id of the first
    // absent view. For example, with barrierContent, btnSubmit and etComment present but ivClose
    // absent, the block ends at the ivClose check and the later views are never searched.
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

      // Reached only when all fourteen lookups succeeded; the cast to ConstraintLayout throws a
      // ClassCastException if the root is another type.
      return new FiFragmentRatingBinding((ConstraintLayout) rootView, barrierContent, btnSubmit,
          etComment, ivClose, ivFeedback, ratingBar, rvOptions, tvDescription, tvFeedbackTitle,
          tvTitleRating, viewInput, viewOptions, viewOptionsScreen, viewRatingScreen);
    }
    // Converts the failing id into its full resource name for the message; a NullPointerException
    // is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
