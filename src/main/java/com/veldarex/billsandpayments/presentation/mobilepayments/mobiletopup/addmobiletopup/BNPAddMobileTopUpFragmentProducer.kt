package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.fragment.app.Fragment

class BNPAddMobileTopUpFragmentProducer(private val thisViewModel: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
