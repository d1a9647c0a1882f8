package app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.pay

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.reviewpay.ReviewWizTopUpPaymentCMFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel

/** The Wiz top-up's pay step goes on to its review, which reads the model through its Args. */
class PayWizTopUpCMFragmentDirections private constructor() {

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun payWizTopUpFragmentToReviewWizTopUpPaymentFragment(payWizTopUpModel: PayWizTopUpModel): NavDirections =
            Action(R.id.payWizTopUpFragment_to_reviewWizTopUpPaymentFragment, ReviewWizTopUpPaymentCMFragmentArgs(payWizTopUpModel).toBundle())
    }
}
