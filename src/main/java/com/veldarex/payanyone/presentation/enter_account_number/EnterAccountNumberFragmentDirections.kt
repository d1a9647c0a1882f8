/*
 * Builds the two actions that leave the account number entry: to bank selection with the typed
 * account number, and straight to the pay screen with a payee. Each factory returns a private data
 * class with the action id. Its Bundle is built through the destination's Args on every read.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs
import com.veldarex.payanyone.presentation.select_bank.SelectBankFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

class EnterAccountNumberFragmentDirections private constructor() {
    companion object {
        /**
         * The account number goes forward as a plain string; nothing here checks its format or its
         * length.
         */
        fun actionAccountNumberFragmentToSelectBankFragment(accountNumber: String): NavDirections =
            ActionAccountNumberFragmentToSelectBankFragment(accountNumber)

        /**
         * Only the payee is passed here, so every other pay-screen argument takes the default from
         * PayAnyonePayFragmentArgs.
         */
        fun actionAccountNumberFragmentToPayAnyonePayFragment(payee: GetPayeeDetails.GnbPayAnyOne): NavDirections =
            ActionAccountNumberFragmentToPayAnyonePayFragment(payee)
    }

    /**
     * This is a data class, so actions with equal account numbers compare equal.
     */
    private data class ActionAccountNumberFragmentToSelectBankFragment(val accountNumber: String) : NavDirections {
        override val actionId: Int = R.id.action_accountNumberFragment_to_selectBankFragment

        // The select bank screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = SelectBankFragmentArgs(accountNumber).toBundle()
    }

    /**
     * Unlike the account details route, this action gives no isFromDashboard value.
     */
    private data class ActionAccountNumberFragmentToPayAnyonePayFragment(val payee: GetPayeeDetails.GnbPayAnyOne) : NavDirections {
        override val actionId: Int = R.id.action_accountNumberFragment_to_payAnyonePayFragment

        // The pay screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = PayAnyonePayFragmentArgs(payee).toBundle()
    }
}
