/*
 * Produces creation extras for a view model, preferring a supplied producer and otherwise using
 * the host activity's default extras.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class PayAnyonePayFragmentSpecialActivityViewModels2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val receiver: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is consulted only when no producer was passed.
        return (extrasProducer?.invoke()
            ?: receiver.requireActivity().defaultViewModelCreationExtras)
    }
}
