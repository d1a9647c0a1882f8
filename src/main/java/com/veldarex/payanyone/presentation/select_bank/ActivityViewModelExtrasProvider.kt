/*
 * Resolves view-model creation extras, using the optional producer's result when it is non-null
 * and falling back to the hosting activity's defaults.
 */
package com.veldarex.payanyone.presentation.select_bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer?.invoke()
        if (extrasProducer != null) return extrasProducer
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val owner = fragment.requireActivity()
        return owner.defaultViewModelCreationExtras
    }
}
