package app.com.brd.ui.account.cardmanagement.managewizcard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.pay.PayWizTopUpCMFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices.GnbBillList

/** The Wiz card's actions: the top-up gets its first-commit Args' bundle; the transfer, which has no Args class, gets the account under its own name (README). */
class ManageWIZCardFragmentDirections private constructor() {

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionManageWIZCardFragmentToAccountsSelectionFragment(account: AccountInfo): NavDirections =
            Action(R.id.action_manageWIZCardFragment_to_accountsSelectionFragment, bundleOf("account" to account))

        fun actionManageWIZCardFragmentToPayWizTopUpFragment(bill: GnbBillList): NavDirections =
            Action(R.id.action_manageWIZCardFragment_to_payWizTopUpFragment, PayWizTopUpCMFragmentArgs(bill).toBundle())
    }
}
