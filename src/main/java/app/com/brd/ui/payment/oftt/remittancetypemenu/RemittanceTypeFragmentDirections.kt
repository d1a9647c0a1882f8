/*
 * Gives argument-free navigation actions out of the remittance-type screen as NavDirections, one
 * to the remittances screen and one to the remit-number screen.
 */
package app.com.brd.ui.payment.oftt.remittancetypemenu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/**
 * The private constructor stops instances, so only the companion functions are used.
 */
class RemittanceTypeFragmentDirections private constructor() {
    companion object {
        fun actionRemittancesTypeFragmentToRemittancesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remittancesTypeFragment_to_remittancesFragment)

        fun actionRemittancesTypeFragmentToRemitNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remittancesTypeFragment_to_remitNumberFragment)
}
}
