/*
 * Binds a small title-and-value layout under a FrameLayout root. Both inflate overloads hand the
 * new view to bind, which requires the tvTitle and tvValue children and throws naming the first
 * one it cannot find.
 */
package com.elnorel.complaint.databinding;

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

import com.elnorel.complaint.R;

public final class FiComponentEnvironmentInfoComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * tvValue is a plain TextView, while tvTitle is an AppCompatTextView, so the value view may be
   * any TextView subclass in the layout.
   */
  @NonNull
  public final TextView tvValue;

  private FiComponentEnvironmentInfoComplaintBinding(@NonNull FrameLayout rootView,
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
  public static FiComponentEnvironmentInfoComplaintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentEnvironmentInfoComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added manually, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fi_component_environment_info_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentEnvironmentInfoComplaintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when tvTitle is missing the break leaves id at R.id.tvTitle
    // and tvValue is not searched.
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

      return new FiComponentEnvironmentInfoComplaintBinding((FrameLayout) rootView, tvTitle,
          tvValue);
    }
    // Converts the numeric id to its full resource name, so the message reads like "Missing
    // required view with ID: <package>:id/tvValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
