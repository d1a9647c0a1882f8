/*
 * Sends each thumb-scan view-model event to a fragment action: most open a dialog built from the
 * event's text, while the verifying event navigates to the loader with its response and result
 * codes.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan

/**
 * It is declared suspend, so it can only be called from a coroutine, such as a flow collector.
 */
internal suspend fun SAThumbScanFragment.handleEvent(event: SAThumbScanViewModel.Event) {
    when (event) {
        is SAThumbScanViewModel.Event.NavigateToMailingAddress -> showNavigateToMailingDialog(event.error)
        is SAThumbScanViewModel.Event.ExitError -> {
            showExitErrorDialog(event.title, event.msg)
        }
        is SAThumbScanViewModel.Event.NavigateToBmvVerifying -> {
            navigateToBmvLoader(
                event.responseCode,
                event.resultCode
            )
        }
        is SAThumbScanViewModel.Event.Retry -> {
            showRetryDialog(event.msg)
        }

        is SAThumbScanViewModel.Event.ErrorVerifyAtBranch -> {
            showErrorVerifyAtBranchDialog(event.msg)
        }

    }
}
