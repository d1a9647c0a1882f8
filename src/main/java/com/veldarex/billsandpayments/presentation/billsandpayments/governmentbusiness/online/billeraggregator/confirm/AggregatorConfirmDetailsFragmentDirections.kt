/*
 * Builds the navigation action from the aggregator confirm-details screen to the review-payments
 * screen. It packs the bill model with the review screen's Args, so the key matches what that
 * screen reads back.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review.AggregatorReviewPaymentsFragmentArgs

/**
 * Only the companion factory is used; the private constructor prevents instances.
 */
class AggregatorConfirmDetailsFragmentDirections private constructor() {
    /**
     * Pairs the action id with a bundle that the factory has already built; nothing else is
     * stored.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionAggregatorConfirmDetailsFragmentToReviewPaymentsFragment(model: BillAggregatorNavModel): NavDirections =
            ArgumentsDirections(
                R.id.action_aggregatorConfirmDetailsFragment_to_reviewPaymentsFragment,
                AggregatorReviewPaymentsFragmentArgs(model).toBundle()
            )
    }
}
