/*
 * Keeps the chosen payee's BundlesGenericModel in a StateFlow that starts from the navigation
 * argument. Outcomes are reported as PayeeDetailsEvent values on a SharedFlow. Deleting takes two
 * calls: onDeleteClicked only asks for confirmation, and callDeletePayee makes the repo call.
 * Renaming runs through BundlePayeeDetailsVMCallUpdateBills1, which is handed this view model and
 * can reach its internal flows.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A saved bundle payee: rename (BundlePayeeDetailsVMCallUpdateBills1), delete, pay. Written from
 * BundlePayeeDetailsObserver, PayeeDetailsEventHandler and the update leftover (no file holds it).
 */
class BundlePayeeDetailsVM(
    savedStateHandle: SavedStateHandle,
    val repoMobilePayment: MobilePaymentsRepo,
) : BaseViewModel() {

    /**
     * Starts from the argument model and is internal so helpers in the module can replace it.
     */
    internal val _bundlePayment = MutableStateFlow<BundlesGenericModel?>(
        BundlePayeeDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).bundlePayment
    )
    val bundlePayment = _bundlePayment.asStateFlow()

    /**
     * With default settings there is no replay and no buffer. emit suspends until every collector
     * takes the event, and an event emitted with no collector is dropped.
     */
    internal val _payeeDetailsEventsChannel = MutableSharedFlow<PayeeDetailsEvent>()
    val payeeDetailsEvents = _payeeDetailsEventsChannel.asSharedFlow()

    fun callUpdateBills(name: String) = vmScopeLaunch {
        // This method never hides the loader itself.
        showLoader()
        BundlePayeeDetailsVMCallUpdateBills1(this@BundlePayeeDetailsVM, name).updateBills()
    }

    fun onDeleteClicked() = vmScopeLaunch {
        // Only a confirmation request is emitted here; the delete call waits for callDeletePayee.
        _payeeDetailsEventsChannel.emit(PayeeDetailsEvent.ShowDeleteConfirmationMessage)
    }

    // The payee goes by its registered id and its payment mode's TT_ID, as updateBills sends it (README, guesses).
    fun callDeletePayee() = vmScopeLaunch {
        showLoader()
        // The current value is read once, so every field sent comes from the same model.
        val payment = _bundlePayment.value
        when (val result = repoMobilePayment.deletePayee(
            payment?.registeredConsumerId.orEmpty(),
            payment?.paymentModel?.TT_ID.toString().trimDot()
        )) {
            is Result.Success -> {
                // The loader is hidden before any event on both branches, so it never stays up
                // after a reply.
                hideLoader()
                // A Success result only means a reply arrived. The Response field then decides
                // between PayeeDeleted and ShowErrorMessage, and both carry the return message or
                // "".
                if (result.data.response.isSuccessful()) {
                    _payeeDetailsEventsChannel.emit(PayeeDetailsEvent.PayeeDeleted(result.data.strReturnMessage.orEmpty()))
                } else {
                    _payeeDetailsEventsChannel.emit(PayeeDetailsEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> {
                hideLoader()
                // The Result.Error text goes straight into the error event.
                _payeeDetailsEventsChannel.emit(PayeeDetailsEvent.ShowErrorMessage(result.error))
            }
        }
    }

    fun onPayNowClicked() = vmScopeLaunch {
        // Nothing is emitted when there is no model.
        _bundlePayment.value?.let { _payeeDetailsEventsChannel.emit(PayeeDetailsEvent.NavigateToPayScreen(it)) }
    }

    /**
     * The screen's handler branches on these cases.
     */
    sealed class PayeeDetailsEvent {
        data class ShowErrorMessage(val msg: String) : PayeeDetailsEvent()
        data object ShowDeleteConfirmationMessage : PayeeDetailsEvent()
        data class NavigateToPayScreen(val paymentMode: BundlesGenericModel) : PayeeDetailsEvent()
        data class PayeeDeleted(val msg: String) : PayeeDetailsEvent()
        data class NameFieldChanged(val nick: String, val nameInitials: String) : PayeeDetailsEvent()
    }
}
