/*
 * Gives typed access to the nineteen child views of the fragment_auto_loan_details layout plus its
 * ConstraintLayout root. The two inflate methods inflate the layout, optionally attach it to a
 * parent, and hand the root to bind. bind is the only place instances are built: it looks up every
 * id in turn, stops at the first absent one, and otherwise passes all the found views to the
 * private constructor. Every public field is final and non-null once construction succeeds, so
 * callers can use the fields directly without checks.
 */
package com.veldarex.ubldrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.ubldrive.R;

public final class FragmentAutoLoanDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView applicationNumber;

  @NonNull
  public final TextView carMake;

  @NonNull
  public final TextView carPrice;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLoanPeriod;

  @NonNull
  public final TextView insurancePlan;

  /**
   * Each lbl field is its own TextView with its own id, independent of the similarly named value
   * field such as applicationNumber. Both must be present for bind to succeed.
   */
  @NonNull
  public final TextView lblApplicationNumber;

  @NonNull
  public final TextView lblCarPrice;

  @NonNull
  public final TextView lblInsurancePlan;

  @NonNull
  public final TextView lblLoanPeriod;

  @NonNull
  public final TextView lblMonthlyPayments;

  @NonNull
  public final TextView lblPaymentApproval;

  @NonNull
  public final TextView lblSelectedBranch;

  @NonNull
  public final TextView loanPeriod;

  @NonNull
  public final TextView paymentOnApproval;

  @NonNull
  public final TextView selectedBranch;

  /**
   * Typed only as View, so callers must cast it to use any subclass methods. bind accepts whatever
   * view carries R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentAutoLoanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView applicationNumber, @NonNull TextView carMake,
      @NonNull TextView carPrice, @NonNull CardView20r card, @NonNull ImageView img,
      @NonNull ImageView imgLoanPeriod, @NonNull TextView insurancePlan,
      @NonNull TextView lblApplicationNumber, @NonNull TextView lblCarPrice,
      @NonNull TextView lblInsurancePlan, @NonNull TextView lblLoanPeriod,
      @NonNull TextView lblMonthlyPayments, @NonNull TextView lblPaymentApproval,
      @NonNull TextView lblSelectedBranch, @NonNull TextView loanPeriod,
      @NonNull TextView paymentOnApproval, @NonNull TextView selectedBranch, @NonNull View view) {
    this.rootView = rootView;
    this.amount = amount;
    this.applicationNumber = applicationNumber;
    this.carMake = carMake;
    this.carPrice = carPrice;
    this.card = card;
    this.img = img;
    this.imgLoanPeriod = imgLoanPeriod;
    this.insurancePlan = insurancePlan;
    this.lblApplicationNumber = lblApplicationNumber;
    this.lblCarPrice = lblCarPrice;
    this.lblInsurancePlan = lblInsurancePlan;
    this.lblLoanPeriod = lblLoanPeriod;
    this.lblMonthlyPayments = lblMonthlyPayments;
    this.lblPaymentApproval = lblPaymentApproval;
    this.lblSelectedBranch = lblSelectedBranch;
    this.loanPeriod = loanPeriod;
    this.paymentOnApproval = paymentOnApproval;
    this.selectedBranch = selectedBranch;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. As with LayoutInflater in general, the root's XML
    // layout parameters then have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent is used only for layout parameters.
    // Attaching happens in the next step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_auto_loan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs before bind, a layout missing a required id throws NullPointerException
    // here after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLoanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below, so when several ids are absent the first one in this
      // sequence is reported. For example, missing both amount and view reports amount.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.application_number;
      TextView applicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (applicationNumber == null) {
        break missingId;
      }

      id = R.id.car_make;
      TextView carMake = ViewBindings.findChildViewById(rootView, id);
      if (carMake == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.card;
      // findChildViewById returns whatever type the variable declares. A view with this id that is
      // not a CardView20r therefore throws ClassCastException instead of reaching the missing-view
      // message.
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_loan_period;
      ImageView imgLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (imgLoanPeriod == null) {
        break missingId;
      }

      id = R.id.insurance_plan;
      TextView insurancePlan = ViewBindings.findChildViewById(rootView, id);
      if (insurancePlan == null) {
        break missingId;
      }

      id = R.id.lbl_application_number;
      TextView lblApplicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblApplicationNumber == null) {
        break missingId;
      }

      id = R.id.lbl_car_price;
      TextView lblCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblCarPrice == null) {
        break missingId;
      }

      id = R.id.lbl_insurance_plan;
      TextView lblInsurancePlan = ViewBindings.findChildViewById(rootView, id);
      if (lblInsurancePlan == null) {
        break missingId;
      }

      id = R.id.lbl_loan_period;
      TextView lblLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanPeriod == null) {
        break missingId;
      }

      id = R.id.lbl_monthly_payments;
      TextView lblMonthlyPayments = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthlyPayments == null) {
        break missingId;
      }

      id = R.id.lbl_payment_approval;
      TextView lblPaymentApproval = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentApproval == null) {
        break missingId;
      }

      id = R.id.lbl_selected_branch;
      TextView lblSelectedBranch = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectedBranch == null) {
        break missingId;
      }

      id = R.id.loan_period;
      TextView loanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (loanPeriod == null) {
        break missingId;
      }

      id = R.id.payment_on_approval;
      TextView paymentOnApproval = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnApproval == null) {
        break missingId;
      }

      id = R.id.selected_branch;
      TextView selectedBranch = ViewBindings.findChildViewById(rootView, id);
      if (selectedBranch == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup. Reaching the constructor call below means all nineteen ids were
      // found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException rather than as the missing-view
      // message.
      return new FragmentAutoLoanDetailsBinding((ConstraintLayout) rootView, amount,
          applicationNumber, carMake, carPrice, card, img, imgLoanPeriod, insurancePlan,
          lblApplicationNumber, lblCarPrice, lblInsurancePlan, lblLoanPeriod, lblMonthlyPayments,
          lblPaymentApproval, lblSelectedBranch, loanPeriod, paymentOnApproval, selectedBranch,
          view);
    }
    // Resolves the id held at the break into its resource name. For example, a layout lacking
    // car_price exits with id equal to R.id.car_price, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
