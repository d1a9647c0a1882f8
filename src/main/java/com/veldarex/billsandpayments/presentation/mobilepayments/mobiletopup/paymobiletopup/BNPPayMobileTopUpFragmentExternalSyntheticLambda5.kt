package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

class BNPPayMobileTopUpFragmentExternalSyntheticLambda5(
    @JvmField val `f$0`: BNPPayMobileTopUpFragment
) : Function1<Int, Any?> {

    override fun invoke(i: Int): Any? {
        return BNPPayMobileTopUpFragment.`onIndexSelected$lambda$5`(this.`f$0`, i)
    }
}
