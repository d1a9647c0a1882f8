/*
 * Binds the loan list item layout to typed fields. Both inflate methods build
 * R.layout.item_loan_list and pass the tree to bind, which finds nine child views by id in a fixed
 * order and keeps them in final fields with the ConstraintLayout root. Because both inflate paths
 * end in bind, a layout missing any id yields a NullPointerException naming the first absent one.
 * The views have mixed types, and each lookup returns the type of the variable it is assigned to.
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

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.ubldrive.R;

/**
 * Fields are final and filled only through bind, so a constructed instance never holds a null
 * view.
 */
public final class ItemLoanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationNumber;

  @NonNull
  public final TextView carMakeModel;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final MaterialCardView dateCard;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView requestNumber;

  @NonNull
  public final TextView year;

  private ItemLoanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicationNumber, @NonNull TextView carMakeModel,
      @NonNull CardView20r card, @NonNull ImageView cvAmountCardShadow,
      @NonNull MaterialCardView dateCard, @NonNull TextView monthDay, @NonNull TextView monthName,
      @NonNull TextView requestNumber, @NonNull TextView year) {
    this.rootView = rootView;
    this.applicationNumber = applicationNumber;
    this.carMakeModel = carMakeModel;
    this.card = card;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.dateCard = dateCard;
    this.monthDay = monthDay;
    this.monthName = monthName;
    this.requestNumber = requestNumber;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. Attaching stays
    // manual so that bind sees the item root, not the parent.
    View root = inflater.inflate(R.layout.item_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception below can report which one failed.
    int id;
    missingId: {
      id = R.id.application_number;
      TextView applicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (applicationNumber == null) {
        break missingId;
      }

      id = R.id.car_make_model;
      TextView carMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (carMakeModel == null) {
        break missingId;
      }

      id = R.id.card;
      // The generic lookup casts to the variable's type. A view with id card that is not a
      // CardView20r therefore fails with ClassCastException here, not with the missing-id error.
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.date_card;
      MaterialCardView dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.month_day;
      TextView monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.request_number;
      TextView requestNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestNumber == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout for this
      // cast.
      return new ItemLoanListBinding((ConstraintLayout) rootView, applicationNumber, carMakeModel,
          card, cvAmountCardShadow, dateCard, monthDay, monthName, requestNumber, year);
    }
    // Reached only through a break. For example, a layout without year gives a message ending in
    // id/year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
