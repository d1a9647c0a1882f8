/*
 * Loads the user's saved one-bill entries into a state flow and turns taps on the list into
 * one-off events for the screen. The list loads itself when collection starts. Loading and
 * deleting share the loader and error handling from BaseViewModel. Navigation models for the add
 * and pay screens are built here from the loaded entries.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/** The saved M-Tag ids: written from DisplayMTagBillFragment, its collectors and the one-bill list view model it copies. */
class DisplayMTagBillViewModel(private val repoPay: PaymentsRepo) : BaseViewModel() {

    /**
     * null means nothing has loaded yet; a load that returned no entries is stored as an empty
     * list.
     */
    private val _addedOneBillList = MutableStateFlow<List<GetOneBillPaymentList.GnbBillListDTO>?>(null)
    /**
     * onStart calls getOneBillPaymentList whenever sharing starts. With WhileSubscribed(1000),
     * sharing stops one second after the last collector leaves, so a collector that returns later
     * triggers a fresh load, while one that returns within that second does not.
     */
    val addedOneBillList: StateFlow<List<GetOneBillPaymentList.GnbBillListDTO>?> =
        _addedOneBillList.asStateFlow().onStart { getOneBillPaymentList() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)

    /**
     * A rendezvous channel: send suspends until the screen's collector takes the event, and each
     * event reaches only one collector.
     */
    private val addOneBillEventsChannel = Channel<AddOneBillListEvent>()
    val addOneBillEvents = addOneBillEventsChannel.receiveAsFlow()

    /**
     * Can also be called directly to reload; the loader is hidden on both paths before the result
     * is handled.
     */
    fun getOneBillPaymentList(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.get1BillPaymentList(hiddenSiteId())) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // A missing dtOneBillList becomes an empty list, so observers can tell a
                    // loaded but empty list from one that has not loaded.
                    _addedOneBillList.emit(result.data.dtOneBillList ?: emptyList())
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Seeds the add screen from the first loaded entry's access key, payment mode, company and
     * ttId. If the list is not loaded or is empty, all four are null.
     */
    fun onAddClick(): Job = vmScopeLaunch {
        val first = _addedOneBillList.value?.firstOrNull()
        addOneBillEventsChannel.send(
            AddOneBillListEvent.NavigateToMTagIDScreen(
                MTagDetailModel(
                    accessKey = first?.accessKey,
                    paymentModeId = first?.paymentModeId,
                    companyName = first?.companyName,
                    ttId = first?.ttId
                )
            )
        )
    }

    /**
     * Converts the tapped entry with toMTagDetailModel before sending it.
     */
    fun onItemClick(dto: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        addOneBillEventsChannel.send(AddOneBillListEvent.NavigateToPayMTagScreen(dto.toMTagDetailModel()))
    }

    fun onEditClick(dto: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        addOneBillEventsChannel.send(AddOneBillListEvent.NavigateToEditOneBillScreen(dto))
    }

    /**
     * Only asks the screen to confirm; nothing is deleted until deletePayee is called.
     */
    fun onDeleteClick(dto: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        addOneBillEventsChannel.send(AddOneBillListEvent.ShowConfirmationForDeletePayee(dto))
    }

    /**
     * The entry must have ttId, consumerNumber and nick set, because the !! operators throw before
     * any request is sent. The list is not reloaded here; PayeeDeletedSuccessful only reports the
     * outcome.
     */
    fun deletePayee(bill: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        showLoader()
        when (val response = repoPay.deleteBills(bill.ttId!!.trimDot(), bill.consumerNumber!!, bill.nick!!)) {
            is Result.Success -> {
                hideLoader()
                if (response.data.response.isSuccessful()) {
                    addOneBillEventsChannel.send(AddOneBillListEvent.PayeeDeletedSuccessful)
                } else {
                    sendErrorEvent(response.data.strReturnMessage)
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(response.error)
            }
        }
    }

    /**
     * Maps payableAmount to amount and a missing nick to an empty nickname; the other fields are
     * copied unchanged.
     */
    private fun GetOneBillPaymentList.GnbBillListDTO.toMTagDetailModel() = MTagDetailModel(
        accessKey = accessKey,
        paymentModeId = paymentModeId,
        companyName = companyName,
        consumerNumber = consumerNumber,
        ttId = ttId,
        amount = payableAmount,
        registeredConsumerId = registeredConsumerId,
        nick = nick ?: ""
    )

    /**
     * Plain classes, not data classes, so events compare by identity.
     */
    sealed class AddOneBillListEvent {
        class NavigateToEditOneBillScreen(val bill: GetOneBillPaymentList.GnbBillListDTO) : AddOneBillListEvent()
        object PayeeDeletedSuccessful : AddOneBillListEvent()
        class ShowConfirmationForDeletePayee(val bill: GetOneBillPaymentList.GnbBillListDTO) : AddOneBillListEvent()
        class NavigateToMTagIDScreen(val model: MTagDetailModel) : AddOneBillListEvent()
        class NavigateToPayMTagScreen(val payOneBillModel: MTagDetailModel) : AddOneBillListEvent()
    }

    private companion object {
        // The site id that the one-bill list sends with this call is hidden data (decoded at run time there).
        fun hiddenSiteId(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
