/*
 * A screen state holder for a bills-and-payments menu. It loads the menu items from the repository
 * the first time the UI collects the list, and publishes them through a StateFlow. Menu clicks and
 * service errors go to the UI as one-shot Events through a channel. It also reads unpaid bills
 * from the payments repository's stored use-case data, and stores the payment type the user chose.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.billmanagement.MenuItem
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillsAndPaymentsViewModel(savedStateHandle: SavedStateHandle, private val repo: BillsAndPaymentsRepo, private val repoPay:PaymentsRepoImpl) : BaseViewModel() {

    /**
     * Exposed through receiveAsFlow, so each event goes to only one collector and is not replayed
     * to later ones.
     */
    private val _event = Channel<Events>()
    private val event: Flow<Events> =
        _event.receiveAsFlow()
    /**
     * The screen must be opened with this argument stored as an Int; the !! throws while the view
     * model is being built if it is missing.
     */
    private val paymentMenuSeqId = savedStateHandle.get<Int>(AppExtras.Argument.kArgumentKeyNumber1)!!

    private val _paymentMenuList = MutableStateFlow<List<MenuItem>>(listOf())

    // Loads the menu the first time the flow gets a subscriber
    val paymentMenuList: StateFlow<List<MenuItem>> = _paymentMenuList.asStateFlow()
        .onStart { getPaymentMenuList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000L), listOf())
    fun getEvent() = event
    fun getPaymentMenuSeqId() = paymentMenuSeqId

    private var payments: List<GetBillData.GnbBillList?> = listOf()

    private fun getPaymentMenuList(): Job = viewModelScope.launch {
        var filterPayments = ConfigConstants.BillsAndPayments.filterPayments()
        // When the payment-management entry is present, one occurrence of it is removed and a copy
        // prefixed with the first stored bill's billMenuSeqID is appended. For example, with
        // billMenuSeqID "7" the entry becomes "7" followed by kPaymentManagement.
        if (filterPayments!!.contains(kPaymentManagement)) {
            var billMenuSeqID: String = GlobalConstants.EMPTY_STRING
            // Each getNonPaidBillList call does a fresh repository lookup. payments is only
            // replaced when that lookup returns at least one unpaid bill.
            if (getNonPaidBillList().isNotEmpty()) {
                payments = getNonPaidBillList()
            }
            billMenuSeqID = payments[0]!!.billMenuSeqID
            filterPayments = filterPayments.minus(kPaymentManagement)
                .plus("$billMenuSeqID$kPaymentManagement")
        }
        repo.getBillsAndPaysList(
            billMenuSeqID = paymentMenuSeqId.toString(),
            paymentManagementList = filterPayments!!,
            paymentListener = object : RepoHandlerListener<List<MenuItem>, ManolitoErrorResponse> {
                override fun onSuccess(successResult: List<MenuItem>, vararg uris: Any?) {
                    // A successful result replaces the whole list rather than merging into it.
                    _paymentMenuList.update {
                        successResult
                    }
                }

                override fun onError(errorResult: ManolitoErrorResponse) {
                    // On error the menu keeps its previous items and the UI is told through an
                    // event.
                    _event.trySend(Events.OnServiceError(errorResult))
                }
            })
    }

    fun handleBillAndPayListItemClick(billsAndPaymentMenuSeqId: String?) {
        // A null id, or one not matched below, falls into the else branch and sends nothing.
        when (billsAndPaymentMenuSeqId) {
            AppExtras.PaymentMenuSeqId.kUBL_INSTALLMENTS, AppExtras.PaymentMenuSeqId.kUBL_INSTALLMENTS_APP -> {
                _event.trySend(Events.OnUBLInstallments)
            }

            kPaymentManagement -> {
                // The list sent holds only kPendingBills.
                var filterPayments : MutableList<String> = mutableListOf<String>()
                filterPayments.clear()
                                filterPayments = mutableListOf(kPendingBills)

                                _event.trySend(Events.OnGoToBillsListPaymentManagement(filterPayments, "", kPendingBills))
                                }

            AppExtras.PaymentMenuSeqId.kOMNI_BUSINESS -> {
                _event.trySend(Events.OnGoToBillsListPaymentManagement(kOMNIBill, "", kPendingBills))
            }

            AppExtras.PaymentMenuSeqId.kMOI -> {
                _event.trySend(Events.OnGoToMOICategory)
            }

            AppExtras.PaymentMenuSeqId.kLOAN -> {
                _event.trySend(Events.OnGoToBillsListPaymentManagement(borrowerIDPayment, "", makePayment))
            }

            AppExtras.PaymentMenuSeqId.kPENDING_BILLS -> {
                _event.trySend(Events.OnGoToBillsListPaymentManagement(kPendingBills, "", kPendingBills))
            }

            AppExtras.PaymentMenuSeqId.kTRANSPORTATION -> {
                _event.trySend(Events.GoToTransportation)
            }

            else -> {}
        }
    }

    fun getNonPaidBillList() =
        repoPay.getDataUpdateCase<List<GetBillData.GnbBillList>>(UseCaseKeys.BillAndPayment.kBillGetBill, null)
            ?.filter { it -> !it.isPaid }
            ?: emptyList()

    fun saveGoToPayments(paymentType: String?, requestedAmount: Double?) {
        // Stores the chosen type and amount together, then clears the stored payment list by
        // saving null under its key.
        repoPay.saveDataUpdateCase(UseCaseKeys.Payments.kPaymentFlowSelectPayment, PaymentType(paymentType, requestedAmount))
        repoPay.saveDataUpdateCase(UseCaseKeys.Payments.kPaymentList, null)

    }
}
