/*
 * Builds the navigation action from the organisation list to the donation amount screen, carrying
 * the title, the organisation name and its biller entry.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.impact.amountpay.AmountPayDonationViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData

/**
 * The private constructor keeps this class from being instantiated; only the companion factory
 * makes actions.
 */
class PayDonationsFragmentDirections private constructor() {
    private data class ActionPayDonationsFragmentToAmountPayDonationFragment(
        val title: String,
        val subTitle: String,
        val gnb: GetBillData.GnbBillList
    ) : NavDirections {
        override val actionId: Int = R.id.action_payDonationsFragment_to_amountPayDonationFragment

        // The values go under the keys that the amount screen's view model reads (hidden there).
        override val arguments: Bundle
            get() = Bundle().apply {
                // Each key must equal the one the amount screen's view model reads back. A
                // mismatch leaves that argument missing there.
                putString(AmountPayDonationViewModel.decodeLookupKey(), title)
                putString(AmountPayDonationViewModel.decodeLookupKeyTwo(), subTitle)
                putParcelable(AmountPayDonationViewModel.decodeLookupKeyThree(), gnb)
            }
    }

    companion object {
        /**
         * PayDonationsViewModel sends the title as a string resource id, so the id must be
         * resolved to text before it reaches this String parameter.
         */
        fun actionPayDonationsFragmentToAmountPayDonationFragment(title: String, subTitle: String, gnb: GetBillData.GnbBillList): NavDirections =
            ActionPayDonationsFragmentToAmountPayDonationFragment(title, subTitle, gnb)
    }
}
