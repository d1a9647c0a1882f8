/*
 * Builds the navigation actions from the top-up pay screen to the review screen and to the amount
 * screen, each carrying the same PayTopUpModel. Both actions reuse the Bundle that the amount
 * screen's Directions build for its own review action. As a result, the model sits under the same
 * key whichever path leads to review.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.amountcomment.BNPAmountCommentMobileTopUpFragmentDirections
import com.veldarex.billsandpayments.presentation.mobilepayments.models.PayTopUpModel

class BNPPayMobileTopUpFragmentDirections private constructor() {
    /**
     * Pairs an action id with a Bundle built beforehand, so one holder serves both actions.
     * Equality as a data class compares the id and the Bundle object.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        // Both screens take the top-up model as the amount screen's Directions hand it to the review (its key is hidden there).
        private fun arguments(payTopUpModel: PayTopUpModel): Bundle =
            BNPAmountCommentMobileTopUpFragmentDirections.actionAmountCommentMobileTopupFragmentToReviewTopUpPaymentFragment(payTopUpModel).arguments

        /**
         * The review action skips the amount screen but carries the model in the same form.
         */
        fun actionPayMobileTopUpFragmentToReviewTopUpPaymentFragment(payTopUpModel: PayTopUpModel): NavDirections =
            ArgumentsDirections(R.id.action_payMobileTopUpFragment_to_reviewTopUpPaymentFragment, arguments(payTopUpModel))

        fun actionPayMobileTopUpFragmentToAmountCommentMobileTopupFragment(payTopUpModel: PayTopUpModel): NavDirections =
            ArgumentsDirections(R.id.action_payMobileTopUpFragment_to_amountCommentMobileTopupFragment, arguments(payTopUpModel))
    }
}
