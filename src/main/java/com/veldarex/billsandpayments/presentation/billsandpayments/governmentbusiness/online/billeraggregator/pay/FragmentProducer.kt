/*
 * Returns the fragment it was given, so the fragment can serve as a lazy supplier for view model
 * lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
