/*
 * Returns the fragment it was built with. Since a Fragment is a ViewModelStoreOwner, it can act as
 * an owner producer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
