/*
 * Supplies CreationExtras for a view model lookup, taking the caller's producer result first and
 * otherwise the host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProducer(
    internal val extrasProducer: Function0<CreationExtras?>?,
    internal val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val function = extrasProducer
        // A null producer and a null result both fall through to requireActivity(), which throws
        // if the fragment is not attached.
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
