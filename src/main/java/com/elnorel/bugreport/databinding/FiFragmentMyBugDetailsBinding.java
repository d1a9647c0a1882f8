/*
 * Binds the bug-details screen's layout to typed fields so callers can reach each widget without
 * repeated findViewById calls. Either inflate method inflates the layout and passes its root to
 * bind. bind looks up every required child by id, wraps the four included environment-info
 * sections in their own bindings, and hands everything to the private constructor. Any missing id
 * aborts bind with an exception naming that id, so a successfully built instance has every field
 * non-null. The object keeps no state beyond these final references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.mybugs.customviews.DotsIndicatorBugReport;

/**
 * Instances come only from bind, since the constructor is private; every field is final and fixed
 * at construction, so rebinding means calling bind or inflate again.
 */
public final class FiFragmentMyBugDetailsBinding implements ViewBinding {
  /**
   * This is the layout root itself, not one of the looked-up children; getRoot returns it for
   * attaching to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnComments;

  @NonNull
  public final DotsIndicatorBugReport dotsIndicator;

  /**
   * The four guidelines are looked up like the widgets, so removing one from the layout makes bind
   * fail even if callers never touch it.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glInnerEnd;

  @NonNull
  public final Guideline glInnerStart;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivAssignee;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivTags;

  @NonNull
  public final AppCompatImageView ivVoices;

  @NonNull
  public final ViewPager2 pagerAttachment;

  @NonNull
  public final RecyclerView rvAssignees;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvVoices;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvMoreInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding for the included layout rather than its raw view; the same holds for
   * viewBrand, viewModel and viewOsVersion, which share this binding type.
   */
  @NonNull
  public final FiComponentEnvironmentInfoBinding viewAppVersion;

  @NonNull
  public final ConstraintLayout viewAssignees;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View viewAttachment;

  @NonNull
  public final FiComponentEnvironmentInfoBinding viewBrand;

  @NonNull
  public final FiComponentEnvironmentInfoBinding viewModel;

  @NonNull
  public final FiComponentEnvironmentInfoBinding viewOsVersion;

  @NonNull
  public final ConstraintLayout viewStatus;

  @NonNull
  public final ConstraintLayout viewTags;

  @NonNull
  public final ConstraintLayout viewVoices;

