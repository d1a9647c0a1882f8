package app.com.brd.ui.account.cardmanagement.managewizcard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices.GnbBillList

/** The Wiz card's actions; no Args class names their keys, so each argument goes under its own name (README). */
class ManageWIZCardFragmentDirections private constructor() {

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionManageWIZCardFragmentToAccountsSelectionFragment(account: AccountInfo): NavDirections =
            Action(R.id.action_manageWIZCardFragment_to_accountsSelectionFragment, bundleOf("account" to account))

        fun actionManageWIZCardFragmentToPayWizTopUpFragment(bill: GnbBillList): NavDirections =
            Action(R.id.action_manageWIZCardFragment_to_payWizTopUpFragment, bundleOf("bill" to bill))
    }
}
