/*
 * Builds the two actions out of the pay-details screen. Each reuses the bundle the confirm
 * screen's directions build for the same destination, so both sources put the model under the same
 * key and only the action id differs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm.CorporatePaymentConfirmDetailsFragmentDirections

/**
 * The private constructor leaves only the companion's factories for callers.
 */
class CorporatePayDetailsFragmentDirections private constructor() {
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        // The voucher and pay screens take the same argument from the confirm screen, whose Directions hold its key.
        fun actionCorporatePayDetailsFragmentToCorporateVouchersFragment(model: CorporatePaymentsNavModel): NavDirections =
            ArgumentsDirections(
                R.id.action_corporatePayDetailsFragment_to_corporateVouchersFragment,
                CorporatePaymentConfirmDetailsFragmentDirections.actionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment(model).arguments
            )

        /**
         * Same bundle as the confirm screen's pay action; only the action id belongs to this
         * screen.
         */
        fun actionCorporatePayDetailsFragmentToPayCorporateFragment(model: CorporatePaymentsNavModel): NavDirections =
            ArgumentsDirections(
                R.id.action_corporatePayDetailsFragment_to_payCorporateFragment,
                CorporatePaymentConfirmDetailsFragmentDirections.actionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment(model).arguments
            )
    }
}
