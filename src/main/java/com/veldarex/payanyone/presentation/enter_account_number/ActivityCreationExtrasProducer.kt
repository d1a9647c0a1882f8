/*
 * Supplies CreationExtras for a view model lookup. The caller's producer is used when it is given
 * and returns non-null extras; otherwise the host activity's default extras are used.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        // requireActivity throws when the fragment is not attached, so invoke must run only while
        // it is attached.
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
