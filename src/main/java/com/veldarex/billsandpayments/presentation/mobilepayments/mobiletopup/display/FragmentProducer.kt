/*
 * Wraps a fixed fragment as a producer function that returns that same instance on every call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
