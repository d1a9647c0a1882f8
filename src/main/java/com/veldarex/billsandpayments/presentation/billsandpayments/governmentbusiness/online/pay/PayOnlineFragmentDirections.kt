/*
 * Builds the pay-online screen's two exits, one to the government payment review and one to
 * confirm details. Both carry a PayGovernmentModel, so either target receives the same data the
 * pay screen assembled.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails.ConfirmDetailsFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay.PayGovernmentFragmentDirections

/**
 * Only the companion factories create actions.
 */
class PayOnlineFragmentDirections private constructor() {
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        // The review screen takes the same argument from the government pay screen, whose Directions hold its key.
        fun actionPayOnlineFragmentToReviewGovernmentPaymentFragment(model: PayGovernmentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_payOnlineFragment_to_reviewGovernmentPaymentFragment,
                PayGovernmentFragmentDirections.actionPayGovernmentFragmentToReviewGovernmentPaymentFragment(model).arguments
            )

        /**
         * Unlike the review action, this one builds its bundle directly with
         * ConfirmDetailsFragmentArgs.
         */
        fun actionPayOnlineFragmentToConfirmDetailsFragment(model: PayGovernmentModel): NavDirections =
            ArgumentsDirections(R.id.action_payOnlineFragment_to_confirmDetailsFragment, ConfirmDetailsFragmentArgs(model).toBundle())
    }
}
