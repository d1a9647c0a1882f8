/*
 * Navigation step from a payment request to the amount-and-comment screen, carrying the
 * PayRemittanceModel under a key that RemittancesAmountCommentViewModel.decodeKey computes. The
 * companion factory is the only way to make one.
 */
package app.com.brd.ui.payment.oftt.pay.request

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.pay.model.PayRemittanceModel
import app.com.brd.ui.payment.oftt.remittancesAmountComment.RemittancesAmountCommentViewModel

class PaymentRequestFragmentDirections private constructor() {
    private data class ActionPaymentRequestFragmentToRemittancesAmountCommentFragment2(
        val payRemittanceModel: PayRemittanceModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_paymentRequestFragment_to_remittancesAmountCommentFragment2

        // Under the key that the amount step's view model reads (its decoder).
        override val arguments: Bundle
            get() = Bundle().apply {
                // The key is recomputed on each read of arguments. Both sides must call decodeKey
                // with the same inputs, and intern returns the pooled String for it.
                putParcelable(RemittancesAmountCommentViewModel.decodeKey(9, charArrayOf()).intern(), payRemittanceModel)
            }
    }

    companion object {
        fun actionPaymentRequestFragmentToRemittancesAmountCommentFragment2(payRemittanceModel: PayRemittanceModel): NavDirections =
            ActionPaymentRequestFragmentToRemittancesAmountCommentFragment2(payRemittanceModel)
    }
}
