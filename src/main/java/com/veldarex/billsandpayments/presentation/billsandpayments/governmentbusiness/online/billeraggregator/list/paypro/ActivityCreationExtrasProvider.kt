/*
 * Supplies creation extras for a view model: the producer's extras when a producer exists and
 * returns non-null, otherwise the hosting activity's defaults, which needs an attached activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        return creationExtras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
