/*
 * Supplies CreationExtras for creating a view model. It prefers a caller-provided producer and
 * otherwise uses the host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ReviewPayBillExtrasProducer(
    internal val extrasProducer: Function0<*>?,
    internal val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            // A producer that returns null also falls back to the activity's extras, and the cast
            // fails if it returns any other type.
            val extras = function.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
