package app.com.brd.ui.account.dashboard

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The dashboard's view model, shared by the dashboard screens through the activity.
 */
class DashboardViewModel : BaseViewModel() {

    internal val _dashboardEvent = MutableSharedFlow<DashboardEvents>()

    sealed class DashboardEvents {
        data object FirstLogIn : DashboardEvents()
    }
}
