/*
 * Adapts a two-argument call to the fragment's observer handler by casting the arguments to
 * Boolean and Int and passing them, with the stored fragment and binding, to the static lambda
 * method.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import com.veldarex.billsandpayments.databinding.FragmentAddCorporatePaymentBinding

class AllObserversLambda(
    @JvmField val fragment: AddCorporatePaymentFragment,
    @JvmField val binding: FragmentAddCorporatePaymentBinding
) : Function2<Any?, Any?, Any?> {

    override fun invoke(state: Any?, targetedServiceContainer: Any?): Any? {
        // A null or non-Boolean first argument, or a non-Int second one, fails the casts with an
        // exception.
        return `AddCorporatePaymentFragment$allObservers$1$1`.`$r8$lambda$q3M8nB5thpkTkDEkHEOVjEI09Ok`(
            fragment,
            binding, state as Boolean, (targetedServiceContainer as Int).toInt()
        )
    }
}
