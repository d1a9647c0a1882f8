/*
 * Holds typed references to the children of the layout R.layout.fi_fragment_my_complaint_details,
 * so callers read each view from a final field instead of looking it up by id. Both inflate
 * overloads inflate that layout and end in bind, and bind can also be called directly on a root
 * that is already inflated. bind finds every required child by id and wraps four of them in
 * FiComponentEnvironmentInfoComplaintBinding so that their own children are reachable. It calls
 * the private constructor only when all lookups succeeded. The first absent view stops binding
 * with a NullPointerException naming its resource, and getRoot returns the root for attaching to a
 * screen.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.DotsIndicator;

public final class FiFragmentMyComplaintDetailsBinding implements ViewBinding {
  /**
   * Root view handed to bind, already cast to ConstraintLayout; it is private and reached only
   * through getRoot, while the child views below are public final fields set once in the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnComments;

  @NonNull
  public final DotsIndicator dotsIndicator;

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
  public final AppCompatTextView tvRemarksValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding rather than the raw view: children of this sub-layout are read through its
   * own fields, and viewBrand, viewModel and viewOsVersion are held the same way.
   */
  @NonNull
  public final FiComponentEnvironmentInfoComplaintBinding viewAppVersion;

  @NonNull
  public final ConstraintLayout viewAssignees;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewAttachment;

  @NonNull
  public final FiComponentEnvironmentInfoComplaintBinding viewBrand;

  @NonNull
  public final FiComponentEnvironmentInfoComplaintBinding viewModel;

  @NonNull
  public final FiComponentEnvironmentInfoComplaintBinding viewOsVersion;

  @NonNull
  public final LinearLayoutCompat viewRemarks;

  @NonNull
  public final ConstraintLayout viewStatus;

  @NonNull
  public final ConstraintLayout viewTags;

  @NonNull
  public final ConstraintLayout viewVoices;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private FiFragmentMyComplaintDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnComments,
      @NonNull DotsIndicator dotsIndicator, @NonNull Guideline glEnd,
      @NonNull Guideline glInnerEnd, @NonNull Guideline glInnerStart, @NonNull Guideline glStart,
      @NonNull AppCompatImageView ivAssignee, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivTags, @NonNull AppCompatImageView ivVoices,
      @NonNull ViewPager2 pagerAttachment, @NonNull RecyclerView rvAssignees,
      @NonNull RecyclerView rvTags, @NonNull RecyclerView rvVoices,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView tvMoreInfo, @NonNull AppCompatTextView tvRemarksValue,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull FiComponentEnvironmentInfoComplaintBinding viewAppVersion,
      @NonNull ConstraintLayout viewAssignees, @NonNull View viewAttachment,
      @NonNull FiComponentEnvironmentInfoComplaintBinding viewBrand,
      @NonNull FiComponentEnvironmentInfoComplaintBinding viewModel,
      @NonNull FiComponentEnvironmentInfoComplaintBinding viewOsVersion,
      @NonNull LinearLayoutCompat viewRemarks, @NonNull ConstraintLayout viewStatus,
      @NonNull ConstraintLayout viewTags, @NonNull ConstraintLayout viewVoices) {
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
    this.tvRemarksValue = tvRemarksValue;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewAppVersion = viewAppVersion;
    this.viewAssignees = viewAssignees;
    this.viewAttachment = viewAttachment;
    this.viewBrand = viewBrand;
    this.viewModel = viewModel;
    this.viewOsVersion = viewOsVersion;
    this.viewRemarks = viewRemarks;
    this.viewStatus = viewStatus;
    this.viewTags = viewTags;
    this.viewVoices = viewVoices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static FiFragmentMyComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // from XML are dropped and a later addView gives it the parent's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentMyComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from the parent, while the explicit addView below does the attaching; attachToParent true
    // therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fi_fragment_my_complaint_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FiFragmentMyComplaintDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and the first failure ends the block, so only one id is ever
    // reported: if both tvDate and tvTitle were absent, the message would name tvDate because its
    // lookup comes earlier.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the view that
      // was not found.
      id = R.id.btnBack;
      // findChildViewById searches the tree under rootView and returns null when nothing has this
      // id; its result is cast to the declared type, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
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
      // DotsIndicator is a view class from the app's own package; it is looked up and null-checked
      // exactly like the platform widgets.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvRemarksValue;
      AppCompatTextView tvRemarksValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksValue == null) {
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
      View viewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewAppVersion == null) {
        break missingId;
      }
      // The nested binding is built straight after its null check, so any failure inside the
      // nested bind surfaces before the later lookups here run.
      FiComponentEnvironmentInfoComplaintBinding binding_viewAppVersion = FiComponentEnvironmentInfoComplaintBinding.bind(viewAppVersion);

      id = R.id.viewAssignees;
      ConstraintLayout viewAssignees = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignees == null) {
        break missingId;
      }

      id = R.id.viewAttachment;
      View viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.viewBrand;
      View viewBrand = ViewBindings.findChildViewById(rootView, id);
      if (viewBrand == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoComplaintBinding binding_viewBrand = FiComponentEnvironmentInfoComplaintBinding.bind(viewBrand);

      id = R.id.viewModel;
      View viewModel = ViewBindings.findChildViewById(rootView, id);
      if (viewModel == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoComplaintBinding binding_viewModel = FiComponentEnvironmentInfoComplaintBinding.bind(viewModel);

      id = R.id.viewOsVersion;
      View viewOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewOsVersion == null) {
        break missingId;
      }
      FiComponentEnvironmentInfoComplaintBinding binding_viewOsVersion = FiComponentEnvironmentInfoComplaintBinding.bind(viewOsVersion);

      id = R.id.viewRemarks;
      LinearLayoutCompat viewRemarks = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarks == null) {
        break missingId;
      }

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

      // Reached only when every lookup above succeeded; the cast of rootView happens here, and the
      // four nested bindings are passed in place of their raw views.
      return new FiFragmentMyComplaintDetailsBinding((ConstraintLayout) rootView, btnBack,
          btnComments, dotsIndicator, glEnd, glInnerEnd, glInnerStart, glStart, ivAssignee,
          ivStatus, ivTags, ivVoices, pagerAttachment, rvAssignees, rvTags, rvVoices, tvDate,
          tvDescription, tvMoreInfo, tvRemarksValue, tvStatus, tvTitle, binding_viewAppVersion,
          viewAssignees, viewAttachment, binding_viewBrand, binding_viewModel, binding_viewOsVersion,
          viewRemarks, viewStatus, viewTags, viewVoices);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, which
    // can be matched against the layout directly, unlike the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partly filled binding; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
