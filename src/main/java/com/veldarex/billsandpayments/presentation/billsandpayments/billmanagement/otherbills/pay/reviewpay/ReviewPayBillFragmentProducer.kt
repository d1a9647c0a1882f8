/*
 * Hands back the fragment it was given, which serves as a ViewModelStoreOwner producer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import androidx.fragment.app.Fragment

class ReviewPayBillFragmentProducer(internal val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
