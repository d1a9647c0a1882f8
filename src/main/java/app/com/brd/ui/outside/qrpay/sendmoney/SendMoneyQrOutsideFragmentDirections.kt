package app.com.brd.ui.outside.qrpay.sendmoney

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.ui.outside.qrpay.amountcomment.OutsideQrAmountCommentFragmentArgs

/**
 * The send-money step's actions, written from NavigationEventCollector. The amount step's bundle is its Args';
 * the review step has no Args class, so its key is the argument's name.
 */
class SendMoneyQrOutsideFragmentDirections private constructor() {
    companion object {
        fun actionSendMoneyQrOutsideFragmentToOutsideQrAmountCommentFragment(payModel: QRPayModel): NavDirections =
            Action(R.id.action_sendMoneyQrOutsideFragment_to_outsideQrAmountCommentFragment,
                OutsideQrAmountCommentFragmentArgs(payModel).toBundle())

        fun actionSendMoneyQrOutsideFragmentToReviewQrOutsideFragment(payModel: QRPayModel): NavDirections =
            Action(R.id.action_sendMoneyQrOutsideFragment_to_reviewQrOutsideFragment, bundleOf("payModel" to payModel))
    }

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
