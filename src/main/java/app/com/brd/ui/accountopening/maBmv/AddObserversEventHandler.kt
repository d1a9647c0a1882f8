package app.com.brd.ui.accountopening.maBmv

/** Reacts to the events of [MABMVScanViewModel] on behalf of [MaBMVFragment]. */
internal class AddObserversEventHandler(private val host: MaBMVFragment) {

    suspend fun handle(event: MABMVScanViewModel.Events): Unit {
        when (event) {
            is MABMVScanViewModel.Events.ExitError -> {
                host.showExitErrorDialog(event.title, event.msg)
            }
            is MABMVScanViewModel.Events.Retry -> {
                host.showRetryDialog(event.msg)
            }
            is MABMVScanViewModel.Events.NavigateToBmvVerifying -> {
                host.navigateToBmvLoader(event.responseCode, event.resultCode)
            }
            is MABMVScanViewModel.Events.NavigateToBackScreen -> {
                // Nothing to do for this event.
            }
        }
        return Unit
    }
}
