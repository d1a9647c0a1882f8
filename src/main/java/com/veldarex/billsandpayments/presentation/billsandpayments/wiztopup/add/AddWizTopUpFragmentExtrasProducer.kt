/*
 * Supplies CreationExtras for a view model: the given producer's non-null result, otherwise the
 * host activity's default extras, which requires an attached fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class AddWizTopUpFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Fragment,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
}
