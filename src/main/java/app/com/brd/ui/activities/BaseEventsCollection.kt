package app.com.brd.ui.activities

// Forwards every event of the view model's base event flow to the activity.
suspend fun MainActivity.collectBaseEvents() {
  viewModel.baseEvents.collect(BaseEventCollector(this@collectBaseEvents))
}
