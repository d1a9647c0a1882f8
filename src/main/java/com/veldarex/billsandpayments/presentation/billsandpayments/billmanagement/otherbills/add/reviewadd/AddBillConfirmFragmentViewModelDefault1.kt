/*
 * Returns the given fragment unchanged, for use as an owner producer that scopes view models to
 * the fragment itself.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import androidx.fragment.app.Fragment

internal class AddBillConfirmFragmentViewModelDefault1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
