/*
 * Holds a binding and fragment and forwards each two-argument call, with both captured values, to
 * FranchisePaymentFragment.onPaymentMethodChooserState.
 */
package app.com.brd.ui.payment.franchisepayment.pay

import app.com.brd.databinding.FragmentFranchisePaymentBinding

class FranchisePaymentFragmentExternalSyntheticLambda1(
    @JvmField val binding: FragmentFranchisePaymentBinding,
    @JvmField val fragment: FranchisePaymentFragment
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // A null argument, or one that is not a Boolean and an Int, makes the cast throw.
        return FranchisePaymentFragment.onPaymentMethodChooserState(binding, fragment, p0 as Boolean, p1 as Int)
    }
}
