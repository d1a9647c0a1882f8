/*
 * Forwards a two-argument callback to the fragment's static onItemSelected, passing the fragment
 * along with both arguments unchanged.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

public class PayOnlineFragmentLambda0(
    public val fragment: PayOnlineFragment,
) : Function2<Boolean, Int, Unit> {
    public override operator fun invoke(hasValue: Boolean, consumerNo: Int) {
        PayOnlineFragment.onItemSelected(fragment, hasValue, consumerNo)
    }
}
