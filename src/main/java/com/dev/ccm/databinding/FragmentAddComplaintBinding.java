/*
 * Gives typed access to the views of the fragment_add_complaint layout: account and issue-title
 * inputs with their wrapping layouts, back and next buttons, guidelines, and an included blur
 * component. inflate builds the view tree and passes the root to bind. bind resolves each child in
 * a fixed order and either returns a fully populated binding or throws, naming the first absent
 * id. The included blur layout is bound through its own binding class, so blurComponent is a
 * nested binding rather than a plain view. All fields are final and set once in the private
 * constructor.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; the included layout's inner views are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final BlurComponentLayoutBinding blurComponent;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etIssueTitle;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final TextInputLayout layoutIssueTitle;

  /**
   * Same object as rootView: bind casts the root itself into this field, so it is exposed both
   * here and through getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView tvPoweredBy;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentAddComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurComponentLayoutBinding blurComponent, @NonNull AppCompatImageButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText etAccount,
      @NonNull TextInputEditText etIssueTitle, @NonNull ConstraintLayout formContainer,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextInputLayout layoutAccount,
      @NonNull TextInputLayout layoutIssueTitle, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView tvPoweredBy, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blurComponent = blurComponent;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etIssueTitle = etIssueTitle;
    this.formContainer = formContainer;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.layoutAccount = layoutAccount;
    this.layoutIssueTitle = layoutIssueTitle;
    this.main = main;
    this.tvPoweredBy = tvPoweredBy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent; the caller must put getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout params while this method keeps
    // control of attaching. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_add_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddComplaintBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.blurComponent;
      // Only the included root view is checked here; its inner views are resolved by the nested
      // bind on the following line. If the included root is absent, no later lookup runs.
      View blurComponent = ViewBindings.findChildViewById(rootView, id);
      if (blurComponent == null) {
        break missingId;
      }
      BlurComponentLayoutBinding binding_blurComponent = BlurComponentLayoutBinding.bind(blurComponent);

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etIssueTitle;
      TextInputEditText etIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTitle == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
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

      id = R.id.layoutAccount;
      TextInputLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutIssueTitle;
      TextInputLayout layoutIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueTitle == null) {
        break missingId;
      }

      // main needs no lookup because it is the root view itself, so it cannot be missing. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvPoweredBy;
      AppCompatImageView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddComplaintBinding((ConstraintLayout) rootView, binding_blurComponent,
          btnBack, btnNext, etAccount, etIssueTitle, formContainer, glEnd, glStart, layoutAccount,
          layoutIssueTitle, main, tvPoweredBy, tvTitle);
    }
    // Reached only through a break, so id is the first id whose lookup returned null. For example,
    // a layout lacking only tvTitle passes every earlier check and ends here with the resource
    // name of R.id.tvTitle in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
