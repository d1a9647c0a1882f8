/*
 * Builds the navigation action from the donation amount screen to the review screen, carrying the
 * PayDonationsModel as a parcelable argument.
 */
package app.com.brd.ui.digitaltransaction.impact.amountpay

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.customModel.PayDonationsModel
import app.com.brd.ui.digitaltransaction.impact.review.ReviewDonationViewModel

/**
 * The private constructor keeps this class from being instantiated; actions come only from the
 * companion factory.
 */
class AmountPayDonationFragmentDirections private constructor() {
    private data class ActionAmountPayDonationFragmentToReviewDonationFragment(
        val payDonationsModel: PayDonationsModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_amountPayDonationFragment_to_reviewDonationFragment

        // The model goes under the key that the review screen's view model reads (hidden there).
        override val arguments: Bundle
            get() = Bundle().apply {
                // intern returns the canonical copy of the key string. The key must equal the one
                // ReviewDonationViewModel reads, or the review screen finds no model.
                putParcelable(ReviewDonationViewModel.decodeIndexed(intArrayOf(), null, true).intern(), payDonationsModel)
            }
    }

    companion object {
        fun actionAmountPayDonationFragmentToReviewDonationFragment(payDonationsModel: PayDonationsModel): NavDirections =
            ActionAmountPayDonationFragmentToReviewDonationFragment(payDonationsModel)
    }
}
