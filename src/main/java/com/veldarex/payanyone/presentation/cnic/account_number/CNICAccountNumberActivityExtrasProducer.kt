/*
 * Supplies view model CreationExtras, preferring a caller-given producer over the hosting
 * activity's defaults.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CNICAccountNumberActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached, so invoke this only while it is
        // attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
