/*
 * Binds the layout_audio_gesture_controls layout: it finds eight required child views by id, and
 * the root itself is exposed as micGestureControls. The inflate overloads create and optionally
 * attach the tree, and both finish in bind. bind checks ids in declaration order and throws a
 * NullPointerException for the first absent one. The root cast falls partway through the checks,
 * so which error a broken layout produces depends on where the problem lies.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

public final class LayoutAudioGestureControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two ConstraintLayout Groups here. Setting a Group's visibility applies it to all of the
   * group's referenced views.
   */
  @NonNull
  public final Group gestureOptionGroup;

  @NonNull
  public final AppCompatImageView icMic;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * Found under the id line_view1. The field is only a plain View, so callers get no subtype
   * methods without casting.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  /**
   * The same object as rootView, reached through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout micGestureControls;

  @NonNull
  public final Group startRecordingGroup;

  @NonNull
  public final TextView tvName;

  private LayoutAudioGestureControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gestureOptionGroup, @NonNull AppCompatImageView icMic,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivLock,
      @NonNull View lineView1, @NonNull View lineView2, @NonNull ConstraintLayout micGestureControls,
      @NonNull Group startRecordingGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gestureOptionGroup = gestureOptionGroup;
    this.icMic = icMic;
    this.ivDelete = ivDelete;
    this.ivLock = ivLock;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.micGestureControls = micGestureControls;
    this.startRecordingGroup = startRecordingGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioGestureControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioGestureControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached by the inflater. With
    // attachToParent true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.layout_audio_gesture_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioGestureControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gestureOptionGroup;
      Group gestureOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (gestureOptionGroup == null) {
        break missingId;
      }

      id = R.id.icMic;
      AppCompatImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Snake-case ids line_view1 and line_view2 map to the camel-case fields lineView1 and
      // lineView2.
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

      // The cast comes after six lookups. A root of the wrong type with an earlier view missing
      // reports the missing id, and otherwise it throws ClassCastException here.
      ConstraintLayout micGestureControls = (ConstraintLayout) rootView;

      id = R.id.startRecordingGroup;
      Group startRecordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (startRecordingGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed and the root cast has passed.
      return new LayoutAudioGestureControlsBinding((ConstraintLayout) rootView, gestureOptionGroup,
          icMic, ivDelete, ivLock, lineView1, lineView2, micGestureControls, startRecordingGroup,
          tvName);
    }
    // Example: if ivLock is absent, id holds R.id.ivLock, so line_view1, line_view2,
    // startRecordingGroup and tvName are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
