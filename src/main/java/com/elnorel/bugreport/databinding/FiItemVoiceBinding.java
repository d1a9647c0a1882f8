/*
 * Gives typed access to the voice list item, a ConstraintLayout root with one name text. The
 * inflate overloads inflate fi_item_voice and pass the root to bind. bind finds tvName by ID, then
 * either returns the binding or throws, naming the missing ID.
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

public final class FiItemVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private FiItemVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and false stops the inflater from attaching, so root
    // stays the voice item. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root of fi_item_voice to be a ConstraintLayout; any other root fails
      // with ClassCastException.
      return new FiItemVoiceBinding((ConstraintLayout) rootView, tvName);
    }
    // getResourceName gives the package-qualified form, so the message ends in
    // com.elnorel.bugreport:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
