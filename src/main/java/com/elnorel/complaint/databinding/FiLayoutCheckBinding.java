/*
 * Wraps the fi_layout_check layout, whose root is a ConstraintLayout, and exposes its three text
 * views h1, h2 and h3 as fields. Both inflate overloads end in bind. bind looks up each required
 * child by id and either builds the holder or throws, naming the first id it could not find, so
 * every instance holds non-null views.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiLayoutCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h3;

  private FiLayoutCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView h1,
      @NonNull TextView h2, @NonNull TextView h3) {
    this.rootView = rootView;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent still supplies layout params, and the view is attached by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fi_layout_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so rootView must be a ConstraintLayout or this
      // throws ClassCastException.
      return new FiLayoutCheckBinding((ConstraintLayout) rootView, h1, h2, h3);
    }
    // Turns the numeric id into its resource name for the message. For example, if h1 is found but
    // h2 is not, the break leaves id at h2, and h3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
