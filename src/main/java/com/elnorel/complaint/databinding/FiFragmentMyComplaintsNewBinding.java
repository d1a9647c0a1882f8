/*
 * Holds typed references to the views of the fi_fragment_my_complaints_new layout, so callers can
 * reach them without their own id lookups. Both inflate overloads load the layout and hand its
 * root to bind. bind finds each required child by id in a fixed order, wraps the three included
 * status sections in FiComplaintStatusViewBinding instances, and passes everything to the private
 * constructor. If any required view is absent, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint;

public final class FiFragmentMyComplaintsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract; it is the
   * same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnComments;

  @NonNull
  public final ConstraintLayout flowContent;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final View inProgressLine;

  /**
   * The received, in-progress and resolved sections share the FiComplaintStatusViewBinding type,
   * but each field holds its own instance, so the inner views of each section are reached through
   * that nested binding's fields.
   */
  @NonNull
  public final FiComplaintStatusViewBinding inProgressView;

  @NonNull
  public final AppCompatImageView ivAudioAction;

  @NonNull
  public final ConstraintLayout playerConstrain;

  @NonNull
  public final WaveformSeekBarComplaint playerVisualizer;

  @NonNull
  public final FiComplaintStatusViewBinding reSolvedView;

  @NonNull
  public final View receivedLine;

  @NonNull
  public final FiComplaintStatusViewBinding receivedView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final ProgressBar voiceProgressBar;

  /**
   * Private so that instances come only from bind, after every view has been checked for null; it
   * stores the references and does nothing else.
   */
  private FiFragmentMyComplaintsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnComments,
      @NonNull ConstraintLayout flowContent, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull View inProgressLine, @NonNull FiComplaintStatusViewBinding inProgressView,
      @NonNull AppCompatImageView ivAudioAction, @NonNull ConstraintLayout playerConstrain,
      @NonNull WaveformSeekBarComplaint playerVisualizer,
      @NonNull FiComplaintStatusViewBinding reSolvedView, @NonNull View receivedLine,
      @NonNull FiComplaintStatusViewBinding receivedView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTotalTime,
      @NonNull ProgressBar voiceProgressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComments = btnComments;
    this.flowContent = flowContent;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.inProgressLine = inProgressLine;
    this.inProgressView = inProgressView;
    this.ivAudioAction = ivAudioAction;
    this.playerConstrain = playerConstrain;
    this.playerVisualizer = playerVisualizer;
    this.reSolvedView = reSolvedView;
    this.receivedLine = receivedLine;
    this.receivedView = receivedView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.voiceProgressBar = voiceProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it wherever it is needed.
   */
  @NonNull
  public static FiFragmentMyComplaintsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentMyComplaintsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fi_fragment_my_complaints_new, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and stops at the first null. For example, if btnBack
   * is found but btnComments is not, id is left at R.id.btnComments and that name is reported.
   */
  @NonNull
  public static FiFragmentMyComplaintsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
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

      id = R.id.flowContent;
      ConstraintLayout flowContent = ViewBindings.findChildViewById(rootView, id);
      if (flowContent == null) {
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

      id = R.id.inProgress_line;
      View inProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (inProgressLine == null) {
        break missingId;
      }

      id = R.id.inProgress_view;
      View inProgressView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run; if a later view is missing, it is discarded along with the rest.
      FiComplaintStatusViewBinding binding_inProgressView = FiComplaintStatusViewBinding.bind(inProgressView);

      id = R.id.ivAudioAction;
      AppCompatImageView ivAudioAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAction == null) {
        break missingId;
      }

      id = R.id.playerConstrain;
      ConstraintLayout playerConstrain = ViewBindings.findChildViewById(rootView, id);
      if (playerConstrain == null) {
        break missingId;
      }

      id = R.id.playerVisualizer;
      WaveformSeekBarComplaint playerVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (playerVisualizer == null) {
        break missingId;
      }

      id = R.id.reSolved_view;
      View reSolvedView = ViewBindings.findChildViewById(rootView, id);
      if (reSolvedView == null) {
        break missingId;
      }
      FiComplaintStatusViewBinding binding_reSolvedView = FiComplaintStatusViewBinding.bind(reSolvedView);

      id = R.id.received_line;
      View receivedLine = ViewBindings.findChildViewById(rootView, id);
      if (receivedLine == null) {
        break missingId;
      }

      id = R.id.received_view;
      View receivedView = ViewBindings.findChildViewById(rootView, id);
      if (receivedView == null) {
        break missingId;
      }
      FiComplaintStatusViewBinding binding_receivedView = FiComplaintStatusViewBinding.bind(receivedView);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.voiceProgressBar;
      ProgressBar voiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FiFragmentMyComplaintsNewBinding((ConstraintLayout) rootView, btnBack, btnComments,
          flowContent, glEnd, glStart, inProgressLine, binding_inProgressView, ivAudioAction,
          playerConstrain, playerVisualizer, binding_reSolvedView, receivedLine, binding_receivedView,
          tvDescription, tvTitle, tvTotalTime, voiceProgressBar);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view; it throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because NullPointerException is unchecked, callers need no try block, and binding fails at
    // once on a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
