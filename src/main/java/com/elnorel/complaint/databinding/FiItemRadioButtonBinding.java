/*
 * Binds the fi_item_radio_button layout, a ConstraintLayout root holding a RadioButton and a
 * TextView, to typed fields. inflate creates the view tree and defers to bind, which checks both
 * children in a fixed order. bind returns a binding only when every child is present and otherwise
 * throws naming the first missing ID.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textRadioButton;

  private FiItemRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView textRadioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textRadioButton = textRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater so parent supplies only layout params; when
    // the flag is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fi_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiItemRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // radio_button is looked up before text_radio_button, so if both are missing the error names
    // radio_button.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text_radio_button;
      TextView textRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (textRadioButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must itself be a
      // ConstraintLayout.
      return new FiItemRadioButtonBinding((ConstraintLayout) rootView, radioButton,
          textRadioButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
