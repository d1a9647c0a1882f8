/*
 * Navigation actions from confirm details to the government review screen or to the one-bill
 * top-up amount screen. Each carries the PayGovernmentModel in a bundle.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.topupamountcomment.OneBillTopupAmountCommentFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay.PayGovernmentFragmentDirections

class ConfirmDetailsFragmentDirections private constructor() {
    /**
     * Holds the id and the bundle; the bundle is what the destination's Args class reads.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        // The review screen takes the same argument from the pay screen, whose Directions hold its key.
        fun actionConfirmDetailsFragmentToReviewGovernmentPaymentFragment(model: PayGovernmentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_confirmDetailsFragment_to_reviewGovernmentPaymentFragment,
                PayGovernmentFragmentDirections.actionPayGovernmentFragmentToReviewGovernmentPaymentFragment(model).arguments
            )

        /**
         * Packs the model with OneBillTopupAmountCommentFragmentArgs. The top-up view model reads
         * that same model, and its nick, back from saved state.
         */
        fun actionConfirmDetailsFragmentToOneBillTopupAmountCommentFragment(model: PayGovernmentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_confirmDetailsFragment_to_oneBillTopupAmountCommentFragment,
                OneBillTopupAmountCommentFragmentArgs(model).toBundle()
            )
    }
}
