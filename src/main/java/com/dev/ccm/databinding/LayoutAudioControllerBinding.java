/*
 * Binds the layout_audio_controller layout, whose root is itself exposed as the audioController
 * field. Five child views are found by id, including two custom types from the voice UI package.
 * inflate creates the tree and optionally attaches it, then defers to bind. bind stops at the
 * first missing id and reports it in a NullPointerException.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;
import com.dev.ccm.presentation.ui.voice.customviews.recorder.RecorderVisualizer;
import com.dev.ccm.presentation.ui.voice.customviews.wave.WaveformSeekBarComplaint;

public final class LayoutAudioControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout audioController;

  @NonNull
  public final AppCompatImageView icStick;

  /**
   * findChildViewById is generic, so if the layout declares a different class under this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WaveformSeekBarComplaint tempVisualizer;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final RecorderVisualizer visualizer;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to every view the group
   * references.
   */
  @NonNull
  public final Group visualizerGrp;

  private LayoutAudioControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioController, @NonNull AppCompatImageView icStick,
      @NonNull WaveformSeekBarComplaint tempVisualizer, @NonNull AppCompatTextView tvTime,
      @NonNull RecorderVisualizer visualizer, @NonNull Group visualizerGrp) {
    this.rootView = rootView;
    this.audioController = audioController;
    this.icStick = icStick;
    this.tempVisualizer = tempVisualizer;
    this.tvTime = tvTime;
    this.visualizer = visualizer;
    this.visualizerGrp = visualizerGrp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when child views are also missing.
      ConstraintLayout audioController = (ConstraintLayout) rootView;

      id = R.id.icStick;
      AppCompatImageView icStick = ViewBindings.findChildViewById(rootView, id);
      if (icStick == null) {
        break missingId;
      }

      id = R.id.tempVisualizer;
      WaveformSeekBarComplaint tempVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (tempVisualizer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Casts the same root again, so rootView and audioController refer to one instance.
      return new LayoutAudioControllerBinding((ConstraintLayout) rootView, audioController, icStick,
          tempVisualizer, tvTime, visualizer, visualizerGrp);
    }
    // Example: with icStick and tempVisualizer present but tvTime absent, id is left at
    // R.id.tvTime. The remaining two ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
