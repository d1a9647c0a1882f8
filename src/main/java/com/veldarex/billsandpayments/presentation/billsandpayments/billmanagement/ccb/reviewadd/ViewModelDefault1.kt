/*
 * Returns the fragment it was built with, unchanged, every time it is invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import androidx.fragment.app.Fragment

class ViewModelDefault1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
