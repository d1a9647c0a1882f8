/*
 * Delegates the three-argument function type to the generated
 * PaFragmentPaymentSuccessfulBinding::inflate, so invoking this object with an inflater, a parent
 * and an attach flag inflates the payment-success layout exactly as that method does.
 */
package com.veldarex.payanyone.presentation.payment_successful

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.payanyone.databinding.PaFragmentPaymentSuccessfulBinding

internal typealias PaFragmentPaymentSuccessfulBindingInflater = (
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
) -> PaFragmentPaymentSuccessfulBinding

@Suppress("FunctionName")
internal object PaymentSuccessfulBindingInflater : PaFragmentPaymentSuccessfulBindingInflater by PaFragmentPaymentSuccessfulBinding::inflate
