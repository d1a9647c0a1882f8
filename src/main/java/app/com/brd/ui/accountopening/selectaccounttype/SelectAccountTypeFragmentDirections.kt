/*
 * Builds the account-type screen's navigation actions: a plain action to the number-fetch step,
 * and an action to the guidelines screen that carries the chosen account type as a string
 * argument.
 */
package app.com.brd.ui.accountopening.selectaccounttype

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/** The account-type step's actions, written from SelectAccountTypeFragment's calls. */
class SelectAccountTypeFragmentDirections private constructor() {
    companion object {
        fun actionSelectAccountTypeFragmentToMAGuidelinesFragment2(accountType: String = ""): NavDirections =
            ActionSelectAccountTypeFragmentToMAGuidelinesFragment2(accountType)

        fun actionSelectAccountTypeFragmentToSaFetchNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectAccountTypeFragment_to_saFetchNumberFragment)
    }

    /**
     * Puts accountType into a new Bundle on each read; when the caller gives no type, the default
     * is passed on as it is.
     */
    private data class ActionSelectAccountTypeFragmentToMAGuidelinesFragment2(val accountType: String) : NavDirections {
        override val actionId: Int = R.id.action_selectAccountTypeFragment_to_MAGuidelinesFragment2

        override val arguments: Bundle
            get() = Bundle().apply { putString("accountType", accountType) }
    }
}
