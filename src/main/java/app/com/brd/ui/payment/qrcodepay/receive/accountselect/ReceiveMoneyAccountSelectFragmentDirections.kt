/*
 * Builds the navigation action from account selection to the amount-and-comment step, carrying the
 * validity date and the account position. The private data class keeps both values and writes the
 * Bundle through the destination's Args each time arguments is read, so the keys are defined only
 * by that Args class.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.qrcodepay.receive.amountcomment.AmountCommentRaastP2PQrFragmentArgs

class ReceiveMoneyAccountSelectFragmentDirections private constructor() {
    private data class ActionReceiveMoneyAccountSelectFragmentToAmountCommentRaastP2PQrFragment(
        val selectedDate: String,
        val accountPosition: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_receiveMoneyAccountSelectFragment_to_amountCommentRaastP2PQrFragment

        // The destination's own Args write the arguments under their keys.
        override val arguments: Bundle
            get() = AmountCommentRaastP2PQrFragmentArgs(selectedDate, accountPosition).toBundle()
    }

    companion object {
        fun actionReceiveMoneyAccountSelectFragmentToAmountCommentRaastP2PQrFragment(selectedDate: String, accountPosition: Int): NavDirections =
            ActionReceiveMoneyAccountSelectFragmentToAmountCommentRaastP2PQrFragment(selectedDate, accountPosition)
    }
}
