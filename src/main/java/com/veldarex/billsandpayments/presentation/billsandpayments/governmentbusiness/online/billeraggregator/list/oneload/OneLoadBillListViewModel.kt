package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.media.AudioTrack
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

class OneLoadBillListViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    companion object {
        private var scrambleChars = charArrayOf()
        private var scrambleKey = '\u0cf5'
    }

    // The saved-state key of the navigation model is decoded at runtime.
    val model: BillAggregatorNavModel = run {
        val minVolume = AudioTrack.getMinVolume()
        val minVolumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
            (90 - minVolumeSign).toByte(),
            decoded,
        )
        savedStateHandle.get<BillAggregatorNavModel>((decoded[0] as String).intern())!!
    }
    private val _addedBillsList = MutableStateFlow<List<GetOneBillPaymentLists.DtOneBillList?>?>(null)
    val addedBillsList =
        _addedBillsList.asStateFlow().onStart {
            getOnlineBillsList()
        }
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()
}
