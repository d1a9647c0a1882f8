/*
 * Shows the my-alerts menu, where each of three cards opens its own screen through the navigation
 * graph.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.display

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentMyAlertsBinding
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.extensions.setSingleClickListener

/** Settings, my alerts: transaction alerts, the alert e-mail addresses and branch-transaction SMS alerts. */
class MyAlertsFragment : BaseFragmentVB<FragmentMyAlertsBinding>(FragmentMyAlertsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.my_alerts))
        with(binding) {
            cvTransactionAlerts.setSingleClickListener {
                // The single-click listener guards against a double tap firing two navigations.
                open(MyAlertsFragmentDirections.actionMyAlertsFragmentToListOfAlertsFragment())
            }
            cvMyEmailAddresses.setSingleClickListener {
                open(MyAlertsFragmentDirections.actionMyAlertsFragmentToListOfEmailAddressesFragment())
            }
            cvBranchTransactionAlerts.setSingleClickListener {
                open(MyAlertsFragmentDirections.actionMyAlertsFragmentToBranchTransactionFragment())
            }
        }
    }

    /**
     * Every card goes through this helper, so they all navigate with this fragment's
     * NavController.
     */
    private fun open(directions: NavDirections) = findNavController().navigate(directions)
}
