/*
 * Yields CreationExtras for a ViewModel scoped to the fragment's host activity, and prefers a
 * caller-supplied producer when there is one.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (this.extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when no producer was given or it returned null. requireActivity throws if the
        // fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
