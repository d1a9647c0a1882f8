package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment

class EditMTagBillFragmentSpecialViewModel1(
    thisViewModel: Fragment,
) : Function0<Fragment> {
    private val thisViewModel: Fragment

    init {
        this.thisViewModel = thisViewModel
    }

    public override fun invoke(): Fragment {
        return this.thisViewModel
    }
}
