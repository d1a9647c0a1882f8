/*
 * Feeds a flow collector with paged request history: it builds a Pager whose factory creates a
 * RequestsPagingSource from the view model's loading state, repository and current status and
 * range selections, then forwards every emitted PagingData to the collector.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.com.brd.ui.payment.p2mrequesttopay.presentation.pagination.RequestsPagingSource
import com.veldarex.shared.data.model.p2m.P2MRequestHistory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class P2MRequestHistoryViewModelFlatMapLatest(
    private val viewModel: P2MRequestHistoryViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<P2MRequestHistory.RTPHistory>>,
        params: Pair<String, Pair<String, String>>
    ) {
        // Pages hold ten items, and with placeholders off the list holds only loaded entries.
        val pagingConfig = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
        )
        collector.emitAll(
            Pager(pagingConfig) {
                // The factory runs for each new source, so each source reads the selections as
                // they stand then.
                RequestsPagingSource(
                    viewModel.isLoading,
                    viewModel.p2MRequestToPayRepo,
                    viewModel,
                    viewModel.selectedStatus.value,
                    viewModel.selectedRange.value
                )
            }.flow
        )
    }
}
