/*
 * Wraps a fragment as a one-argument function that passes a position to
 * BNPPayMobileTopUpFragment.selectAccountType for that fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

class BNPPayMobileTopUpFragmentExternalSyntheticLambda5(
    @JvmField val fragment: BNPPayMobileTopUpFragment
) : Function1<Int, Any?> {

    override fun invoke(position: Int): Any? {
        return BNPPayMobileTopUpFragment.selectAccountType(this.fragment, position)
    }
}
