/*
 * Binds the guest sign-in form: a ScrollView root whose descendants include a ConstraintLayout
 * under the id root, name and email text fields with their input layouts, title and description
 * labels, back and sign-in buttons, and two guidelines. inflate inflates the layout and defers to
 * bind. bind resolves all eleven children by id in a fixed order and builds the holder only when
 * every lookup succeeds. Otherwise the first missing id is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnorel.complaint.R;

public final class FiFragmentGuestSignInComplaintBinding implements ViewBinding {
  /**
   * The scrolling container returned by getRoot; it is a different view from the root field below.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Unlike rootView, this is a ConstraintLayout found by id beneath the ScrollView, so it must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout tvlEmail;

  @NonNull
  public final TextInputLayout tvlName;

  private FiFragmentGuestSignInComplaintBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnSignIn,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ConstraintLayout root,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextInputLayout tvlEmail,
      @NonNull TextInputLayout tvlName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etName = etName;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvlEmail = tvlEmail;
    this.tvlName = tvlName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentGuestSignInComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentGuestSignInComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; the root is attached through addView below on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fi_fragment_guest_sign_in_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentGuestSignInComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The email and name fields are checked separately from tvlEmail and tvlName, which are
      // looked up last. A layout with the fields but without either input layout still fails bind.
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      // Here root is a real lookup, not the bound view itself, because the outer view is a
      // ScrollView. A miss breaks out with id equal to R.id.root, like any other child.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvlEmail;
      TextInputLayout tvlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvlEmail == null) {
        break missingId;
      }

      id = R.id.tvlName;
      TextInputLayout tvlName = ViewBindings.findChildViewById(rootView, id);
      if (tvlName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other type raises
      // ClassCastException here.
      return new FiFragmentGuestSignInComplaintBinding((ScrollView) rootView, btnBack, btnSignIn,
          etEmail, etName, glEnd, glStart, root, tvDesc, tvTitle, tvlEmail, tvlName);
    }
    // Example: with every view present except tvlName, ten lookups succeed, id ends at
    // R.id.tvlName, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
