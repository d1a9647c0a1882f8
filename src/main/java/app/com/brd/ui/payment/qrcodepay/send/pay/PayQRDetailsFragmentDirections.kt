/*
 * Builds the two actions out of the QR pay details screen: one to amount-and-comment and one
 * straight to the review, each carrying the same QRPayModel. Each private data class writes the
 * model into a Bundle through its destination's Args when arguments is read. The companion
 * functions are the only way to create these classes.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.ui.payment.qrcodepay.send.amountcomment.AmountCommentP2PQrFragmentArgs
import app.com.brd.ui.payment.qrcodepay.send.review.ReviewQRPayFragmentArgs

class PayQRDetailsFragmentDirections private constructor() {
  private data class ActionPayQRDetailsFragmentToAmountCommentP2PQrFragment(
    val payModel: QRPayModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_payQRDetailsFragment_to_amountCommentP2PQrFragment

    // The destination's own Args write the argument under its key.
    override val arguments: Bundle
      get() = AmountCommentP2PQrFragmentArgs(payModel).toBundle()
  }

  private data class ActionPayQRDetailsFragmentToReviewQRPayFragment(
    val payModel: QRPayModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_payQRDetailsFragment_to_reviewQRPayFragment

    /**
     * Same pattern as the amount action, using the review screen's Args.
     */
    override val arguments: Bundle
      get() = ReviewQRPayFragmentArgs(payModel).toBundle()
  }

  companion object {
    fun actionPayQRDetailsFragmentToAmountCommentP2PQrFragment(payModel: QRPayModel): NavDirections =
        ActionPayQRDetailsFragmentToAmountCommentP2PQrFragment(payModel)

    fun actionPayQRDetailsFragmentToReviewQRPayFragment(payModel: QRPayModel): NavDirections =
        ActionPayQRDetailsFragmentToReviewQRPayFragment(payModel)
  }
}
