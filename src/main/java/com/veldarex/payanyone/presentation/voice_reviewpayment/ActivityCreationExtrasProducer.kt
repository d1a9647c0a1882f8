/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup from a fragment. The caller's
 * producer is used when given; otherwise the host activity's default extras are used.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer

        if (extrasProducer != null) {
            val creationExtras = extrasProducer()

            if (creationExtras != null) {
                return creationExtras
            }
        }
        // requireActivity throws if the fragment is not attached, so invoke only after attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
