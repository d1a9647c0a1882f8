/*
 * Gives the single action from payee details to the bundle review screen. The BundlesGenericModel
 * goes along as the review screen's argument Bundle.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay.ReviewMobileBundleFragmentArgs

class BundlePayeeDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * Called with the model that is about to be paid.
         */
        fun actionPayeeDetailsFragmentToReviewBundleFragment(payMode: BundlesGenericModel): NavDirections =
            ActionPayeeDetailsFragmentToReviewBundleFragment(payMode)
    }

    private data class ActionPayeeDetailsFragmentToReviewBundleFragment(
        val payMode: BundlesGenericModel
    ) : NavDirections {
        /**
         * Must name an action leaving payee details in the nav graph, or navigate throws.
         */
        override val actionId: Int = R.id.action_payeeDetailsFragment_to_reviewBundleFragment

        // The review screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = ReviewMobileBundleFragmentArgs(payMode).toBundle()
    }
}
