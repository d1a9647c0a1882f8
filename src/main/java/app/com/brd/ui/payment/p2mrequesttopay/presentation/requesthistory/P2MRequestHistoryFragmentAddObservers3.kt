package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class P2MRequestHistoryFragmentAddObservers3(
    private val fragment: P2MRequestHistoryFragment,
) : suspend (CoroutineScope) -> Unit {

    // Collects the view model's loading state; a new value cancels the handler still running for the previous one.
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.isLoading.collectLatest(LoadingStateAction(fragment, null) as suspend (Boolean) -> Unit)
    }
}
