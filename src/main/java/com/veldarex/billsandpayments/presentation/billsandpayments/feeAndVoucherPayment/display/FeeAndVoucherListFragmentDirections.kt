/*
 * Builds the navigation actions that leave the fee-and-voucher list. Each one pairs an action id
 * with the AddFeePaymentModel, packed into a Bundle by a generated Args class, and the result is
 * handed to a NavController.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.payeedetails.FeePayeeDetailsFragmentArgs

class FeeAndVoucherListFragmentDirections private constructor() {
    /**
     * Holds only the action id and the bundle. As a data class, two directions with the same id
     * and equal arguments compare equal.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Packs the model with FeePayeeDetailsFragmentArgs, so the payee details screen reads it
         * back with that same class and key.
         */
        fun actionFeeAndVoucherListToFeePayeeDetailsFragment(addFeePaymentModel: AddFeePaymentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_feeAndVoucherList_to_feePayeeDetailsFragment,
                FeePayeeDetailsFragmentArgs(addFeePaymentModel).toBundle()
            )

        // The add screen takes the list's own argument.
        fun actionFeeAndVoucherListToAddFeePaymentFragment2(addFeePaymentModel: AddFeePaymentModel): NavDirections =
            ArgumentsDirections(
                R.id.action_feeAndVoucherList_to_addFeePaymentFragment2,
                FeeAndVoucherListFragmentArgs(addFeePaymentModel).toBundle()
            )
    }
}
