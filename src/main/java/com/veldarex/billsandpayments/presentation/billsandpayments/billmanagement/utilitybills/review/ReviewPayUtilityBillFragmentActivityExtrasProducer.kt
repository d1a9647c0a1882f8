/*
 * Supplies CreationExtras for a ViewModel lookup scoped to the host activity, preferring the
 * caller's producer and falling back to the activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ReviewPayUtilityBillFragmentActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            val creationExtras = function0.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Reached when there is no producer or it returned null; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
