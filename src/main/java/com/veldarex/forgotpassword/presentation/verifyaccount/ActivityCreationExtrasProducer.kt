/*
 * Supplies view model creation extras, using the caller-given producer when present and otherwise
 * the host activity's defaults.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
