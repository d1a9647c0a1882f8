package app.com.brd.ui.payment.franchisepayment.pay

import app.com.brd.databinding.FragmentFranchisePaymentBinding

class `FranchisePaymentFragment$$ExternalSyntheticLambda1`(
    @JvmField val `f$0`: FragmentFranchisePaymentBinding,
    @JvmField val `f$1`: FranchisePaymentFragment
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return FranchisePaymentFragment.`$r8$lambda$uCPujb5N9Lj4FgIqvydXQxRZIAk`(`f$0`, `f$1`, p0 as Boolean, p1 as Int)
    }
}
