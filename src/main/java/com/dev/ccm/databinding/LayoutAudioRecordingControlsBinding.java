/*
 * Binds the layout_audio_recording_controls layout: it finds two required image views by id and
 * exposes the root both through getRoot and as recordingControlPanel. The inflate overloads create
 * and optionally attach the view tree, then call bind. bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

public final class LayoutAudioRecordingControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAudioPauseResume;

  @NonNull
  public final AppCompatImageView ivAudioStop;

  /**
   * The same instance as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout recordingControlPanel;

  private LayoutAudioRecordingControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAudioPauseResume, @NonNull AppCompatImageView ivAudioStop,
      @NonNull ConstraintLayout recordingControlPanel) {
    this.rootView = rootView;
    this.ivAudioPauseResume = ivAudioPauseResume;
    this.ivAudioStop = ivAudioStop;
    this.recordingControlPanel = recordingControlPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioRecordingControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioRecordingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Adding the view is a separate step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_recording_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioRecordingControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Cast only after both lookups succeed. A root of another type then throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout recordingControlPanel = (ConstraintLayout) rootView;

      return new LayoutAudioRecordingControlsBinding((ConstraintLayout) rootView,
          ivAudioPauseResume, ivAudioStop, recordingControlPanel);
    }
    // Example: with ivAudioPauseResume present and ivAudioStop missing, id holds R.id.ivAudioStop
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
