/*
 * Gives typed access to the single delete button of the fi_layout_delete_comment layout. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and pass the
 * root to bind. bind looks up the button by ID and throws NullPointerException naming the ID when
 * it is absent.
 */
package com.elnorel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.shared.R;

public final class FiLayoutDeleteCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  private FiLayoutDeleteCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, so the view that bind receives is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fi_layout_delete_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutDeleteCommentBinding bind(@NonNull View rootView) {
    // The lookup keeps its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      // On failure id still holds the button's ID, which the code after the block uses for the
      // message.
      if (btnDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FiLayoutDeleteCommentBinding((ConstraintLayout) rootView, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
