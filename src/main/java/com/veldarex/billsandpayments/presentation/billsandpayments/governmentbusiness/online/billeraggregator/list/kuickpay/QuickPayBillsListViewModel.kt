package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.media.AudioTrack
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

class QuickPayBillsListViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    companion object {
        private val encodedBytes84 = byteArrayOf()
        private val keyOffset = 216
        private var cursorA = 0
        private var cursorB = 1
        private var stateIndex = 0
        private var frameIndex = 1
        private var charTable = CharArray(0)
        private var stackFrames = 2083945998
        private var flagA = true
        private var flagB = true
    }

    private val model: BillAggregatorNavModel
    private val _addedBillsList: MutableStateFlow<List<GetOneBillPaymentLists.DtOneBillList>?>
    val addedBillsList: Flow<List<GetOneBillPaymentLists.DtOneBillList>?>
    private val _events: MutableSharedFlow<Events>
    val events: SharedFlow<Events>

    init {
        val bytes = byteArrayOf()
        val maxVolume = AudioTrack.getMaxVolume()
        val length = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val os = arrayOfNulls<Any>(1)
        // Decodes the saved-state key under which the navigation model is stored
        decryptText(bytes, null, length, null, os)
        model = savedStateHandle.get<BillAggregatorNavModel>((os[0] as String).intern())!!
        _addedBillsList = MutableStateFlow(null)
        addedBillsList = _addedBillsList.asStateFlow().onStart {
            getOnlineBillsList()
        }
        _events = MutableSharedFlow()
        events = _events.asSharedFlow()
    }
}
