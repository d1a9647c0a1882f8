/*
 * Navigation step from the receiver's additional details to the payment review, carrying the
 * RemitReviewPaymentModel under a key produced by RemittanceReviewPaymentViewModel.decodeString.
 * As in the other direction classes, only the companion factory creates it.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.RemitReviewPaymentModel
import app.com.brd.ui.payment.oftt.receiver.remitreviewpayment.RemittanceReviewPaymentViewModel

class RemittancesAdditionalDetailsDirections private constructor() {
    private data class ActionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(
        val remitReviewPaymentModel: RemitReviewPaymentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_remittancesAdditionalDetails_to_remittanceReviewPaymentFragment

        // The model goes under the key that the review screen's view model reads (hidden there).
        override val arguments: Bundle
            get() = Bundle().apply {
                // All five arguments are computed from ViewConfiguration and TextUtils calls at
                // each read of arguments, so the key is rebuilt every time. The review side has to
                // arrive at the same string to find the model, and intern hands back the pooled
                // instance of that string.
                putParcelable(
                    RemittanceReviewPaymentViewModel.decodeString(
                        -28 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        1940680718 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                        TextUtils.indexOf("", "", 0, 0).toByte(),
                        -2096612826 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ).intern(),
                    remitReviewPaymentModel
                )
            }
    }

    companion object {
        fun actionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(
            remitReviewPaymentModel: RemitReviewPaymentModel
        ): NavDirections = ActionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(remitReviewPaymentModel)
    }
}
