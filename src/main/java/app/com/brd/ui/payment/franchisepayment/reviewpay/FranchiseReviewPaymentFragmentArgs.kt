/*
 * Writes and reads the review screen's one argument, the franchise model, as a Parcelable under a
 * key computed by FranchiseReviewPaymentViewModel.decodeString. toBundle and fromBundle both call
 * key(), so the two sides always agree.
 */
package app.com.brd.ui.payment.franchisepayment.reviewpay

import android.os.Bundle
import android.view.ViewConfiguration
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel

/** The review screen's argument: the franchise payment, under the key its view model reads (hidden there). */
data class FranchiseReviewPaymentFragmentArgs(val franchiseModel: FranchiseModel) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable(key(), franchiseModel) }

    companion object {
        private fun key() = FranchiseReviewPaymentViewModel.decodeString(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf())

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FranchiseReviewPaymentFragmentArgs {
            // Set so the Parcelable can be rebuilt with this app's class loader. A missing model
            // throws IllegalArgumentException instead of producing null.
            bundle.classLoader = FranchiseReviewPaymentFragmentArgs::class.java.classLoader
            val model = bundle.getParcelable<FranchiseModel>(key())
                ?: throw IllegalArgumentException("Argument \"franchiseModel\" is missing and does not have an android:defaultValue")
            return FranchiseReviewPaymentFragmentArgs(model)
        }
    }
}
