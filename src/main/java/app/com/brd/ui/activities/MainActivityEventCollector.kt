package app.com.brd.ui.activities

import kotlinx.coroutines.flow.collectLatest

class MainActivityEventCollector(private val activity: MainActivity) {

    // Handles the shared view model's events; a new event cancels the handling of the previous one.
    suspend fun invokeSuspend() {
        activity.mainActivitySharedViewModel.mainActivityEvents.collectLatest(MainActivityEventHandler(activity)::handleSharedEvent)
    }
}
