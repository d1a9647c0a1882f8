package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(val thisViewModel: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModel
}
