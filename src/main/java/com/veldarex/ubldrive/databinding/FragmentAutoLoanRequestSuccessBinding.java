/*
 * Gives typed access to the views of the fragment_auto_loan_request_success layout, whose root is
 * a ConstraintLayout. The fields cover text and image views, two CardView20r cards, a
 * MaterialButton, a ScrollView, a nested ConstraintLayout and a nested binding for the continue
 * component. Both inflate methods end in bind. bind checks eighteen ids in a fixed order, wraps
 * the component_continue subtree with ComponentContinueButtonBinding.bind, and throws
 * NullPointerException naming the first absent id. Only a fully resolved tree reaches the private
 * constructor, so every field is non-null.
 */
package com.veldarex.ubldrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.ubldrive.R;

public final class FragmentAutoLoanRequestSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final CardView20r cardBottom;

  @NonNull
  public final TextView cnic;

  /**
   * Holds the binding produced for the component_continue subtree, not the view found under that
   * id.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgCnic;

  @NonNull
  public final ImageView imgPassport;

  @NonNull
  public final ImageView imgProof;

  @NonNull
  public final TextView lblSr;

  @NonNull
  public final TextView passport;

  @NonNull
  public final TextView proof;

  @NonNull
  public final ConstraintLayout reviewCard;

  @NonNull
  public final TextView srNumber;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has verified every argument before calling
   * it.
   */
  private FragmentAutoLoanRequestSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bank, @NonNull CardView20r card, @NonNull CardView20r cardBottom,
      @NonNull TextView cnic, @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull MaterialButton copy, @NonNull TextView heading, @NonNull ImageView imgBank,
      @NonNull ImageView imgCnic, @NonNull ImageView imgPassport, @NonNull ImageView imgProof,
      @NonNull TextView lblSr, @NonNull TextView passport, @NonNull TextView proof,
      @NonNull ConstraintLayout reviewCard, @NonNull TextView srNumber, @NonNull ScrollView svTop,
      @NonNull View view) {
    this.rootView = rootView;
    this.bank = bank;
    this.card = card;
    this.cardBottom = cardBottom;
    this.cnic = cnic;
    this.componentContinue = componentContinue;
    this.copy = copy;
    this.heading = heading;
    this.imgBank = imgBank;
    this.imgCnic = imgCnic;
    this.imgPassport = imgPassport;
    this.imgProof = imgProof;
    this.lblSr = lblSr;
    this.passport = passport;
    this.proof = proof;
    this.reviewCard = reviewCard;
    this.srNumber = srNumber;
    this.svTop = svTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLoanRequestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's XML layout parameters have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoanRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView do the attaching. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_auto_loan_request_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run if requested, so a bind failure here leaves the root attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLoanRequestSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order sets which id is reported when several are missing. For example, lacking
      // both copy and svTop reports copy.
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.card;
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView20r cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cnic;
      TextView cnic = ViewBindings.findChildViewById(rootView, id);
      if (cnic == null) {
        break missingId;
      }

      id = R.id.component_continue;
      // Kept as a plain View because it is used only as the input to the nested bind.
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // Runs before copy and the later ids are checked, so any exception from
      // ComponentContinueButtonBinding.bind surfaces ahead of those missing-view errors.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.img_bank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.img_cnic;
      ImageView imgCnic = ViewBindings.findChildViewById(rootView, id);
      if (imgCnic == null) {
        break missingId;
      }

      id = R.id.img_passport;
      ImageView imgPassport = ViewBindings.findChildViewById(rootView, id);
      if (imgPassport == null) {
        break missingId;
      }

      id = R.id.img_proof;
      ImageView imgProof = ViewBindings.findChildViewById(rootView, id);
      if (imgProof == null) {
        break missingId;
      }

      id = R.id.lbl_sr;
      TextView lblSr = ViewBindings.findChildViewById(rootView, id);
      if (lblSr == null) {
        break missingId;
      }

      id = R.id.passport;
      TextView passport = ViewBindings.findChildViewById(rootView, id);
      if (passport == null) {
        break missingId;
      }

      id = R.id.proof;
      TextView proof = ViewBindings.findChildViewById(rootView, id);
      if (proof == null) {
        break missingId;
      }

      id = R.id.reviewCard;
      // The declared type makes this lookup expect a ConstraintLayout. A view with this id of
      // another type throws ClassCastException instead of returning null.
      ConstraintLayout reviewCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewCard == null) {
        break missingId;
      }

      id = R.id.sr_number;
      TextView srNumber = ViewBindings.findChildViewById(rootView, id);
      if (srNumber == null) {
        break missingId;
      }

      id = R.id.svTop;
      ScrollView svTop = ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups and the nested bind succeed. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAutoLoanRequestSuccessBinding((ConstraintLayout) rootView, bank, card,
          cardBottom, cnic, binding_componentContinue, copy, heading, imgBank, imgCnic, imgPassport,
          imgProof, lblSr, passport, proof, reviewCard, srNumber, svTop, view);
    }
    // Converts the id left at the break into its resource name for the message. For example, a
    // layout lacking img_proof ends here with id equal to R.id.img_proof.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
