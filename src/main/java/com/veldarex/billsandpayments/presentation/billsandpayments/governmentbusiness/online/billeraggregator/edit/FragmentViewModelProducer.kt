/*
 * Always returns the fragment it was built with, for places that expect a fragment-producing
 * lambda.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import androidx.fragment.app.Fragment

private class FragmentViewModelProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
