package app.com.brd.ui.activities

class MainActivityOnCreateCollector(private val activity: MainActivity) {

    // Collects the view model's activity events for the lifetime of the calling coroutine.
    suspend fun collectEvents() {
        activity.viewModel.mainActivityEvents.collect(MainActivityViewModelEventCollector(activity))
    }
}
