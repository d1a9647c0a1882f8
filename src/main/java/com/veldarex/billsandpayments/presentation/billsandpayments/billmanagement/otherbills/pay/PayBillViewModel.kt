package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class PayBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    val paymentTypeListForCC: List<String>

    val bill: LiveData<GetBill.GNBBill>

    init {
        // Strings are stored encoded; decodeString writes each decoded value into its last argument.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val firstType = arrayOfNulls<Any>(1)
        decodeString(
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 47,
            -810689290 - Gravity.getAbsoluteGravity(0, 0),
            KeyEvent.keyCodeFromString("").toShort(),
            (ExpandableListView.getPackedPositionGroup(0L) - 110).toByte(),
            -1969887567 - ExpandableListView.getPackedPositionChild(0L),
            firstType
        )

        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondType = arrayOfNulls<Any>(1)
        decodeString(
            -52 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
            ExpandableListView.getPackedPositionChild(0L) - 810689273,
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort(),
            (KeyEvent.getDeadChar(0, 0) + 68).toByte(),
            -1969887572 - (ViewConfiguration.getScrollBarSize() shr 8),
            secondType
        )

        val thirdType = arrayOfNulls<Any>(1)
        decodeString(
            -59 - TextUtils.lastIndexOf("", '0', 0),
            -810689263 - TextUtils.indexOf("", "", 0, 0),
            (android.os.Process.myTid() shr 22).toShort(),
            (-112 - View.getDefaultSize(0, 0)).toByte(),
            ExpandableListView.getPackedPositionGroup(0L) - 1969887582,
            thirdType
        )

        paymentTypeListForCC = listOf(
            (firstType[0] as String).intern(),
            (secondType[0] as String).intern(),
            (thirdType[0] as String).intern()
        )

        val data = MutableLiveData<GetBill.GNBBill>()
        val billKey = arrayOfNulls<Any>(1)
        decodeString(
            -60 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            TextUtils.indexOf("", "", 0) - 810689258,
            View.resolveSize(0, 0).toShort(),
            (KeyEvent.normalizeMetaState(0) + 93).toByte(),
            TextUtils.indexOf("", "") - 1969887551,
            billKey
        )
        data.value = savedStateHandle.get<GetBill.GNBBill>((billKey[0] as String).intern())
        bill = data
    }

    val selectedAccountPosition = MutableStateFlow(0)
    val selectedItemPosition = MutableStateFlow(-1)

    val isFormValid: Flow<Boolean> = selectedItemPosition.map {
        it != -1
    }
    private val payBillEventsChannel = Channel<PayBillEvent>()
    val payBillEvents: Flow<PayBillEvent> = payBillEventsChannel.receiveAsFlow()

    sealed class PayBillEvent() {}

    companion object {
        // State used by decodeString.
        private var decodeTable: ShortArray? = null
        private var decodeBytes: ByteArray = byteArrayOf()
        private var decodeSeed: Int = -1619046855
        private var decodeMask: Int = -1355977357
        private var decodeOffset: Int = -632851310

        // Writes a decoded value into out[0]; its table is hidden data, not part of this build.
        private fun decodeString(seed: Int, offset: Int, shift: Short, mask: Byte, start: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }

}
