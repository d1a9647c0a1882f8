/*
 * Builds the one navigation action from the add screen to the confirm screen. The bundle comes
 * from the confirm screen's own Args toBundle, so its key and format match what
 * CorporatePaymentConfirmDetailsFragmentArgs reads back.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm.CorporatePaymentConfirmDetailsFragmentArgs

/** Written from AddCorporatePaymentFragmentObserver5: the confirm screen, with its own Args' bundle. */
class AddCorporatePaymentFragmentDirections private constructor() {
    /**
     * Pairs the action id with its argument bundle in the shape NavController.navigate takes.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionAddCorporatePaymentFragmentToCorporatePaymentConfirmDetailsFragment(
            model: CorporatePaymentsNavModel
        ): NavDirections = ArgumentsDirections(
            R.id.action_addCorporatePaymentFragment_to_corporatePaymentConfirmDetailsFragment,
            CorporatePaymentConfirmDetailsFragmentArgs(model).toBundle()
        )
    }
}
