/*
 * Supplies ViewModel creation extras, using the given producer when there is one and otherwise the
 * hosting activity's default extras, which keeps activity-scoped view models on the activity's
 * defaults.
 */
package com.veldarex.payanyone.presentation.review_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
