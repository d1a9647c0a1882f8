package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class PayProBillsListViewModel(private val repoPay: PaymentsRepoImpl, savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    // The saved-state key is kept encoded and decoded at runtime.
    val model: BillAggregatorNavModel = run {
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), true, decodedKey)
        savedStateHandle.get<BillAggregatorNavModel>((decodedKey[0] as String).intern())!!
    }

    private val _addedBillsList =
        MutableStateFlow<List<GetOneBillPaymentLists.DtOneBillList>?>(null)
    val addedBillsList: StateFlow<List<GetOneBillPaymentLists.DtOneBillList>?> = _addedBillsList
        .asStateFlow()
        .onStart { getOnlineBillsList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(1_000),
            emptyList(),
        )

    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events.asSharedFlow()
}
