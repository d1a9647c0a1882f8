package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AddBundlePayeeConfirmVM(
    savedStateHandle: SavedStateHandle,
    val repoOTP: OTPRepo,
    val repoMobilePayment: MobilePaymentsRepo,
) : BaseViewModel() {

    // The saved-state key is stored encoded and decoded at construction.
    private val _bundlePayment: MutableStateFlow<BundlesGenericModel?> =
        run {
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.getOffsetBefore("", 0) + 254,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 14,
                View.combineMeasuredStates(0, 0) + 14,
                false,
                decoded,
            )
            MutableStateFlow<BundlesGenericModel?>(savedStateHandle.get(
                (decoded[0] as String).intern(),
            ))
        }
    val bundlePayment: StateFlow<BundlesGenericModel?> = _bundlePayment.asStateFlow()

    private val _addBillConfirmEventsChannel = Channel<AddBundlePayeeConfirmEvent>()
    val addBillConfirmEvents: Flow<AddBundlePayeeConfirmEvent> = _addBillConfirmEventsChannel.receiveAsFlow()

    val canSchedule: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var scheduleBill: SGPayToAccount.Table? = null

    companion object {
        // Static state kept for the string decoder.
        private val decoderBytes = byteArrayOf()
        private const val decoderSeed = 133
        private var decoderKey = -1215772481
    }
}
