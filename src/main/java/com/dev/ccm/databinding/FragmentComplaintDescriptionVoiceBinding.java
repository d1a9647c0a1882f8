/*
 * Binds the fragment_complaint_description_voice layout: a description text field, back and submit
 * buttons, a waveform player area with a total-time label, and audio recording controls. inflate
 * produces the view tree and passes its root to bind. bind looks up every child in a fixed order,
 * stops at the first one missing and throws with that id's resource name. Otherwise it hands all
 * references to the private constructor. Three children are included layouts wrapped in their own
 * binding classes, so the audio controller, mic gesture controls and recording panel are reached
 * as nested bindings.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;
import com.dev.ccm.presentation.ui.voice.customviews.wave.WaveformSeekBarComplaint;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentComplaintDescriptionVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included audio controller layout, built by passing the found view to
   * LayoutAudioControllerBinding.bind.
   */
  @NonNull
  public final LayoutAudioControllerBinding audioController;

  /**
   * ConstraintLayout helpers such as Group and Guideline are looked up like any other view. A
   * layout that drops one of them therefore also makes bind throw.
   */
  @NonNull
  public final Group audioRecordingGroup;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etIssueDesc1;

  @NonNull
  public final ConstraintLayout flowContent;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivAudioAction;

  @NonNull
  public final AppCompatImageView ivDeletePlaying;

  @NonNull
  public final TextInputLayout layoutIssueDesc1;

  @NonNull
  public final LayoutAudioGestureControlsBinding micGestureControls;

  @NonNull
  public final ConstraintLayout playerConstrain;

  @NonNull
  public final Group playerGrp;

  /**
   * Resolved from the snake_case id player_line_view. This field is the one reference whose name
   * differs from its id, so renaming the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final View playerLineView;

  /**
   * Custom waveform view; bind only checks that it exists and casts it, and does no setup on it.
   */
  @NonNull
  public final WaveformSeekBarComplaint playerVisualizer;

  @NonNull
  public final LayoutAudioRecordingControlsBinding recordingControlPanel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  /**
   * Private; bind is the only caller and passes each reference only after its null check has
   * passed.
   */
  private FragmentComplaintDescriptionVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAudioControllerBinding audioController,
      @NonNull Group audioRecordingGroup, @NonNull AppCompatImageButton btnBack,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etIssueDesc1,
      @NonNull ConstraintLayout flowContent, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull AppCompatImageView ivAudioAction, @NonNull AppCompatImageView ivDeletePlaying,
      @NonNull TextInputLayout layoutIssueDesc1,
      @NonNull LayoutAudioGestureControlsBinding micGestureControls,
      @NonNull ConstraintLayout playerConstrain, @NonNull Group playerGrp,
      @NonNull View playerLineView, @NonNull WaveformSeekBarComplaint playerVisualizer,
      @NonNull LayoutAudioRecordingControlsBinding recordingControlPanel,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.audioController = audioController;
    this.audioRecordingGroup = audioRecordingGroup;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etIssueDesc1 = etIssueDesc1;
    this.flowContent = flowContent;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivAudioAction = ivAudioAction;
    this.ivDeletePlaying = ivDeletePlaying;
    this.layoutIssueDesc1 = layoutIssueDesc1;
    this.micGestureControls = micGestureControls;
    this.playerConstrain = playerConstrain;
    this.playerGrp = playerGrp;
    this.playerLineView = playerLineView;
    this.playerVisualizer = playerVisualizer;
    this.recordingControlPanel = recordingControlPanel;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintDescriptionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintDescriptionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the conditional addView does the attaching, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_complaint_description_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintDescriptionVoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.audioController;
      // Each included layout is first found as a plain View and then handed to its own bind. A
      // missing include is reported by this class's message, while the include's inner views are
      // resolved by the nested binding class.
      View audioController = ViewBindings.findChildViewById(rootView, id);
      if (audioController == null) {
        break missingId;
      }
      LayoutAudioControllerBinding binding_audioController = LayoutAudioControllerBinding.bind(audioController);

      id = R.id.audioRecordingGroup;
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

      id = R.id.ivAudioAction;
      AppCompatImageView ivAudioAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAction == null) {
        break missingId;
      }

      id = R.id.ivDeletePlaying;
      AppCompatImageView ivDeletePlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePlaying == null) {
        break missingId;
      }

      id = R.id.layoutIssueDesc1;
      TextInputLayout layoutIssueDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueDesc1 == null) {
        break missingId;
      }

      // Second include, found and wrapped the same way as audioController. Its check falls between
      // plain view lookups, because the order of checks follows the order of the fields.
      id = R.id.micGestureControls;
      View micGestureControls = ViewBindings.findChildViewById(rootView, id);
      if (micGestureControls == null) {
        break missingId;
      }
      LayoutAudioGestureControlsBinding binding_micGestureControls = LayoutAudioGestureControlsBinding.bind(micGestureControls);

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

      // Third include; if it is missing, tvTitle and tvTotalTime are never looked up.
      id = R.id.recordingControlPanel;
      View recordingControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordingControlPanel == null) {
        break missingId;
      }
      LayoutAudioRecordingControlsBinding binding_recordingControlPanel = LayoutAudioRecordingControlsBinding.bind(recordingControlPanel);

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

      // The root is cast rather than looked up. If it is not a ConstraintLayout,
      // ClassCastException is thrown here, after every child lookup has already succeeded.
      return new FragmentComplaintDescriptionVoiceBinding((ConstraintLayout) rootView,
          binding_audioController, audioRecordingGroup, btnBack, btnSubmit, etIssueDesc1, flowContent,
          glEnd, glStart, ivAudioAction, ivDeletePlaying, layoutIssueDesc1, binding_micGestureControls,
          playerConstrain, playerGrp, playerLineView, playerVisualizer, binding_recordingControlPanel,
          tvTitle, tvTotalTime);
    }
    // Example: if audioController and audioRecordingGroup are present but btnBack is missing, id
    // is R.id.btnBack at the break and the message names btnBack. Nothing after it is checked or
    // bound, including the two later includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
