/*
 * Backs the details screen of a saved mobile top-up payee, loading the payee from navigation
 * arguments into LiveData. Pay now sends the payee on to the pay screen. Delete first asks the
 * screen for confirmation, and deletePayee then removes the payee and resets
 * CachedResponse.MOBILE_TOP_UP. Renaming calls updateBills and resets the same cache on success.
 * Results reach the screen over an unbuffered channel, except rename failures, which go through
 * sendErrorEvent.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.payeedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** A saved mobile top-up payee: pay it, rename it, or delete it. */
class BNPPayeeDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    sealed class PayeeDetailsEvent {
        data class ShowErrorMessage(val msg: String) : PayeeDetailsEvent()
        data class NavigateToPayScreen(val table: PrepaidServices.Table) : PayeeDetailsEvent()
        data object ShowDeleteConfirmationMessage : PayeeDetailsEvent()
        data class PayeeDeleted(val msg: String) : PayeeDetailsEvent()
    }

    /**
     * The navigation args are read once at construction; table and isFromPayNowDialog are taken
     * from them.
     */
    private val args = BNPPayeeDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _table = MutableLiveData(args.table)
    val table: LiveData<PrepaidServices.Table> get() = _table

    var isFromPayNowDialog: Boolean? = args.isFromPayNowDialog

    private val payeeDetailsEventsChannel = Channel<PayeeDetailsEvent>()
    val payeeDetailsEvents = payeeDetailsEventsChannel.receiveAsFlow()

    fun onPayNowClicked(): Job = vmScopeLaunch {
        // !! throws when the LiveData holds null, whereas deletePayee and onNameChanged return
        // early in that case.
        payeeDetailsEventsChannel.send(PayeeDetailsEvent.NavigateToPayScreen(_table.value!!))
    }

    fun onDeleteClicked(): Job = vmScopeLaunch {
        payeeDetailsEventsChannel.send(PayeeDetailsEvent.ShowDeleteConfirmationMessage)
    }

    fun deletePayee(): Job = vmScopeLaunch {
        val payee = _table.value ?: return@vmScopeLaunch
        showLoader()
        // registeredConsumerId goes through trimDot before sending, while ttAccessKey is sent
        // unchanged.
        val result = repoPay.deleteBill(payee.registeredConsumerId.trimDot(), payee.ttAccessKey)
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                // The cache is reset only on a successful response, so a failed delete keeps the
                // cached top-up data.
                CachedResponse.MOBILE_TOP_UP = ""
                payeeDetailsEventsChannel.send(PayeeDetailsEvent.PayeeDeleted(result.data.strReturnMessage.orEmpty()))
            } else {
                payeeDetailsEventsChannel.send(PayeeDetailsEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
            }

            is Result.Error -> payeeDetailsEventsChannel.send(PayeeDetailsEvent.ShowErrorMessage(result.error))
        }
    }

    /**
     * On success only the cache is reset, and table keeps its earlier value. An unsuccessful
     * response calls sendErrorEvent with null, and a transport error calls it with its text.
     */
    fun onNameChanged(name: String): Job = vmScopeLaunch {
        val payee = _table.value ?: return@vmScopeLaunch
        showLoader()
        val result = repoPay.updateBills(name, payee.consumerNumber, payee.registeredConsumerId.trimDot())
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) CachedResponse.MOBILE_TOP_UP = ""
            else sendErrorEvent(null)

            is Result.Error -> sendErrorEvent(result.error)
        }
    }
}
