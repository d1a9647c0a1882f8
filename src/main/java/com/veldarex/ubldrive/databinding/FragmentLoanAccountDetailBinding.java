/*
 * Binds the loan account detail layout to typed fields. Both inflate methods build the tree from
 * R.layout.fragment_loan_account_detail and pass it to bind. bind looks up fifteen child views by
 * id and stores them in final fields next to the ConstraintLayout root. Because every path ends in
 * bind, a layout lacking any of these ids fails the same way: a NullPointerException naming the
 * missing id. After construction the instance only exposes its views and keeps no other state.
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

/**
 * Every public field is final and set once by the private constructor, which only bind calls. So
 * each field refers to a view that was found in the tree handed to bind.
 */
public final class FragmentLoanAccountDetailBinding implements ViewBinding {
  /**
   * The tree's top view. bind casts the passed root to ConstraintLayout, so a layout whose root
   * has another type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLoanPeriod;

  @NonNull
  public final TextView lblLoanPeriod;

  @NonNull
  public final TextView lblMonthlyPayments;

  @NonNull
  public final TextView lblRemainingInstallments;

  @NonNull
  public final TextView lblRemainingLoanAmount;

  @NonNull
  public final TextView lblRepaymentAccount;

  @NonNull
  public final TextView loanName;

  @NonNull
  public final TextView loanPeriod;

  @NonNull
  public final TextView remainingLoanAmount;

  @NonNull
  public final TextView remainintInstallments;

  @NonNull
  public final TextView repaymentAccount;

  /**
   * Typed only as View, so the lookup accepts whatever widget carries R.id.view in the layout.
   */
  @NonNull
  public final View view;

  /**
   * Only stores references and checks nothing, because bind has already found every argument
   * before calling it.
   */
  private FragmentLoanAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull CardView20r card, @NonNull ImageView img,
      @NonNull ImageView imgLoanPeriod, @NonNull TextView lblLoanPeriod,
      @NonNull TextView lblMonthlyPayments, @NonNull TextView lblRemainingInstallments,
      @NonNull TextView lblRemainingLoanAmount, @NonNull TextView lblRepaymentAccount,
      @NonNull TextView loanName, @NonNull TextView loanPeriod,
      @NonNull TextView remainingLoanAmount, @NonNull TextView remainintInstallments,
      @NonNull TextView repaymentAccount, @NonNull View view) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.img = img;
    this.imgLoanPeriod = imgLoanPeriod;
    this.lblLoanPeriod = lblLoanPeriod;
    this.lblMonthlyPayments = lblMonthlyPayments;
    this.lblRemainingInstallments = lblRemainingInstallments;
    this.lblRemainingLoanAmount = lblRemainingLoanAmount;
    this.lblRepaymentAccount = lblRepaymentAccount;
    this.loanName = loanName;
    this.loanPeriod = loanPeriod;
    this.remainingLoanAmount = remainingLoanAmount;
    this.remainintInstallments = remainintInstallments;
    this.repaymentAccount = repaymentAccount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentLoanAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without attaching it. Attaching is then done by hand, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_loan_account_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanAccountDetailBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a break leaves the block, it therefore still holds
    // the id of the first view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the exception below, and only a pass in which
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Lookups run in a fixed order, so if both img and view are absent, the error names img.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card;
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

      id = R.id.lbl_remaining_installments;
      TextView lblRemainingInstallments = ViewBindings.findChildViewById(rootView, id);
      if (lblRemainingInstallments == null) {
        break missingId;
      }

      id = R.id.lbl_remaining_loan_amount;
      TextView lblRemainingLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblRemainingLoanAmount == null) {
        break missingId;
      }

      id = R.id.lbl_repayment_account;
      TextView lblRepaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblRepaymentAccount == null) {
        break missingId;
      }

      id = R.id.loan_name;
      TextView loanName = ViewBindings.findChildViewById(rootView, id);
      if (loanName == null) {
        break missingId;
      }

      id = R.id.loan_period;
      TextView loanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (loanPeriod == null) {
        break missingId;
      }

      id = R.id.remaining_loan_amount;
      TextView remainingLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingLoanAmount == null) {
        break missingId;
      }

      id = R.id.remainint_installments;
      TextView remainintInstallments = ViewBindings.findChildViewById(rootView, id);
      if (remainintInstallments == null) {
        break missingId;
      }

      id = R.id.repayment_account;
      TextView repaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (repaymentAccount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. For example, binding a tree whose root
      // is a FrameLayout throws ClassCastException here.
      return new FragmentLoanAccountDetailBinding((ConstraintLayout) rootView, amount, card, img,
          imgLoanPeriod, lblLoanPeriod, lblMonthlyPayments, lblRemainingInstallments,
          lblRemainingLoanAmount, lblRepaymentAccount, loanName, loanPeriod, remainingLoanAmount,
          remainintInstallments, repaymentAccount, view);
    }
    // getResourceName returns the full name, such as com.veldarex.ubldrive:id/loan_name, so the
    // message points at the exact layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
