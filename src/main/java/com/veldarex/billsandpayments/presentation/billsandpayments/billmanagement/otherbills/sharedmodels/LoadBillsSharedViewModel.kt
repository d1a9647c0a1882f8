/*
 * Loads the bills for the bill type taken from DisplayOtherBillsFragmentArgs and keeps the state
 * for paying several bills at once. Loading starts in init. Results and taps are handed to the
 * LoadBillsSharedViewModel…1 helper classes, which receive this view model and work on its
 * internal fields. selectedBills, counter, reviewPayment and sumOfBills together describe the
 * selection, and they are reset together when multi mode is switched off. onReviewPaymentClicked
 * packs that selection into a PayMultipleBillsModel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display.DisplayOtherBillsFragmentArgs
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.billmanagement.PayMultipleBillsModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The bill lists of one bill type (utility, ISP, own-bank, credit card), shared by the utility and
 * other-bills list screens: loads the registered bills, opens one, or collects several for one
 * payment.
 */
class LoadBillsSharedViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentsRepo: PaymentsRepo
) : BaseViewModel() {

    /**
     * These are one-off events for the list screens: open one bill, review several, or report an
     * empty result.
     */
    sealed class LoadBillsEvent {
        data class NavigateToDetailsScreen(val bill: GetBill.GNBBill) : LoadBillsEvent()
        data class NavigateToMultipleBillReviewScreen(val model: PayMultipleBillsModel) : LoadBillsEvent()
        data object NoDataFound : LoadBillsEvent()
    }

    /**
     * Starts null and is internal, so code in the same module, such as the helper classes, can set
     * it.
     */
    internal var getBill: GetBill? = null

    /**
     * The bill type is read once from saved state when the view model is built; later changes come
     * only through _billType.
     */
    internal val _billType = MutableLiveData(DisplayOtherBillsFragmentArgs.fromSavedStateHandle(savedStateHandle).billType)
    val billType: LiveData<BillType> get() = _billType

    /**
     * Internal and mutable so the helpers can replace the list; screens see it only as a read-only
     * StateFlow.
     */
    internal val _bills = MutableStateFlow<List<GetBill.GNBBill>>(emptyList())
    val bills: StateFlow<List<GetBill.GNBBill>> get() = _bills

    val noDataFound = MutableStateFlow(false)
    val noUnpaidBillFound = MutableStateFlow(false)
    val isMultiMode = MutableStateFlow(false)
    /**
     * The number of selected bills. onReviewPaymentClicked sends it as text; for example, 2
     * becomes "2".
     */
    val counter = MutableStateFlow(0)
    val reviewPayment = MutableStateFlow(false)
    /**
     * A Double sum sent as text: 1500.0 becomes "1500.0".
     */
    val sumOfBills = MutableStateFlow(0.0)
    /**
     * A plain, non-observable list. The screens follow the selection through counter and
     * sumOfBills instead.
     */
    internal val selectedBills = ArrayList<GetBill.GNBBill>()

    /**
     * Rendezvous channel: send waits until the screen's collector takes the event.
     */
    internal val loadBillsEventsChannel = Channel<LoadBillsEvent>()
    val loadBillsEvents = loadBillsEventsChannel.receiveAsFlow()

    /**
     * Loading begins as soon as the view model is created; getBills is public, so it can be called
     * again to reload.
     */
    init {
        getBills()
    }

    fun getBills(): Job = vmScopeLaunch {
        showLoader()
        when (val res = paymentsRepo.getBillOverload(hiddenSiteId(), "")) {
            is Result.Success -> {
                hideLoader()
                // The loader is hidden before the data is handed to
                // LoadBillsSharedViewModelSetData1.
                LoadBillsSharedViewModelSetData1(res.data, this@LoadBillsSharedViewModel).invoke()
            }

            is Result.Error -> {
                hideLoader()
                sendErrorEvent(res.error)
            }
        }
    }

    fun onBillClicked(bill: GetBill.GNBBill): Job = vmScopeLaunch {
        // Launched in the view model scope so the helper can suspend, for example to send on
        // loadBillsEventsChannel.
        LoadBillsSharedViewModelOnBillClicked1(bill, this@LoadBillsSharedViewModel).invoke()
    }

    fun onBillSelectorClicked(bill: GetBill.GNBBill): Job = vmScopeLaunch {
        LoadBillsSharedViewModelOnBillSelectorClicked1(bill, this@LoadBillsSharedViewModel).invoke()
    }

    // Multiple-bill mode shows a selector on each bill; leaving it drops the selection.
    fun onSwitchChanged(isChecked: Boolean) {
        // Turning multi mode off clears the list and zeroes the count, the sum and the review
        // flag, so a later switch starts from nothing.
        if (!isChecked) {
            selectedBills.clear()
            counter.value = 0
            reviewPayment.value = false
            sumOfBills.value = 0.0
        }
        // Each bill is copied into a new list, which makes the StateFlow emit. isSelected survives
        // only while isChecked is true, so switching off and on again brings every bill back
        // unselected.
        _bills.value = _bills.value.map { it.copy(isMultiMode = isChecked, isSelected = isChecked && it.isSelected) }
    }

    fun onReviewPaymentClicked(): Job = vmScopeLaunch {
        // ArrayList(selectedBills) copies the selection, so later taps do not change the model
        // already sent.
        loadBillsEventsChannel.send(
            LoadBillsEvent.NavigateToMultipleBillReviewScreen(
                PayMultipleBillsModel(ArrayList(selectedBills), sumOfBills.value.toString(), counter.value.toString())
            )
        )
    }

    private companion object {
        // The site id its sibling screens send with this call is hidden data (decoded at run time there).
        private fun hiddenSiteId(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
