/*
 * Navigation from the remittance list. One action opens a request's details with the Table in its
 * Bundle, and the other opens the payee list with no arguments.
 */
package app.com.brd.ui.payment.oftt.remittances

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.GetRemittanceRequest

class RemittancesFragmentDirections private constructor() {
    /**
     * The parcelable Table goes straight into the Bundle, which is rebuilt on every read of
     * arguments.
     */
    private data class ActionRemittancesFragmentToRemittanceDetailsFragment(
        val item: GetRemittanceRequest.Table
    ) : NavDirections {
        override val actionId: Int = R.id.action_remittancesFragment_to_remittanceDetailsFragment

        // No screen of the tree reads the request back, so it goes under the argument's own name.
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("item", item) }
    }

    companion object {
        fun actionRemittancesFragmentToRemittanceDetailsFragment(item: GetRemittanceRequest.Table): NavDirections =
            ActionRemittancesFragmentToRemittanceDetailsFragment(item)

        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
         */
        fun actionRemittancesFragmentToRemittancesPayeesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remittancesFragment_to_remittancesPayeesFragment)
    }
}
