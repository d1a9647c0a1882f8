/*
 * Loads the bills a user has added for a bill aggregator and publishes them for the screen to
 * observe. getOnlineBillsList asks the repository using the access key from the navigation model,
 * maps the reply to domain objects, and emits the list sorted by isEnable into a state flow.
 * Failures are sent through sendErrorEvent. The navigation model must be initialised before the
 * list is requested.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists.DtOneBillList
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * QuickPayBillsListViewModel handles the state management for online bills list
 * It includes functions to get the list of online bills added by user and deleting a added bill and paying bill
 *
 */
@HiltViewModel
class QuickPayBillsListViewModel @Inject constructor(
    private val repoPay: PaymentsRepoImpl,
) : BaseViewModel() {

    val model get() = _model
    /**
     * Being lateinit, reading model before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _model: BillAggregatorNavModel

    val addedBillsList: Flow<List<DtOneBillList>>
        get() = _addedBillsList

    /**
     * Starts empty, so collectors get an empty list until the first successful load.
     */
    private val _addedBillsList: MutableStateFlow<List<DtOneBillList>> = MutableStateFlow(emptyList())

    val events: SharedFlow<Events> get() = _events.asSharedFlow()
    /**
     * Has no replay, so a collector that subscribes late does not receive events emitted earlier.
     */
    private val _events: MutableSharedFlow<Events> = MutableSharedFlow()


    /**
     * Returns the launched Job so a caller can cancel or wait for the load.
     */
    fun getOnlineBillsList(): Job = vmScopeLaunch {
        showLoader()
        repoPay.getOnlineBillsList(model.accessKey).run {
            when (this) {
                is Result.Success -> {
                    // success from api
                    hideLoader()

                    val onlineBillsList = this.data.toDomainModel()
                    // The API can succeed while the server still rejects the request, so the
                    // response status is checked as well.
                    if (onlineBillsList.response.isSuccessful()) {
                        // success from the server
                        _addedBillsList.emit(onlineBillsList.dtOneBillList.sortedBy { it.isEnable })
                    } else {
                        // error from the server
                        sendErrorEvent(onlineBillsList.strReturnMessage)
                    }
                }
                is Result.Error -> {
                    // A transport or API failure is reported as an error event.
                    sendErrorEvent(this.error)
                }
            }
        }
    }


    /**
     * Lists the navigation and confirmation events the screen can receive through events.
     */
    sealed class Events {
        data class PayViaAggregatorEvent(val title: String) : Events()
        data class ConfirmPaymentEvent(val paymentDetails: BillAggregatorPaymentDetails) : Events()
        object PayViaKuickPayEvent : Events()
    }

}
