package app.com.brd.ui.account.dashboard

import androidx.fragment.app.activityViewModels
import app.com.brd.databinding.FragmentDashboardContainerBinding
import com.veldarex.shared.extensions.collectWhenResumed
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * The dashboard: the main graph's start destination. It reloads the balances when a payment screen asks for it
 * through the main activity's shared view model.
 */
class DashboardContainerFragment : BaseDashboardFragment<FragmentDashboardContainerBinding, DashboardViewModel>(
    FragmentDashboardContainerBinding::inflate
) {

    internal val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        collectWhenResumed(viewModel.baseEvents, DashboardEventHandler(this))
        collectWhenResumed(mainActivitySharedViewModel.updateBalance, AddObserversBalanceLambda(this))
    }
}
