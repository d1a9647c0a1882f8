/*
 * Builds the NavDirections for the two actions leaving the alias screen: one to the Raast alias
 * step with no arguments, and one to relinking with the phone number and customer info. The relink
 * bundle is built by RelinkAliasFragmentArgs, so the receiving screen can read it back with the
 * same class.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.raast.GetCustomerInfo
import app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias.RelinkAliasFragmentArgs

/** The alias screen's actions, written from SingleAccountDelinkFragment and its collector; the relink bundle is RelinkAliasFragmentArgs'. */
class SingleAccountDelinkFragmentDirections private constructor() {
    companion object {
        /**
         * No arguments go with this action.
         */
        fun actionSingleAccountDelinkFragmentToSelectRaastAliasFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_singleAccountDelinkFragment_to_selectRaastAliasFragment)

        fun actionSingleAccountDelinkFragmentToRelinkAliasFragment(phoneNumber: String, getCustomerInfo: GetCustomerInfo): NavDirections =
            Action(R.id.action_singleAccountDelinkFragment_to_relinkAliasFragment, RelinkAliasFragmentArgs(phoneNumber, getCustomerInfo).toBundle())
    }

    /**
     * Holds the action id and its bundle for the action that carries arguments.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
