/*
 * Holds typed references to the fee and voucher layout's root and its categories list. The inflate
 * method inflates without attaching, optionally adds the root to the parent itself, and hands the
 * root to bind, which looks up the list by id and throws if it is absent.
 */
package com.veldarex.billsandpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veldarex.billsandpayments.R;

/** The binding of fragment_fee_and_voucher_payment that FeeAndVoucherCategoriesFragment uses. */
public final class FragmentFeeAndVoucherPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCategories;

  private FragmentFeeAndVoucherPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeeAndVoucherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated root itself, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fee_and_voucher_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeeAndVoucherPaymentBinding bind(@NonNull View rootView) {
    RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, R.id.rvCategories);
    // A missing list throws rather than leaving the public field null.
    if (rvCategories == null) {
      throw new NullPointerException("Missing required view in fragment_fee_and_voucher_payment");
    }
    // The cast requires the layout root to be a RelativeLayout.
    return new FragmentFeeAndVoucherPaymentBinding((RelativeLayout) rootView, rvCategories);
  }
}
