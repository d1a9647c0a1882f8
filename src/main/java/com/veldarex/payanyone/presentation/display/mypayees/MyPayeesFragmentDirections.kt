/*
 * Builds the actions that leave the payees list: to one payee's account details, to entering an
 * account number for a given payee type, to the CNIC account number screen, and to favourites. The
 * first two wrap their arguments in private data classes whose Bundles come from the destination's
 * Args. The last two carry only an action id.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.payanyone.presentation.account_details.AccountDetailsFragmentArgs
import com.veldarex.payanyone.presentation.enter_account_number.EnterAccountNumberFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

/**
 * The private constructor leaves the companion's factories as the only entry point.
 */
class MyPayeesFragmentDirections private constructor() {
    companion object {
        fun actionMyPayeesFragmentToAccountDetailsFragment(payee: GetPayeeDetails.GnbPayAnyOne): NavDirections =
            ActionMyPayeesFragmentToAccountDetailsFragment(payee)

        /**
         * The payee type goes through unchanged, so the account number screen receives whichever
         * PayeeType the caller chose.
         */
        fun actionMyPayeesFragmentToAccountNumberFragment(payeeType: PayeeType): NavDirections =
            ActionMyPayeesFragmentToAccountNumberFragment(payeeType)

        /**
         * ActionOnlyNavDirections carries no arguments, so the CNIC screen receives neither a
         * payee nor a payee type.
         */
        fun actionMyPayeesFragmentToCnicAccountNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myPayeesFragment_to_cnicAccountNumberFragment)

        fun actionMyPayeesFragmentToFavouritesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myPayeesFragment_to_favouritesFragment)
    }

    /**
     * Because it is a data class, two actions for equal payees compare equal.
     */
    private data class ActionMyPayeesFragmentToAccountDetailsFragment(
        val payee: GetPayeeDetails.GnbPayAnyOne
    ) : NavDirections {
        override val actionId: Int = R.id.action_myPayeesFragment_to_accountDetailsFragment

        // The account details screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = AccountDetailsFragmentArgs(payee).toBundle()
    }

    /**
     * Because it is a data class, equality and hashing follow the single payeeType value.
     */
    private data class ActionMyPayeesFragmentToAccountNumberFragment(
        val payeeType: PayeeType
    ) : NavDirections {
        override val actionId: Int = R.id.action_myPayeesFragment_to_accountNumberFragment

        // The account number screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = EnterAccountNumberFragmentArgs(payeeType).toBundle()
    }
}
