/*
 * Wraps the fi_item_status_suggestion layout, exposing a status icon, a name text and a background
 * view under a ConstraintLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the three children in a fixed order and either returns a fully populated
 * binding or throws naming the first ID it could not find.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemStatusSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as plain View, so whatever widget the layout uses for viewBg is accepted without a
   * narrower type check.
   */
  @NonNull
  public final View viewBg;

  private FiItemStatusSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemStatusSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemStatusSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes only layout params here; attaching is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_status_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemStatusSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is ivStatus, tvName, viewBg; e.g. if tvName and viewBg are both absent, the
    // message names tvName.
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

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

      // The cast assumes a ConstraintLayout root; other root types raise ClassCastException.
      return new FiItemStatusSuggestionBinding((ConstraintLayout) rootView, ivStatus, tvName,
          viewBg);
    }
    // Only reached after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
