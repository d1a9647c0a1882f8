/*
 * Holds the history filters, a status name starting at PAID and a date-range pair, and turns them
 * into one paged stream. combine pairs the latest status and range into query parameters, and
 * flatMapLatest cancels the running page stream whenever either one changes. cachedIn keeps the
 * loaded pages in the view model scope for every collector.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.p2m.P2MRequestHistory.RTPHistory
import com.veldarex.shared.data.model.p2m.RequestStatus
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class P2MRequestHistoryViewModel(
    val p2MRequestToPayRepo: P2MRequestToPayRepo
) : BaseViewModel() {

    val isLoading = MutableStateFlow(false)

    private val _selectedStatus = MutableStateFlow(RequestStatus.PAID.name)
    val selectedStatus = _selectedStatus.asStateFlow()

    private val _selectedRange = MutableStateFlow("" to "")
    val selectedRange = _selectedRange.asStateFlow()

    // The history tab shown (TabStateObserver selects it).
    val tabState = MutableStateFlow(0)

    // A new status or date range starts the paging over from the first page.
    @OptIn(ExperimentalCoroutinesApi::class)
    val requestsFlow: Flow<PagingData<RTPHistory>> =
        combine(selectedStatus, selectedRange) { status, range ->
            P2MRequestHistoryViewModelFilterCombination()(status, range)
        }.flatMapLatest { params ->
            flow { P2MRequestHistoryViewModelFlatMapLatest(this@P2MRequestHistoryViewModel)(this, params) }
        }.cachedIn(viewModelScope)

    /**
     * Not suspending, so a caller outside a coroutine can raise the error; the event is sent from
     * the view model scope.
     */
    fun onEmptyList(message: String) = vmScopeLaunch {
        sendErrorEvent(message)
    }
}
