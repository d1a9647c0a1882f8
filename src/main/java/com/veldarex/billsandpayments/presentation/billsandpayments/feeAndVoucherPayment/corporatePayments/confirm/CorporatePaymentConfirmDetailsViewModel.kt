/*
 * Reads the new payee model from the confirm screen's arguments and exposes it to the screen. On
 * save it sends the model's keys, trimmed ttId, reference number, company name and name to
 * addBillCompanies. A successful response emits the pay-screen navigation event; an unsuccessful
 * one or a request error goes out as the base error event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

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

/** Saves the new corporate payee, then opens its pay screen. */
class CorporatePaymentConfirmDetailsViewModel(
    private val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val model = CorporatePaymentConfirmDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    /**
     * Starts with the argument model; nothing in this class replaces it.
     */
    private val _corporateModel = MutableStateFlow(model)
    val corporateModel: StateFlow<CorporatePaymentsNavModel> get() = _corporateModel

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    fun onSaveClicked(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.addBillCompanies(
            model.ttAccessKey, model.ttId.trimDot(), model.referenceNumber, model.tcAccessKey, model.companyName, model.name
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful())
                    // isFromAddFlow is set to true on the model before it is passed on.
                    _events.emit(Events.NavigateToPayCorporateScreen(model.apply { isFromAddFlow = true }))
                else sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class Events {
        data class NavigateToPayCorporateScreen(val model: CorporatePaymentsNavModel) : Events()
    }
}
