/*
 * Builds the navigation actions leading out of the request screen, each wrapping one action id in
 * ActionOnlyNavDirections with no arguments, while the private constructor blocks instantiation.
 */
package app.com.brd.ui.account.cardmanagement.request.requestcard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class RequestCardFragmentDirections private constructor() {
    companion object {
        fun actionRequestCardFragmentToPhysicalCardsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_requestCardFragment_to_physicalCardsFragment)

        fun actionRequestCardFragmentToPayFromVirtualWizFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_requestCardFragment_to_payFromVirtualWizFragment)
    }
}
