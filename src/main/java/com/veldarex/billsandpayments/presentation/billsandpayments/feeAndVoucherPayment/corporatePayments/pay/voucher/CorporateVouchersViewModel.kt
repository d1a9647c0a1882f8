/*
 * Keeps the payee model from its arguments and the account position the screen writes. A voucher
 * click writes the bill's consumer number, payable amount and the current account position into
 * the model and emits it for review. Back emits the model's isFromAddFlow with NavigateBack.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails.DtFCPBill
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The payee's vouchers: the one clicked goes to review with the chosen account. */
class CorporateVouchersViewModel(
    private val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val model = CorporateVouchersFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    private val _corporateModel = MutableStateFlow(model)
    val corporateModel: StateFlow<CorporatePaymentsNavModel> get() = _corporateModel

    /**
     * Starts at 0 and is read only when a voucher is paid.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    fun onPayClicked(bill: DtFCPBill): Job = vmScopeLaunch {
        _events.emit(
            Events.NavigateToReviewScreen(
                model.apply {
                    voucherNumber = bill.consumerNo
                    amount = bill.payableAmount
                    // The qualifier picks the view model's flow, not the model's field of the same
                    // name.
                    selectedAccountPosition = this@CorporateVouchersViewModel.selectedAccountPosition.value
                }
            )
        )
    }

    fun onBackClicked(): Job = vmScopeLaunch {
        _events.emit(Events.NavigateBack(model.isFromAddFlow))
    }

    sealed class Events {
        data class NavigateToReviewScreen(val model: CorporatePaymentsNavModel) : Events()
        data class NavigateBack(val isAddFlow: Boolean) : Events()
    }
}
