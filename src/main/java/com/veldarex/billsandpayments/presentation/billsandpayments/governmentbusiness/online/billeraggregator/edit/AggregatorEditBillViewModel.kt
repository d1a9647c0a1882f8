/*
 * Takes the nickname the screen edits in consumerNick and sends it to the server together with the
 * bill's consumer number and registered consumer id from the navigation argument. A successful
 * response code becomes a one-off NavigateBack event, and any other outcome goes to the base error
 * handling.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Renames a saved aggregator bill. */
class AggregatorEditBillViewModel(
    private val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val model = AggregatorEditBillFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    /**
     * Seeded once from the argument so the screen can display the bill.
     */
    private val _payModel = MutableStateFlow(model)
    val payModel: StateFlow<BillAggregatorNavModel> get() = _payModel

    /**
     * The only value the user changes here; the consumer number and registered consumer id always
     * come from the argument.
     */
    val consumerNick = MutableStateFlow(model.consumerNick)

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * Reads consumerNick once, when the request starts, so edits made after the click do not reach
     * this request.
     */
    fun updateBill(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.updateBills(consumerNick.value, model.consumerNumber, model.registeredConsumerId.trimDot())) {
            is Result.Success -> {
                hideLoader()
                // A transport success is not enough: the response code must also pass
                // isSuccessful, otherwise sendErrorEvent is called without a message.
                if (result.data.response.isSuccessful()) _events.emit(Events.NavigateBack)
                else sendErrorEvent(null)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * NavigateBack is emitted only after a successful update.
     */
    sealed class Events {
        data object NavigateBack : Events()
    }
}
