/*
 * Builds the three actions out of the send-money scanner: to the till-code screen without
 * arguments, and to the P2P pay details or the P2M pay screen with the QRPayModel from the
 * look-up. The P2P action writes its Bundle through the destination's Args. The P2M action puts
 * the model into a Bundle itself, under the key that P2MQRPayViewModel.decodeKey returns.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.ui.payment.qrcodepay.send.p2mpay.P2MQRPayViewModel
import app.com.brd.ui.payment.qrcodepay.send.pay.PayQRDetailsFragmentArgs

class SendMoneyQRFragmentDirections private constructor() {
  private data class ActionSendMoneyQRFragmentToPayQRDetailsFragment(
    val payModel: QRPayModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_sendMoneyQRFragment_to_payQRDetailsFragment

    // The destination's own Args write the argument under its key.
    override val arguments: Bundle
      get() = PayQRDetailsFragmentArgs(payModel).toBundle()
  }

  private data class ActionSendMoneyQRFragmentToP2mQRPayFragment(
    val payModel: QRPayModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_sendMoneyQRFragment_to_P2MQRPayFragment

    // The destination's view model reads the model under its own (hidden) key.
    override val arguments: Bundle
      get() = Bundle().apply { putParcelable(P2MQRPayViewModel.decodeKey(0, '\u0000', 9).intern(), payModel) }
  }

  companion object {
    /**
     * Takes no arguments, so the library's ActionOnlyNavDirections carries just the action id.
     */
    fun actionSendMoneyQRFragmentToTillCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendMoneyQRFragment_to_tillCodeFragment)

    fun actionSendMoneyQRFragmentToPayQRDetailsFragment(payModel: QRPayModel): NavDirections =
        ActionSendMoneyQRFragmentToPayQRDetailsFragment(payModel)

    fun actionSendMoneyQRFragmentToP2mQRPayFragment(payModel: QRPayModel): NavDirections =
        ActionSendMoneyQRFragmentToP2mQRPayFragment(payModel)
  }
}
