/*
 * Supplies the CreationExtras used to create a view model. The caller's producer wins when it
 * returns extras, and otherwise the hosting activity's default extras are used.
 */
package com.veldarex.onboarding.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // requireActivity throws while the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
