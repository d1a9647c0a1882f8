/*
 * Gives typed access to the tag suggestion item: a ConstraintLayout root holding a name text and
 * two plain views, a background and a dot. Both inflate overloads inflate fi_item_tag_suggestion
 * and pass the root to bind. bind looks up the three children by ID and either returns a binding
 * with all of them or throws, naming the first one missing.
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

public final class FiItemTagSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * viewBg and viewDot are typed only as View, so only the base View API is exposed for them.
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
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemTagSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false keeps root as the item view. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_tag_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemTagSuggestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to report its ID.
    int id;
    // tvName is checked first, then viewBg, then viewDot. For example, a layout missing viewBg and
    // viewDot reports only viewBg.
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

      // The cast requires the root of fi_item_tag_suggestion to be a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new FiItemTagSuggestionBinding((ConstraintLayout) rootView, tvName, viewBg, viewDot);
    }
    // For a missing viewDot, the message ends in com.elnorel.bugreport:id/viewDot, because
    // getResourceName is package-qualified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
