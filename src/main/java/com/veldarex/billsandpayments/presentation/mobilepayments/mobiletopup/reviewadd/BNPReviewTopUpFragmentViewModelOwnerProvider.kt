/*
 * Returns the fragment itself as owner, so ViewModels resolved with it live in the fragment's own
 * store.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.fragment.app.Fragment

class BNPReviewTopUpFragmentViewModelOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
