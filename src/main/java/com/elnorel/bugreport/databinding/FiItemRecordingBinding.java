/*
 * Gives typed access to the recording list item, a ConstraintLayout root with one text view. The
 * inflate overloads inflate fi_item_recording and pass the root to bind. bind finds tvRecording by
 * ID, then either returns the binding or throws, naming the missing ID.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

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
    // Passes no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root stays the inflated item and not the parent.
    // A requested attach is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvRecording;
      AppCompatTextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      // The cast requires the root of fi_item_recording to be a ConstraintLayout; any other root
      // fails with ClassCastException.
      return new FiItemRecordingBinding((ConstraintLayout) rootView, tvRecording);
    }
    // getResourceName gives the package-qualified form, so the message ends in
    // com.elnorel.bugreport:id/tvRecording.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
