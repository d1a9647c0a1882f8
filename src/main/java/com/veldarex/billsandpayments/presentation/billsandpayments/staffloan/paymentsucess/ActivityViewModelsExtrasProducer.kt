/*
 * Supplies creation extras for a view model tied to the host activity. It uses the caller's
 * producer when one is given and otherwise falls back to the activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?, val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
