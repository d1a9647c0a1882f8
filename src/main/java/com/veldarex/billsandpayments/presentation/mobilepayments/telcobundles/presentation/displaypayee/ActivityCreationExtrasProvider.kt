/*
 * Supplies ViewModel creation extras, preferring a caller-given producer and otherwise falling
 * back to the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * only be invoked while the fragment is attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke(
        ) ?: fragment.requireActivity().defaultViewModelCreationExtras
}
