/*
 * Builds the navigation actions that leave the card list. Request-card carries no arguments.
 * Activation uses ActivateCardFragmentArgs.toBundle, so the destination reads its own keys. The
 * two manage actions put each value under a fixed key, and their destinations must read those
 * exact names.
 */
package app.com.brd.ui.account.cardmanagement.display

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.ui.account.cardmanagement.activatecard.ActivateCardFragmentArgs
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard

/**
 * The card list's actions. The activate-card step gets its Args' bundle; the manage steps, which have no
 * Args class, get each argument under its own name (README).
 */
class DisplayCardsFragmentDirections private constructor() {

    /**
     * One class serves every action that carries a bundle; only the id and the bundle differ.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionDisplayCardsFragmentToRequestCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_displayCardsFragment_to_requestCardFragment)

        fun actionDisplayCardsFragmentToManageCardFragment(card: CreditCardModel): NavDirections =
            Action(R.id.action_displayCardsFragment_to_manageCardFragment, bundleOf("card" to card))

        /**
         * Both flags default to false, so a caller passing only the card gets neither the expiry
         * check nor the set-PIN branch in ActivateCardViewModel.
         */
        fun actionDisplayCardsFragmentToActivateCardFragment(
            card: CreditCardModel,
            showExpiryField: Boolean = false,
            showSetPin: Boolean = false
        ): NavDirections = Action(
            R.id.action_displayCardsFragment_to_activateCardFragment,
            ActivateCardFragmentArgs(card, showExpiryField, showSetPin).toBundle()
        )

        /**
         * Keys "account" and "wizCard".
         */
        fun actionDisplayCardsFragmentToManageWIZCardFragment(account: AccountInfo, wizCard: SwipeWIZCard): NavDirections =
            Action(R.id.action_displayCardsFragment_to_manageWIZCardFragment, bundleOf("account" to account, "wizCard" to wizCard))
    }
}
