/*
 * Binds the fi_fragment_guest_sign_in layout, whose top view is a ScrollView, to typed fields for
 * its buttons, text inputs, text views and guidelines. inflate creates the tree and passes it to
 * bind. bind looks up each required child by id in a fixed order and throws on the first missing
 * one; only when all are found does the private constructor build the holder. The ScrollView is
 * kept privately as rootView, while a separate descendant ConstraintLayout with id root is exposed
 * as root.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;

public final class FiFragmentGuestSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is a different view from the public root field.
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
   * Looked up by R.id.root among the descendants, so it is a child of the ScrollView, unlike the
   * root field of the filter-selection binding, which is the top view itself.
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

  private FiFragmentGuestSignInBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnSignIn,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ConstraintLayout root, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextInputLayout tvlEmail, @NonNull TextInputLayout tvlName) {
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
  public static FiFragmentGuestSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentGuestSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the ScrollView root that bind
    // casts; any attaching is done by hand just after.
    View root = inflater.inflate(R.layout.fi_fragment_guest_sign_in, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentGuestSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first view found missing; if
    // tvDesc and tvlName are both absent, the message names tvDesc because it is checked earlier.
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

      id = R.id.root;
      // findChildViewById returns the found view typed for this assignment; if the view carrying
      // this id is not a ConstraintLayout, the assignment throws ClassCastException.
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

      // The ScrollView cast happens only after every lookup succeeds, so a wrong top-view type
      // surfaces as ClassCastException only when all children are present.
      return new FiFragmentGuestSignInBinding((ScrollView) rootView, btnBack, btnSignIn, etEmail,
          etName, glEnd, glStart, root, tvDesc, tvTitle, tvlEmail, tvlName);
    }
    // Converts the failing numeric id into its package:id/entry resource name, so the message
    // identifies the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
