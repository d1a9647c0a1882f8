package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display.FeeAndVoucherListFragmentArgs

/**
 * The add screen's one argument, written from its callers: both actions that open it bundle an
 * `addFeePaymentModel`, the fee list's own argument, so it is read as the fee list's Args read it.
 */
data class AddFeePaymentFragmentArgs(
    val addFeePaymentModel: AddFeePaymentModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFeePaymentFragmentArgs =
            AddFeePaymentFragmentArgs(FeeAndVoucherListFragmentArgs.fromBundle(bundle).addFeePaymentModel)

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddFeePaymentFragmentArgs =
            AddFeePaymentFragmentArgs(FeeAndVoucherListFragmentArgs.fromSavedStateHandle(savedStateHandle).addFeePaymentModel)
    }
}
