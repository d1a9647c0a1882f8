package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

class PayGovernmentFragmentLambda8(val fragment: PayGovernmentFragment) :
    Function2<Boolean, Int, Any?> {
    override fun invoke(p1: Boolean, p2: Int): Any? {
        return fragment.onConsumerStateChanged(p1, p2)
    }
}
