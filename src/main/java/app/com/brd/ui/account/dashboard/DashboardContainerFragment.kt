package app.com.brd.ui.account.dashboard

import app.com.brd.databinding.FragmentDashboardContainerBinding
import com.veldarex.shared.extensions.collectWhenResumed

/**
 * The dashboard: the main graph's start destination.
 */
class DashboardContainerFragment : BaseDashboardFragment<FragmentDashboardContainerBinding, DashboardViewModel>(
    FragmentDashboardContainerBinding::inflate
) {

    override fun onViewReady() {
        collectWhenResumed(viewModel.baseEvents, DashboardEventHandler(this))
    }
}
