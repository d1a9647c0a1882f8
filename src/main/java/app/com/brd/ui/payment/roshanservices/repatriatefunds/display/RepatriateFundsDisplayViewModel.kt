/*
 * Loads the repatriate funds of the last three months once, when the view model is created, and
 * caches the full result. It then exposes the subset for the selected tab. The load sets viewState
 * to NoDataFound or DataFound, fills allFunds, then selects tab 0 so that fundsList gets its first
 * contents. Later tab changes refilter the same cached list without a new request. Navigation
 * requests leave through a channel as one-shot events.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.repatriatefunds.RepatriateFundsDisplayModel
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.getDateInDDMMMYYYY
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.Calendar

class RepatriateFundsDisplayViewModel : BaseViewModel() {

    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Exposed through receiveAsFlow, so each event is delivered to only one collector rather than
     * replayed to every subscriber.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Empty)
    val viewState = _viewState.asStateFlow()

    /*
        Funds List
     */

    private val _fundsList =
        MutableStateFlow<List<RepatriateFundsDisplayModel.Data>>(listOf())
    val fundsList = _fundsList.asStateFlow()

    /*
        Tab state
     */

    private val _tabState = MutableStateFlow(0)
    val tabState = _tabState.asStateFlow()

    /*
        All Data
     */

    private val allFunds = arrayListOf<RepatriateFundsDisplayModel.Data>()

    init {
        getRepatriateFunds()
    }

    // Set Tab position: tab 0 shows ongoing funds, any other tab shows completed ones
    fun setTabPosition(position: Int) {
        vmScopeLaunch {
            _tabState.emit(position)
            // Filters allFunds, which stays empty until the load succeeds, so a tab switched
            // before then yields an empty list.
            _fundsList.emit(
                allFunds.filter {
                    if (position == 0) it.isOnGoing()
                    else it.isCompleted()
                }
            )
        }
    }

    /*
        On Request Click Handler
     */
    fun onRequestClick() = vmScopeLaunch {
        _channel.send(Events.NavigateEnterDetail)
    }

    // Loads the funds of the last three months
    private fun getRepatriateFunds() = vmScopeLaunch {
        val calendar = Calendar.getInstance()
        val end = calendar.time
        // Calendar clamps the day to the target month, so 31 May becomes 28 or 29 February rather
        // than rolling into March.
        calendar.add(Calendar.MONTH, -3)
        val start = calendar.time

        showLoader()
        when (val res = repoPay.getRepatriateFundsList(
            sFromDate = start.getDateInDDMMMYYYY(),
            sToDate = end.getDateInDDMMMYYYY(),
            sRepatriatePurpose = ""
        )) {
            is Result.Error -> sendErrorEvent(res.error)
            is Result.Success -> {
                hideLoader()
                with(res.data) {
                    if (response.isSuccessful()) {
                        _viewState
                            .emit(if (data!!.isEmpty()) ViewState.NoDataFound else ViewState.DataFound)

                        // Appends rather than replaces; this holds only one response because the
                        // load runs only from init.
                        allFunds.addAll(this.data)

                        // Launches its own coroutine, which emits tab 0 and the ongoing subset.
                        setTabPosition(0)
                    } else {
                        _viewState.emit(ViewState.NoDataFound)
                        sendErrorEvent(App.getString(R.string.service_is_unavailable))
                    }
                }
            }
        }
    }

    /*
        Events class to trigger events
     */

    sealed class Events {
        data object NavigateEnterDetail : Events()
    }

    sealed class ViewState {
        /**
         * Initial state, kept until a successful response is handled.
         */
        data object Empty : ViewState()
        data object NoDataFound : ViewState()
        data object DataFound : ViewState()
    }
}