  /**
   * Arguments are stored in the order given; many share a type, so a swapped pair at the call in
   * bind would still compile and silently mislabel views.
   */
  private FiFragmentMyBugDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnComments,
      @NonNull DotsIndicatorBugReport dotsIndicator, @NonNull Guideline glEnd,
      @NonNull Guideline glInnerEnd, @NonNull Guideline glInnerStart, @NonNull Guideline glStart,
      @NonNull AppCompatImageView ivAssignee, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivTags, @NonNull AppCompatImageView ivVoices,
      @NonNull ViewPager2 pagerAttachment, @NonNull RecyclerView rvAssignees,
      @NonNull RecyclerView rvTags, @NonNull RecyclerView rvVoices,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView tvMoreInfo, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull FiComponentEnvironmentInfoBinding viewAppVersion,
      @NonNull ConstraintLayout viewAssignees, @NonNull View viewAttachment,
      @NonNull FiComponentEnvironmentInfoBinding viewBrand,
      @NonNull FiComponentEnvironmentInfoBinding viewModel,
      @NonNull FiComponentEnvironmentInfoBinding viewOsVersion,
      @NonNull ConstraintLayout viewStatus, @NonNull ConstraintLayout viewTags,
      @NonNull ConstraintLayout viewVoices) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComments = btnComments;
    this.dotsIndicator = dotsIndicator;
    this.glEnd = glEnd;
    this.glInnerEnd = glInnerEnd;
    this.glInnerStart = glInnerStart;
    this.glStart = glStart;
    this.ivAssignee = ivAssignee;
    this.ivStatus = ivStatus;
    this.ivTags = ivTags;
    this.ivVoices = ivVoices;
    this.pagerAttachment = pagerAttachment;
    this.rvAssignees = rvAssignees;
    this.rvTags = rvTags;
    this.rvVoices = rvVoices;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMoreInfo = tvMoreInfo;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewAppVersion = viewAppVersion;
    this.viewAssignees = viewAssignees;
    this.viewAttachment = viewAttachment;
    this.viewBrand = viewBrand;
    this.viewModel = viewModel;
    this.viewOsVersion = viewOsVersion;
    this.viewStatus = viewStatus;
    this.viewTags = viewTags;
    this.viewVoices = viewVoices;
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers need no cast; it is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a parent and takes whatever the
   * container assigns when it is added later.
   */
  @NonNull
  public static FiFragmentMyBugDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentMyBugDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs; the
    // parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fi_fragment_my_bug_details, parent, false);
    // Attaching by hand keeps the return value as the layout root; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent, and ClassCastException if
   * rootView is not a ConstraintLayout; lookups run in a fixed order, so only the first absent id
   * is reported.
   */
  @NonNull
  public static FiFragmentMyBugDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // id that was not found; for example, if btnBack resolves but btnComments does not, the
      // message names btnComments.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComments;
      AppCompatImageButton btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicatorBugReport dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glInnerEnd;
      Guideline glInnerEnd = ViewBindings.findChildViewById(rootView, id);
      if (glInnerEnd == null) {
        break missingId;
      }

      id = R.id.glInnerStart;
      Guideline glInnerStart = ViewBindings.findChildViewById(rootView, id);
      if (glInnerStart == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivAssignee;
      AppCompatImageView ivAssignee = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignee == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivTags;
      AppCompatImageView ivTags = ViewBindings.findChildViewById(rootView, id);
      if (ivTags == null) {
        break missingId;
      }

      id = R.id.ivVoices;
      AppCompatImageView ivVoices = ViewBindings.findChildViewById(rootView, id);
      if (ivVoices == null) {
        break missingId;
      }

      id = R.id.pagerAttachment;
      ViewPager2 pagerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (pagerAttachment == null) {
        break missingId;
      }

      id = R.id.rvAssignees;
      RecyclerView rvAssignees = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignees == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.rvVoices;
      RecyclerView rvVoices = ViewBindings.findChildViewById(rootView, id);
      if (rvVoices == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      AppCompatTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAppVersion;
      // Included layouts are found as plain views and then wrapped by their own binding's bind
      // before the next lookup, so that nested bind runs even if a later lookup in this block
      // fails and its result is discarded.
      View viewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewAppVersion == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoBinding binding_viewAppVersion =
          FiComponentEnvironmentInfoBinding.bind(viewAppVersion);

      id = R.id.viewAssignees;
      ConstraintLayout viewAssignees = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignees == null) {
        break missingId;
      }

      id = R.id.viewAttachment;
      // viewAttachment is kept as found, with no nested binding, unlike the environment-info
      // sections around it.
      View viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.viewBrand;
      View viewBrand = ViewBindings.findChildViewById(rootView, id);
      if (viewBrand == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoBinding binding_viewBrand =
          FiComponentEnvironmentInfoBinding.bind(viewBrand);

      id = R.id.viewModel;
      View viewModel = ViewBindings.findChildViewById(rootView, id);
      if (viewModel == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoBinding binding_viewModel =
          FiComponentEnvironmentInfoBinding.bind(viewModel);

      id = R.id.viewOsVersion;
      View viewOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewOsVersion == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoBinding binding_viewOsVersion =
          FiComponentEnvironmentInfoBinding.bind(viewOsVersion);

      id = R.id.viewStatus;
      ConstraintLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTags;
      ConstraintLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      id = R.id.viewVoices;
      ConstraintLayout viewVoices = ViewBindings.findChildViewById(rootView, id);
      if (viewVoices == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new FiFragmentMyBugDetailsBinding((ConstraintLayout) rootView, btnBack, btnComments,
          dotsIndicator, glEnd, glInnerEnd, glInnerStart, glStart, ivAssignee, ivStatus, ivTags,
          ivVoices, pagerAttachment, rvAssignees, rvTags, rvVoices, tvDate, tvDescription,
          tvMoreInfo, tvStatus, tvTitle, binding_viewAppVersion, viewAssignees, viewAttachment,
          binding_viewBrand, binding_viewModel, binding_viewOsVersion, viewStatus, viewTags,
          viewVoices);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch it must catch that type rather than a
    // resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
