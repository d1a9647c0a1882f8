package app.com.brd.ui.account.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started by [DashboardViewModel] after login: when this is the user's
 * first login, the [DashboardViewModel.DashboardEvents.FirstLogIn] event is emitted.
 */
internal class DashboardViewModelOnFirstLogin1(
    private val isFirstLogin: Boolean,
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isFirstLogin) {
            viewModel._dashboardEvent.emit(DashboardViewModel.DashboardEvents.FirstLogIn)
        }
    }
}
