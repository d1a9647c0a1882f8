/*
 * Builds NavDirections for the two routes out of the transaction history screen. Each factory in
 * the companion returns a private data class that pairs an action id with a Bundle made by the
 * target screen's Args. Argument keys and types therefore come from those Args classes rather than
 * from this file. The private constructor means the class is only used through its companion.
 */
package com.veldarex.payanyone.presentation.transactionhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.payanyone.presentation.transactiondetails.TransactionDetailsFragmentArgs
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.SingleDatePickerFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

class TransactionHistoryFragmentDirections private constructor() {
    companion object {
        fun actionTransactionHistoryFragmentToDatePickerFragment(dateOption: DateOption): NavDirections =
            ActionTransactionHistoryFragmentToDatePickerFragment(dateOption)

        /**
         * Both the transaction row and gnb are non-null and are passed to the details screen's
         * Args together.
         */
        fun actionTransactionHistoryFragmentToTransactionDetailsFragment(
            transaction: PayeeTransHistory.Table,
            gnb: GetPayeeDetails.GnbPayAnyOne
        ): NavDirections = ActionTransactionHistoryFragmentToTransactionDetailsFragment(transaction, gnb)
    }

    // The date picker's view model reads its option through the single date picker's Args.
    private data class ActionTransactionHistoryFragmentToDatePickerFragment(val dateOption: DateOption) : NavDirections {
        override val actionId: Int = R.id.action_transactionHistoryFragment_to_datePickerFragment

        /**
         * A getter, so a new Bundle is built on every read.
         */
        override val arguments: Bundle
            get() = SingleDatePickerFragmentArgs(dateOption).toBundle()
    }

    private data class ActionTransactionHistoryFragmentToTransactionDetailsFragment(
        val transaction: PayeeTransHistory.Table,
        val gnb: GetPayeeDetails.GnbPayAnyOne
    ) : NavDirections {
        override val actionId: Int = R.id.action_transactionHistoryFragment_to_transactionDetailsFragment

        // The details screen's Args hold the arguments' keys.
        override val arguments: Bundle
            get() = TransactionDetailsFragmentArgs(transaction, gnb).toBundle()
    }
}
