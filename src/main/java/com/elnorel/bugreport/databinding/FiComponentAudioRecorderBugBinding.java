/*
 * Holds all the views of the audio recorder layout in one immutable object. The inflate methods
 * build the tree and pass its root to bind, which looks up each view in a fixed order and stops at
 * the first one it cannot find. One entry is an included sub-layout: it is found as a plain View
 * and passed to FiComponentToolItemCountBinding.bind, and that call's result is stored in place of
 * the raw view. Callers reach every part through the public final fields, and getRoot returns the
 * top view.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.imageeditor.customviews.recorder.RecorderVisualizer;
import com.elnorel.v2.presentation.imageeditor.customviews.wave.WaveformSeekBar;

/**
 * ViewBinding class for the fi_component_audio_recorder_bug.xml layout
 */
public final class FiComponentAudioRecorderBugBinding implements ViewBinding {
  /**
   * Only the top view stays private; it is handed out through getRoot, typed as the
   * LinearLayoutCompat that bind casts the root to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout flowContent;

  @NonNull
  public final AppCompatImageView ivAddMore;

  @NonNull
  public final AppCompatImageView ivAudioAction;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Holds the result of FiComponentToolItemCountBinding.bind for the included view, not the view
   * itself.
   */
  @NonNull
  public final FiComponentToolItemCountBinding recordingCount;

  @NonNull
  public final WaveformSeekBar recordingVisualizer;

  @NonNull
  public final RecyclerView rvRecordings;

  @NonNull
  public final AppCompatTextView tvBeginAudioRecording;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvDoneTop;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final FrameLayout viewBeginAudioRecording;

  @NonNull
  public final ConstraintLayout viewRecording;

  @NonNull
  public final ConstraintLayout viewRecordingCount;

  @NonNull
  public final ConstraintLayout viewRecordings;

  @NonNull
  public final RecorderVisualizer visualizer;

  @NonNull
  public final WaveformSeekBar wave;

  /**
   * Private, so bind, after checking that each view is non-null, is the only way to build a
   * holder.
   */
  private FiComponentAudioRecorderBugBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout flowContent, @NonNull AppCompatImageView ivAddMore,
      @NonNull AppCompatImageView ivAudioAction, @NonNull AppCompatImageView ivDelete,
      @NonNull FiComponentToolItemCountBinding recordingCount,
      @NonNull WaveformSeekBar recordingVisualizer, @NonNull RecyclerView rvRecordings,
      @NonNull AppCompatTextView tvBeginAudioRecording, @NonNull TextView tvDone,
      @NonNull TextView tvDoneTop, @NonNull AppCompatTextView tvTime,
      @NonNull FrameLayout viewBeginAudioRecording, @NonNull ConstraintLayout viewRecording,
      @NonNull ConstraintLayout viewRecordingCount, @NonNull ConstraintLayout viewRecordings,
      @NonNull RecorderVisualizer visualizer, @NonNull WaveformSeekBar wave) {
    this.rootView = rootView;
    this.flowContent = flowContent;
    this.ivAddMore = ivAddMore;
    this.ivAudioAction = ivAudioAction;
    this.ivDelete = ivDelete;
    this.recordingCount = recordingCount;
    this.recordingVisualizer = recordingVisualizer;
    this.rvRecordings = rvRecordings;
    this.tvBeginAudioRecording = tvBeginAudioRecording;
    this.tvDone = tvDone;
    this.tvDoneTop = tvDoneTop;
    this.tvTime = tvTime;
    this.viewBeginAudioRecording = viewBeginAudioRecording;
    this.viewRecording = viewRecording;
    this.viewRecordingCount = viewRecordingCount;
    this.viewRecordings = viewRecordings;
    this.visualizer = visualizer;
    this.wave = wave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentAudioRecorderBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentAudioRecorderBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView only when attachToParent is true
    // means the root is added to parent at most once.
    View root = inflater.inflate(R.layout.fi_component_audio_recorder_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentAudioRecorderBugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id first, then looks up the view and breaks out if it is null. The break
    // leaves the id of the first missing view in id. For example, if both ivAddMore and tvTime
    // were absent, the break at ivAddMore happens first, so the error names ivAddMore. A complete
    // pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.flowContent;
      ConstraintLayout flowContent = ViewBindings.findChildViewById(rootView, id);
      if (flowContent == null) {
        break missingId;
      }

      id = R.id.ivAddMore;
      AppCompatImageView ivAddMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      id = R.id.ivAudioAction;
      AppCompatImageView ivAudioAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAction == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recordingCount;
      // The lookup result is kept as a plain View because it is not stored directly; the next step
      // binds it as a sub-layout.
      View recordingCount = ViewBindings.findChildViewById(rootView, id);
      if (recordingCount == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this included view, and any exception it
      // throws passes up through this method unchanged, before any of the later views are checked.
      FiComponentToolItemCountBinding binding_recordingCount = FiComponentToolItemCountBinding.bind(recordingCount);

      id = R.id.recordingVisualizer;
      WaveformSeekBar recordingVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (recordingVisualizer == null) {
        break missingId;
      }

      id = R.id.rvRecordings;
      RecyclerView rvRecordings = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordings == null) {
        break missingId;
      }

      id = R.id.tvBeginAudioRecording;
      AppCompatTextView tvBeginAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginAudioRecording == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvDoneTop;
      TextView tvDoneTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTop == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewBeginAudioRecording;
      FrameLayout viewBeginAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (viewBeginAudioRecording == null) {
        break missingId;
      }

      id = R.id.viewRecording;
      ConstraintLayout viewRecording = ViewBindings.findChildViewById(rootView, id);
      if (viewRecording == null) {
        break missingId;
      }

      id = R.id.viewRecordingCount;
      ConstraintLayout viewRecordingCount = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordingCount == null) {
        break missingId;
      }

      id = R.id.viewRecordings;
      ConstraintLayout viewRecordings = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordings == null) {
        break missingId;
      }

      id = R.id.visualizer;
      RecorderVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      id = R.id.wave;
      WaveformSeekBar wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // A holder is built only after all seventeen lookups succeed. The cast needs a
      // LinearLayoutCompat at the layout's root, or it throws ClassCastException.
      return new FiComponentAudioRecorderBugBinding((LinearLayoutCompat) rootView, flowContent,
          ivAddMore, ivAudioAction, ivDelete, binding_recordingCount, recordingVisualizer,
          rvRecordings, tvBeginAudioRecording, tvDone, tvDoneTop, tvTime, viewBeginAudioRecording,
          viewRecording, viewRecordingCount, viewRecordings, visualizer, wave);
    }
    // getResourceName turns the int id into a readable resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
