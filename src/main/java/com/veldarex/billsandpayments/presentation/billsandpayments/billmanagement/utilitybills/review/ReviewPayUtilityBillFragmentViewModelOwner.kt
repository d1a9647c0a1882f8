/*
 * Returns the fragment itself, so callers needing an owner get the fragment's own ViewModel scope.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import androidx.fragment.app.Fragment

class ReviewPayUtilityBillFragmentViewModelOwner(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
