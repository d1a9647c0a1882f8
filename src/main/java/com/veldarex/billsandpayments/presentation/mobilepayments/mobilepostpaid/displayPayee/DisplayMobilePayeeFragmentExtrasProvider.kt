/*
 * Wraps the choice of CreationExtras for a view model in a no-argument function object, so it can
 * be passed wherever a producer lambda is expected.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the given extras when present, else the activity's default creation extras.
class DisplayMobilePayeeFragmentExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            // If the producer returns null, this falls through to the activity defaults.
            extrasProducer.invoke()?.also { return it }
        }
        // requireActivity throws while the fragment is detached, so this must run only after
        // attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
