/*
 * Binds the fi_layout_check layout, a ConstraintLayout root with three required text views.
 * inflate builds the tree and hands it to bind. bind looks up h1, h2 and h3 in that order and
 * either returns the binding or throws naming the first missing id.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiLayoutCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h3;

  /**
   * Private, so a binding only exists once bind has found all three views.
   */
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
    // The parent supplies LayoutParams from the XML, while attaching is left to the check below so
    // the return value is always the inflated root.
    View root = inflater.inflate(R.layout.fi_layout_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Because the ids are checked in this order, a missing h1 is reported even if h2 and h3 are
    // missing too.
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

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FiLayoutCheckBinding((ConstraintLayout) rootView, h1, h2, h3);
    }
    // id still holds the failed lookup's id when control arrives after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
