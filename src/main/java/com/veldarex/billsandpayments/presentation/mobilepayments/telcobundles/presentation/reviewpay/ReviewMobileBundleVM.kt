package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.view.KeyEvent
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReviewMobileBundleVM(
    savedStateHandle: SavedStateHandle,
    val repoMobilePayment: MobilePaymentsRepo
) : BaseViewModel() {

    private var scheduleBill: SGPayToAccount.Table? = null

    private val guid: String = UUID.randomUUID().toString()

    // The saved-state key is stored encoded and decoded at construction
    private val _bundlePayment = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(1 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), decoded)
        MutableStateFlow<BundlesGenericModel?>(savedStateHandle.get((decoded[0] as String).intern()))
    }
    val bundlePayment = _bundlePayment.asStateFlow()

    private val _reviewPayBillEventsChannel = Channel<ReviewPayBillEvent>()
    val reviewPayBillEvents = _reviewPayBillEventsChannel.receiveAsFlow()


    val selectedAccountPosition = MutableStateFlow(0)

    val canSchedule = MutableStateFlow(false)


}
