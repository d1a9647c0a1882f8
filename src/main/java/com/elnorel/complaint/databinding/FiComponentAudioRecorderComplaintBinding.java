/*
 * Binds the audio recorder layout to typed fields, so callers reach its views without repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind then finds
 * each required child by id in a fixed order and either builds the binding from all of them or
 * throws naming the first id it could not find. The recordingCount child is wrapped in its own
 * nested binding instead of being stored as a plain view. Once built, the binding only holds
 * references and has no state of its own.
 */
package com.elnorel.complaint.databinding;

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

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.RecorderVisualizer;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint;

/**
 * Every public field is final and set once by the private constructor, so the references never
 * change for the life of the binding.
 */
public final class FiComponentAudioRecorderComplaintBinding implements ViewBinding {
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
   * Holds a nested binding, not a view. The child views of the included layout are reached through
   * this object, and its root is the view found under the recordingCount id.
   */
  @NonNull
  public final FiComponentToolItemCountComplaintBinding recordingCount;

  /**
   * recordingVisualizer and wave have the same WaveformSeekBarComplaint type, while visualizer is
   * a RecorderVisualizer. Only their ids tell the first two apart, so swapping them compiles
   * without error.
   */
  @NonNull
  public final WaveformSeekBarComplaint recordingVisualizer;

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
  public final WaveformSeekBarComplaint wave;

  /**
   * Private, so bind is the only place that creates instances, and it calls this only after every
   * lookup has returned non-null.
   */
  private FiComponentAudioRecorderComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout flowContent, @NonNull AppCompatImageView ivAddMore,
      @NonNull AppCompatImageView ivAudioAction, @NonNull AppCompatImageView ivDelete,
      @NonNull FiComponentToolItemCountComplaintBinding recordingCount,
      @NonNull WaveformSeekBarComplaint recordingVisualizer, @NonNull RecyclerView rvRecordings,
      @NonNull AppCompatTextView tvBeginAudioRecording, @NonNull TextView tvDone,
      @NonNull TextView tvDoneTop, @NonNull AppCompatTextView tvTime,
      @NonNull FrameLayout viewBeginAudioRecording, @NonNull ConstraintLayout viewRecording,
      @NonNull ConstraintLayout viewRecordingCount, @NonNull ConstraintLayout viewRecordings,
      @NonNull RecorderVisualizer visualizer, @NonNull WaveformSeekBarComplaint wave) {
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

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentAudioRecorderComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentAudioRecorderComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards. Passing parent
    // still lets the inflater build matching layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fi_component_audio_recorder_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FiComponentAudioRecorderComplaintBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    // Each step stores the id before its lookup, then breaks out on null. As a result, id always
    // names the first missing view in field order. For example, if ivAddMore is absent,
    // flowContent passes, the loop breaks with id equal to R.id.ivAddMore, and the lookups after
    // it never run.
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
      // Looked up as a plain View because only the nested binding needs its type. The nested bind
      // call can throw its own missing-id exception, which names a view inside the included layout
      // rather than one here.
      View recordingCount = ViewBindings.findChildViewById(rootView, id);
      if (recordingCount == null) {
        break missingId;
      }
      FiComponentToolItemCountComplaintBinding binding_recordingCount = FiComponentToolItemCountComplaintBinding.bind(recordingCount);

      id = R.id.recordingVisualizer;
      WaveformSeekBarComplaint recordingVisualizer = ViewBindings.findChildViewById(rootView, id);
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
      WaveformSeekBarComplaint wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat without a check, so a layout whose root is another
      // type fails here with a ClassCastException instead of the missing-id message.
      return new FiComponentAudioRecorderComplaintBinding((LinearLayoutCompat) rootView,
          flowContent, ivAddMore, ivAudioAction, ivDelete, binding_recordingCount,
          recordingVisualizer, rvRecordings, tvBeginAudioRecording, tvDone, tvDoneTop, tvTime,
          viewBeginAudioRecording, viewRecording, viewRecordingCount, viewRecordings, visualizer,
          wave);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tvTime is
    // reported as something like "<package>:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
