/*
 * Gives typed access to the single text view in the fi_item_recording layout under its
 * ConstraintLayout root. The inflate overloads build the view tree and hand the root to bind. bind
 * either finds tvRecording and returns the binding or throws with the missing resource name.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRecording;

  private FiItemRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRecording) {
    this.rootView = rootView;
    this.tvRecording = tvRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, even when a parent is given, so that attaching
    // stays under the explicit flag below.
    View root = inflater.inflate(R.layout.fi_item_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRecordingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path after the block can report which view was
    // absent.
    missingId: {
      id = R.id.tvRecording;
      AppCompatTextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and fails with ClassCastException otherwise.
      return new FiItemRecordingBinding((ConstraintLayout) rootView, tvRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
