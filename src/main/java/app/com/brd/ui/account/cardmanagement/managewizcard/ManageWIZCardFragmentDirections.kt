/*
 * Builds the Wiz card screen's navigation actions: each factory pairs a fixed action id with the
 * bundle that the destination's Args class makes, so the destination reads its argument back
 * through the same Args.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.pay.PayWizTopUpCMFragmentArgs
import app.com.brd.ui.payment.transferwiztosource.selection.AccountsSelectionFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices.GnbBillList

/** The Wiz card's actions: the top-up and the transfer each get their Args' bundle. */
class ManageWIZCardFragmentDirections private constructor() {

    /**
     * Holds an id and a bundle that are both fixed when the factory runs.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionManageWIZCardFragmentToAccountsSelectionFragment(account: AccountInfo): NavDirections =
            Action(R.id.action_manageWIZCardFragment_to_accountsSelectionFragment, AccountsSelectionFragmentArgs(account).toBundle())

        fun actionManageWIZCardFragmentToPayWizTopUpFragment(bill: GnbBillList): NavDirections =
            Action(R.id.action_manageWIZCardFragment_to_payWizTopUpFragment, PayWizTopUpCMFragmentArgs(bill).toBundle())
    }
}
