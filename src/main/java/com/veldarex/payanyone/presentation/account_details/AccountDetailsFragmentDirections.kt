/*
 * Builds the two actions that leave the account details screen: to a payee's transaction history,
 * and to the pay screen. Each companion factory wraps its arguments in a private data class. That
 * class supplies the action id and builds its Bundle through the destination's Args. Because they
 * are data classes, two actions with equal arguments compare equal.
 */
package com.veldarex.payanyone.presentation.account_details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs
import com.veldarex.payanyone.presentation.transactionhistory.TransactionHistoryFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

// The navigation actions of AccountDetailsFragment; each bundle is the one its destination's Args read.
class AccountDetailsFragmentDirections private constructor() {
    /**
     * The Bundle is built anew each time arguments is read; it is not stored.
     */
    private data class ActionAccountDetailsFragmentToTransactionHistoryFragment(
        val payee: GetPayeeDetails.GnbPayAnyOne
    ) : NavDirections {
        override val actionId: Int = R.id.action_accountDetailsFragment_to_transactionHistoryFragment

        override val arguments: Bundle
            get() = TransactionHistoryFragmentArgs(payee).toBundle()
    }

    /**
     * isFromDashboard defaults to false both here and in the factory, so a caller that leaves it
     * out reaches the pay screen marked as not coming from the dashboard.
     */
    private data class ActionAccountDetailsFragmentToPayAnyonePayFragment(
        val payee: GetPayeeDetails.GnbPayAnyOne,
        val isFromDashboard: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_accountDetailsFragment_to_payAnyonePayFragment

        override val arguments: Bundle
            get() = PayAnyonePayFragmentArgs(payee, isFromDashboard).toBundle()
    }

    /**
     * The factories are the only way to build these actions, because both the action classes and
     * this class's constructor are private.
     */
    companion object {
        fun actionAccountDetailsFragmentToTransactionHistoryFragment(payee: GetPayeeDetails.GnbPayAnyOne): NavDirections =
            ActionAccountDetailsFragmentToTransactionHistoryFragment(payee)

        fun actionAccountDetailsFragmentToPayAnyonePayFragment(
            payee: GetPayeeDetails.GnbPayAnyOne,
            isFromDashboard: Boolean = false
        ): NavDirections = ActionAccountDetailsFragmentToPayAnyonePayFragment(payee, isFromDashboard)
    }
}
