/*
 * Producer that returns the same fragment it was constructed with on each call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.fragment.app.Fragment

class BNPAddMobileTopUpFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
