/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer and falling
 * back to the host activity's defaults when there is no producer or it returns null.
 */
package com.veldarex.payanyone.presentation.account_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AccountDetailsFragmentActivityExtras(
    internal val extrasProducer: Function0<*>?,
    internal val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            val extras = function.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
