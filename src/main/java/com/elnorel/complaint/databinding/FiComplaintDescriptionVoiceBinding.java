/*
 * Holds typed references to the 36 views that bind finds under the root of the
 * fi_complaint_description_voice layout, so callers reach them as fields instead of repeated
 * lookups. Control runs inflate, then bind, then the private constructor. inflate builds the view
 * tree, and bind looks up each required id and stops at the first one absent. Only when all ids
 * are present does bind construct the object. The fields are final and set once, so a binding
 * stays tied to the one tree it was built from, and that tree's root must be a ConstraintLayout
 * because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.RecorderVisualizer;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint;

/**
 * Instances come only from bind, since the constructor is private; holding one keeps every bound
 * view of the tree reachable, so the owner decides when to drop it.
 */
public final class FiComplaintDescriptionVoiceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references; the
   * same holds for gestureOptionGroup, playerGrp, startRecordingGroup and visualizerGrp.
   */
  @NonNull
  public final Group audioRecordingGroup;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout constrainGraph;

  @NonNull
  public final ConstraintLayout constraintGesture;

  @NonNull
  public final ConstraintLayout constraintRecording;

  @NonNull
  public final TextInputEditText etIssueDesc1;

  @NonNull
  public final ConstraintLayout flowContent;

  @NonNull
  public final Group gestureOptionGroup;

  /**
   * glEnd and glStart are Guidelines, ConstraintLayout helpers that other views can be constrained
   * to; they are looked up like any other view, so both ids must exist in the layout.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView icMic;

  @NonNull
  public final AppCompatImageView icStick;

  @NonNull
  public final AppCompatImageView ivAudioAction;

  @NonNull
  public final AppCompatImageView ivAudioPauseResume;

  @NonNull
  public final AppCompatImageView ivAudioStop;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeletePlaying;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final TextInputLayout layoutIssueDesc1;

  /**
   * Bound from the id line_view1; lineView2 and playerLineView likewise come from line_view2 and
   * player_line_view, so the R.id names used in bind differ from these field names.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final ConstraintLayout playerConstrain;

  @NonNull
  public final Group playerGrp;

  @NonNull
  public final View playerLineView;

  /**
   * Same type as tempVisualizer; the two are told apart only by their ids, playerVisualizer and
   * tempVisualizer, so a swap in the constructor call would compile unnoticed.
   */
  @NonNull
  public final WaveformSeekBarComplaint playerVisualizer;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final Group startRecordingGroup;

  @NonNull
  public final WaveformSeekBarComplaint tempVisualizer;

  /**
   * Bound as a plain View, like lineView1, lineView2 and playerLineView, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View toolsBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  /**
   * Unlike playerVisualizer and tempVisualizer, this is a RecorderVisualizer, found under the id
   * visualizer.
   */
  @NonNull
  public final RecorderVisualizer visualizer;

  @NonNull
  public final Group visualizerGrp;

  /**
   * Takes the root and then the 36 views positionally, in the same order as the fields; many share
   * a type (eight AppCompatImageView, five Group, five ConstraintLayout), so a reordering would
   * still compile and assign the wrong view.
   */
  private FiComplaintDescriptionVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group audioRecordingGroup, @NonNull AppCompatImageButton btnBack,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout constrainGraph,
      @NonNull ConstraintLayout constraintGesture, @NonNull ConstraintLayout constraintRecording,
      @NonNull TextInputEditText etIssueDesc1, @NonNull ConstraintLayout flowContent,
      @NonNull Group gestureOptionGroup, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull AppCompatImageView icMic, @NonNull AppCompatImageView icStick,
      @NonNull AppCompatImageView ivAudioAction, @NonNull AppCompatImageView ivAudioPauseResume,
      @NonNull AppCompatImageView ivAudioStop, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDeletePlaying, @NonNull AppCompatImageView ivLock,
      @NonNull TextInputLayout layoutIssueDesc1, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull ConstraintLayout playerConstrain, @NonNull Group playerGrp,
      @NonNull View playerLineView, @NonNull WaveformSeekBarComplaint playerVisualizer,
      @NonNull RecyclerView rvTools, @NonNull Group startRecordingGroup,
      @NonNull WaveformSeekBarComplaint tempVisualizer, @NonNull View toolsBar,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalTime, @NonNull RecorderVisualizer visualizer,
      @NonNull Group visualizerGrp) {
    this.rootView = rootView;
    this.audioRecordingGroup = audioRecordingGroup;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.constrainGraph = constrainGraph;
    this.constraintGesture = constraintGesture;
    this.constraintRecording = constraintRecording;
    this.etIssueDesc1 = etIssueDesc1;
    this.flowContent = flowContent;
    this.gestureOptionGroup = gestureOptionGroup;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.icMic = icMic;
    this.icStick = icStick;
    this.ivAudioAction = ivAudioAction;
    this.ivAudioPauseResume = ivAudioPauseResume;
    this.ivAudioStop = ivAudioStop;
    this.ivDelete = ivDelete;
    this.ivDeletePlaying = ivDeletePlaying;
    this.ivLock = ivLock;
    this.layoutIssueDesc1 = layoutIssueDesc1;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.playerConstrain = playerConstrain;
    this.playerGrp = playerGrp;
    this.playerLineView = playerLineView;
    this.playerVisualizer = playerVisualizer;
    this.rvTools = rvTools;
    this.startRecordingGroup = startRecordingGroup;
    this.tempVisualizer = tempVisualizer;
    this.toolsBar = toolsBar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.visualizer = visualizer;
    this.visualizerGrp = visualizerGrp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent, so the root gets no LayoutParams from a container; whoever
   * adds it later supplies them.
   */
  @NonNull
  public static FiComplaintDescriptionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FiComplaintDescriptionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the inflater build LayoutParams from parent, but leaves
    // attaching to the next step, so root stays the layout's own root rather than parent and can
    // be passed to bind.
    View root = inflater.inflate(R.layout.fi_complaint_description_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if any required id is absent; because addView ran first, an
    // attached root remains in parent when that happens.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree and reports only the first missing id in field order:
   * with btnSubmit and tvName both absent, id still holds R.id.btnSubmit when control breaks out,
   * so the message names btnSubmit.
   */
  @NonNull
  public static FiComplaintDescriptionVoiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A labeled block, not a loop: break missingId jumps past the closing brace to the error path,
    // while the normal path leaves through the return inside, so the throw after the block is
    // reached only on a miss. The label and the later String share a name but live in separate
    // namespaces.
    missingId: {
      id = R.id.audioRecordingGroup;
      // findChildViewById infers the view type from the assignment, so a view present under this
      // id but of another class throws ClassCastException here instead of taking the missing-id
      // path.
      Group audioRecordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordingGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constrainGraph;
      ConstraintLayout constrainGraph = ViewBindings.findChildViewById(rootView, id);
      if (constrainGraph == null) {
        break missingId;
      }

      id = R.id.constraintGesture;
      ConstraintLayout constraintGesture = ViewBindings.findChildViewById(rootView, id);
      if (constraintGesture == null) {
        break missingId;
      }

      id = R.id.constraintRecording;
      ConstraintLayout constraintRecording = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecording == null) {
        break missingId;
      }

      id = R.id.etIssueDesc1;
      TextInputEditText etIssueDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (etIssueDesc1 == null) {
        break missingId;
      }

      id = R.id.flowContent;
      ConstraintLayout flowContent = ViewBindings.findChildViewById(rootView, id);
      if (flowContent == null) {
        break missingId;
      }

      id = R.id.gestureOptionGroup;
      Group gestureOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (gestureOptionGroup == null) {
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

      id = R.id.icMic;
      AppCompatImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icStick;
      AppCompatImageView icStick = ViewBindings.findChildViewById(rootView, id);
      if (icStick == null) {
        break missingId;
      }

      id = R.id.ivAudioAction;
      AppCompatImageView ivAudioAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAction == null) {
        break missingId;
      }

      id = R.id.ivAudioPauseResume;
      AppCompatImageView ivAudioPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPauseResume == null) {
        break missingId;
      }

      id = R.id.ivAudioStop;
      AppCompatImageView ivAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStop == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDeletePlaying;
      AppCompatImageView ivDeletePlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePlaying == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layoutIssueDesc1;
      TextInputLayout layoutIssueDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueDesc1 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.playerConstrain;
      ConstraintLayout playerConstrain = ViewBindings.findChildViewById(rootView, id);
      if (playerConstrain == null) {
        break missingId;
      }

      id = R.id.playerGrp;
      Group playerGrp = ViewBindings.findChildViewById(rootView, id);
      if (playerGrp == null) {
        break missingId;
      }

      id = R.id.player_line_view;
      View playerLineView = ViewBindings.findChildViewById(rootView, id);
      if (playerLineView == null) {
        break missingId;
      }

      id = R.id.playerVisualizer;
      WaveformSeekBarComplaint playerVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (playerVisualizer == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.startRecordingGroup;
      Group startRecordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (startRecordingGroup == null) {
        break missingId;
      }

      id = R.id.tempVisualizer;
      WaveformSeekBarComplaint tempVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (tempVisualizer == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      View toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.visualizer;
      RecorderVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      id = R.id.visualizerGrp;
      Group visualizerGrp = ViewBindings.findChildViewById(rootView, id);
      if (visualizerGrp == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the cast throws ClassCastException if the root
      // of the tree is not a ConstraintLayout, a case the id checks do not catch.
      return new FiComplaintDescriptionVoiceBinding((ConstraintLayout) rootView,
          audioRecordingGroup, btnBack, btnSubmit, constrainGraph, constraintGesture,
          constraintRecording, etIssueDesc1, flowContent, gestureOptionGroup, glEnd, glStart, icMic,
          icStick, ivAudioAction, ivAudioPauseResume, ivAudioStop, ivDelete, ivDeletePlaying,
          ivLock, layoutIssueDesc1, lineView1, lineView2, playerConstrain, playerGrp,
          playerLineView, playerVisualizer, rvTools, startRecordingGroup, tempVisualizer, toolsBar,
          tvName, tvTime, tvTitle, tvTotalTime, visualizer, visualizerGrp);
    }
    // getResourceName yields package:type/entry, e.g. "com.elnorel.complaint:id/btnBack", so
    // the message names the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries only the first absent id; any further missing views surface one at a time,
    // each after the previous one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
