package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.fragment.app.Fragment

class BillDetailsFragmentFragmentProducer(
    private val thisViewModel: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
