/*
 * Holds a saved corporate payee from its arguments and offers two requests. Pay now fetches the
 * payee's bills by accessKey, reference number and tcAccessKey. With no bills it goes straight to
 * the pay screen; with some it stores them on the model and opens the voucher list. Delete removes
 * the payee by its trimmed registeredConsumersId and ttAccessKey, then emits
 * BillDeletedSuccessfully. Unsuccessful responses and request errors both go out as the base error
 * event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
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

/** A saved corporate payee: pay it (its vouchers, or by unique id) or delete it. */
class CorporatePayDetailsViewModel(
    private val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val model = CorporatePayDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    private val _corporateModel = MutableStateFlow(model)
    val corporateModel: StateFlow<CorporatePaymentsNavModel> get() = _corporateModel

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    fun onPayNowClicked(): Job = vmScopeLaunch {
        showLoader()
        // The first key here is accessKey, not the ttAccessKey that delete uses.
        when (val result = repoPay.getFCPBillsDetails(model.accessKey, model.referenceNumber, model.tcAccessKey)) {
            is Result.Success -> {
                hideLoader()
                val details = result.data
                if (!details.response.isSuccessful()) sendErrorEvent(details.strReturnMessage)
                else if (details.dtFCPBills.isEmpty()) _events.emit(Events.NavigateToPayCorporateScreen(model))
                else _events.emit(Events.NavigateCorporateVoucherScreen(model.apply { bills = details.dtFCPBills }))
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun deletePayee(): Job = vmScopeLaunch {
        showLoader()
        // registeredConsumersId goes through trimDot before the request.
        when (val result = repoPay.deleteBill(model.registeredConsumersId.trimDot(), model.ttAccessKey)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) _events.emit(Events.BillDeletedSuccessfully)
                else sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class Events {
        data object BillDeletedSuccessfully : Events()
        data class OnPayeeEdited(val msg: String) : Events()
        data object ShowConfirmDeleteDialog : Events()
        data class NavigateCorporateVoucherScreen(val model: CorporatePaymentsNavModel) : Events()
        data class NavigateToPayCorporateScreen(val model: CorporatePaymentsNavModel) : Events()
    }
}
