/*
 * A stateless singleton function object that inflates the postpaid review-payment binding, passing
 * its three arguments to the generated inflate unchanged.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentReviewPostpaidPaymentBinding

// Binding inflater handed to the fragment in place of FragmentReviewPostpaidPaymentBinding::inflate.
internal object ReviewPayPostpaidBillFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewPostpaidPaymentBinding {

    /**
     * The parameter order matches the generated inflate signature, so this object fits the
     * function type directly.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentReviewPostpaidPaymentBinding.inflate(inflater, parent, attachToParent)
}
