/*
 * Navigation actions from the fee pay screen to the voucher details screen and to the review
 * screen. Both carry the same AddFeePaymentModel, in a bundle built by the target screen's Args
 * class.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.review.ReviewFeeAndVoucherPaymentFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher.VoucherDetailsFragmentArgs

class FeeAndVoucherPayFragmentDirections private constructor() {
    /**
     * Holds the action id and the bundle that the NavController gives to the destination.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The voucher screen reads the model back with VoucherDetailsFragmentArgs, so the bundle
         * has to be built by that same class.
         */
        fun actionFeeAndVoucherPayFragmentToVoucherDetailsFragment(addFeePaymentModel: AddFeePaymentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_feeAndVoucherPayFragment_to_voucherDetailsFragment,
                VoucherDetailsFragmentArgs(addFeePaymentModel).toBundle()
            )

        /**
         * Same model, this time packed under the review screen's Args key.
         */
        fun actionFeeAndVoucherPayFragmentToReviewFeeAndVoucherPaymentFragment(addFeePaymentModel: AddFeePaymentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_feeAndVoucherPayFragment_to_reviewFeeAndVoucherPaymentFragment,
                ReviewFeeAndVoucherPaymentFragmentArgs(addFeePaymentModel).toBundle()
            )
    }
}
