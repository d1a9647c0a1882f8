/*
 * Loads the saved mobile postpaid payees as soon as the view model is created. A tap on a payee is
 * handled in one of two ways, chosen by the isFromSchedulePayment navigation argument. Normally
 * the tap becomes a NavigateToPayeeDetailsScreen event. In the schedule flow it first fetches the
 * bill's details; on success it keeps the bill in scheduleBill and emits the payable amount.
 * Results reach the screen as LiveData, a no-data StateFlow and one-off events on a rendezvous
 * channel.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The saved mobile postpaid payees: loads them, opens one, or (from the schedule-payment flow)
 * hands the chosen one with its payable amount to the schedule screen.
 */
class LoadPostPaidBillsViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentsRepo: PaymentsRepo
) : BaseViewModel() {

    sealed class LoadBillsEvent {
        data object NoDataFound : LoadBillsEvent()
        data class NavigateToPayeeDetailsScreen(val payBillModel: PostpaidBillPayModel) : LoadBillsEvent()
        data class NavigateToSchedulePayment(val payableAmount: Double) : LoadBillsEvent()
        data class ShowErrorMessage(val errorMsg: String) : LoadBillsEvent()
    }

    /**
     * Read once, at construction, so isFromSchedulePayment gives the same answer for this view
     * model's whole life.
     */
    private val args = DisplayMobilePayeeFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * These fields are internal rather than private, so other classes in the module can set them.
     * One example is the class that getBills hands this view model to along with the response.
     */
    internal var getBill: GetBill? = null

    internal var scheduleBill: GetBill.GNBBill? = null

    /**
     * Holds MOBILE_BILL until something else in the module sets it.
     */
    internal val _billType = MutableLiveData(BillType.MOBILE_BILL)
    val billType: LiveData<BillType> get() = _billType

    internal val _bills = MutableLiveData<List<GetBill.GNBBill>>()
    val bills: LiveData<List<GetBill.GNBBill>> get() = _bills

    val noDataFound = MutableStateFlow(false)

    internal val loadBillsEventsChannel = Channel<LoadBillsEvent>()
    val loadBillsEvents = loadBillsEventsChannel.receiveAsFlow()

    init {
        getBills()
    }

    fun isFromSchedulePayment(): Boolean = args.isFromSchedulePayment

    fun getBills(): Job = vmScopeLaunch {
        showLoader()
        when (val res = paymentsRepo.getBillOverload(hiddenSiteId(), "")) {
            is Result.Success -> {
                hideLoader()
                LoadPostPaidBillsViewModelSetData1(res.data, this@LoadPostPaidBillsViewModel).invoke()
            }

            is Result.Error -> {
                hideLoader()
                sendErrorEvent(res.error)
            }
        }
    }

    fun onBillClicked(bill: GetBill.GNBBill): Job = vmScopeLaunch {
        if (!isFromSchedulePayment()) {
            // The bill id and amount-comment are null here, and otpMessage keeps its default of
            // false.
            loadBillsEventsChannel.send(LoadBillsEvent.NavigateToPayeeDetailsScreen(PostpaidBillPayModel(bill, null, null)))
            return@vmScopeLaunch
        }
        // A scheduled payment starts from the bill's payable amount, as the payee details screen reads it.
        showLoader()
        // ttId is passed through trimDot first, and orEmpty replaces any null field before the
        // call.
        val res = paymentsRepo.detailMobileBillLoadData(
            bill.ttId.orEmpty().trimDot(), bill.accessKey.orEmpty(), bill.companyName.orEmpty(), bill.consumerNo.orEmpty()
        )
        // The loader is hidden before the branches, so every outcome clears it, including an
        // unsuccessful response.
        hideLoader()
        when (res) {
            is Result.Success -> if (res.data.response.isSuccessful()) {
                // Stored before the send, which suspends until the screen takes the event, so
                // whoever handles NavigateToSchedulePayment can already read scheduleBill.
                scheduleBill = bill
                loadBillsEventsChannel.send(LoadBillsEvent.NavigateToSchedulePayment(res.data.payableAmount))
            } else {
                // Unlike in getBills, errors here go out as this class's own ShowErrorMessage
                // event rather than through sendErrorEvent.
                loadBillsEventsChannel.send(LoadBillsEvent.ShowErrorMessage(res.data.strReturnMessage.orEmpty()))
            }

            is Result.Error -> loadBillsEventsChannel.send(LoadBillsEvent.ShowErrorMessage(res.error))
        }
    }

    private companion object {
        // The site id its sibling screens send with this call is hidden data (decoded at run time there).
        private fun hiddenSiteId(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
