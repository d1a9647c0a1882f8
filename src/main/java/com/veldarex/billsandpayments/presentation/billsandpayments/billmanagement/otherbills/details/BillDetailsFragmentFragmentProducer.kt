/*
 * Hands back the fragment it was built with, unchanged, on every call, for APIs that take a
 * producer function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.fragment.app.Fragment

class BillDetailsFragmentFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
