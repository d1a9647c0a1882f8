/*
 * Drives the add-corporate-payee screen through StateFlows and a shared event flow. Companies load
 * the first time the events flow is collected. Choosing one by position shows the reference field
 * and re-checks continue. Continue first looks up the consumer's title under the company's
 * ttAccessKey and the entered reference id. Once isTitleFetched is true, the next press emits a
 * navigation model built from the company, the reference id and the fetched name. Each request
 * shows the loader, hides it on either result and reports failures through the base error event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.view.ViewConfiguration
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list.EncodedStrings
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart

/**
 * Add a corporate payee: choose the company, enter its reference id, fetch the consumer's title,
 * then confirm. Written from AddCorporatePaymentFragment's observers (the reference field shown on
 * a choice, the fields locked once the title is fetched, continue enabled, the two events).
 */
class AddCorporatePaymentViewModel(
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Null until the first successful load. onStart uses that null to decide whether to load, so a
     * failed load is tried again on the next collection.
     */
    private val _companies = MutableStateFlow<List<GetFCPBillingCompanies.OutdtDataset.Table>?>(null)
    val companies: StateFlow<List<GetFCPBillingCompanies.OutdtDataset.Table>?> = _companies

    /**
     * Private; only onCompanySelected changes it.
     */
    private val _selectedCompany = MutableStateFlow<GetFCPBillingCompanies.OutdtDataset.Table?>(null)

    private val _isReferenceIdVisible = MutableStateFlow(false)
    val isReferenceIdVisible: StateFlow<Boolean> = _isReferenceIdVisible

    private val _isTitleFetched = MutableStateFlow(false)
    val isTitleFetched: StateFlow<Boolean> = _isTitleFetched

    /**
     * Public and mutable, but only onReferenceIdChanged also updates the continue state.
     */
    val referenceId = MutableStateFlow("")

    private val _isContinueEnabled = MutableStateFlow(false)
    val isContinueEnabled: StateFlow<Boolean> = _isContinueEnabled

    /**
     * Filled by fetchTitle and carried into the navigation model as name.
     */
    private var consumerName = ""

    /**
     * No replay and no buffer: an event emitted while nothing collects is lost, and with a
     * collector, emit waits until it is taken.
     */
    private val _events = MutableSharedFlow<Events>()
    /**
     * The check runs whenever a collector starts, for example after the screen restarts, but loads
     * only while the list is still null.
     */
    val events = _events.asSharedFlow().onStart { if (_companies.value == null) loadCompanies() }

    // The companies come under the corporate list's own (hidden) access key, of every type.
    private fun loadCompanies() = vmScopeLaunch {
        showLoader()
        val accessKey = EncodedStrings.decode(
            3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            charArrayOf()
        ).intern()
        when (val result = repoPay.getFCPBillingCompanies(accessKey, "")) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) _companies.value = result.data.dtCompanies.table
                else sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    fun onCompanySelected(position: Int) {
        // getOrNull turns an out-of-range position into no choice instead of an exception, which
        // hides the reference field.
        _selectedCompany.value = _companies.value?.getOrNull(position)
        _isReferenceIdVisible.value = _selectedCompany.value != null
        // Re-runs the continue check with the current text, since choosing a company alone can
        // enable continue.
        onReferenceIdChanged(referenceId.value)
    }

    fun onReferenceIdChanged(value: String) {
        referenceId.value = value
        // Example: with a company chosen, "  " gives false and "12345" gives true; with no
        // company, both give false.
        _isContinueEnabled.value = _selectedCompany.value != null && value.isNotBlank()
    }

    fun onContinueClicked() = vmScopeLaunch {
        val company = _selectedCompany.value ?: return@vmScopeLaunch
        // One button, two steps: the first press fetches the title, and only a later press
        // navigates.
        if (!_isTitleFetched.value) {
            fetchTitle(company)
        } else {
            _events.emit(
                Events.NavigateToConfirmDetailsScreen(
                    CorporatePaymentsNavModel(
                        companyName = company.companyName,
                        referenceNumber = referenceId.value,
                        name = consumerName,
                        tcAccessKey = company.tcAccessKey,
                        ttAccessKey = company.ttAccessKey,
                        ttId = company.tTID,
                        payAccType = company.payAccType,
                        isFromAddFlow = true
                    )
                )
            )
        }
    }

    private suspend fun fetchTitle(company: GetFCPBillingCompanies.OutdtDataset.Table) {
        showLoader()
        when (val result = repoPay.getFeePaymentAccountTitle(company.ttAccessKey, referenceId.value)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.getResponse().isSuccessful()) {
                    consumerName = result.data.getConsumerTitle().orEmpty()
                    // Set only on success, so after a failed lookup the next press fetches again.
                    _isTitleFetched.value = true
                    _events.emit(Events.ShowFetchedTitle(consumerName))
                } else {
                    sendErrorEvent(result.data.getStrReturnMessage())
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    sealed class Events {
        data class NavigateToConfirmDetailsScreen(val model: CorporatePaymentsNavModel) : Events()
        data class ShowFetchedTitle(val name: String) : Events()
    }
}
