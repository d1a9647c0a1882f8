package app.com.brd.ui.activities

import kotlinx.coroutines.flow.collectLatest

internal class MainActivityCollector(private val activity: MainActivity) {

    // Handles each main activity event, cancelling the previous handler when a newer event arrives.
    suspend fun collectEvents() {
        val dashboardViewModel = activity.dashboardViewModel
        dashboardViewModel.mainActivityEvent.collectLatest(MainActivityEventHandler(activity))
    }
}
