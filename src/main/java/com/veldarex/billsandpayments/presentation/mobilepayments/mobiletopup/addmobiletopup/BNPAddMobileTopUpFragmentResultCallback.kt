package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

/** Forwards a (Boolean, Int) callback to the fragment. */
class BNPAddMobileTopUpFragmentResultCallback (val fragment: BNPAddMobileTopUpFragment) : Function2<Boolean?, Int, Any?> {
    override operator fun invoke(flag: Boolean?, value: Int): Any? = fragment.onLambdaResult(flag, value)
}
