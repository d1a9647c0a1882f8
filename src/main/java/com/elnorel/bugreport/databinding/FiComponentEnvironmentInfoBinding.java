/*
 * Binds fi_component_environment_info, whose FrameLayout root holds a title and value text pair,
 * and exposes both as fields once bind confirms they exist.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiComponentEnvironmentInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as AppCompatTextView while tvValue is a plain TextView. Because findChildViewById's
   * generic result is cast on assignment, a view of another class at either id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FiComponentEnvironmentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentEnvironmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentEnvironmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. addView follows only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fi_component_environment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentEnvironmentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new FiComponentEnvironmentInfoBinding((FrameLayout) rootView, tvTitle, tvValue);
    }
    // Reached only after a break. id still holds the missing view's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
