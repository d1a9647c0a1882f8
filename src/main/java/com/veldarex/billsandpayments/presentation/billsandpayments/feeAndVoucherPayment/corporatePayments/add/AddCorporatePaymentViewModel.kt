package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The add-corporate-payee screen's view model: the events its observers handle (its fragment is not in the tree). */
class AddCorporatePaymentViewModel(
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    sealed class Events {
        data class NavigateToConfirmDetailsScreen(val model: CorporatePaymentsNavModel) : Events()
        data class ShowFetchedTitle(val name: String) : Events()
    }
}
