/*
 * Wraps the fi_item_tag_suggestion layout, exposing a name text plus background and dot views
 * under a ConstraintLayout root. The inflate overloads create the view tree and call bind. bind
 * resolves the three children in order and builds the binding only if all are present; otherwise
 * it throws with the first missing resource name.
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

public final class FiItemTagSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * viewBg and viewDot are plain Views, so any widget with these IDs is accepted.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDot;

  private FiItemTagSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull View viewBg, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemTagSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemTagSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fi_item_tag_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemTagSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvName, viewBg, viewDot; e.g. with viewBg and viewDot both absent, the message
    // names viewBg.
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a ConstraintLayout.
      return new FiItemTagSuggestionBinding((ConstraintLayout) rootView, tvName, viewBg, viewDot);
    }
    // Reached only by a break, with id still set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
