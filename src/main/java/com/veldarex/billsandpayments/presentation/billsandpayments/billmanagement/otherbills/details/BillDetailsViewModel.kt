package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class BillDetailsViewModel(savedStateHandle: SavedStateHandle, private val repoPay : PaymentsRepo) : BaseViewModel() {

    private val _payableLiveData = MutableLiveData<Boolean>()
    val isPayable: MutableLiveData<Boolean> get() = _payableLiveData

    private var detailBillId: String? = null
    private var detailBillLoadData: DetailBillLoadData? = null
    private var ublPaymentType: UBLPaymentType? = null

    // Event
    private val billDetailsEventsChannel: Channel<BillDetailsEvent> = Channel()
    val billDetailsEvents: Flow<BillDetailsEvent> = billDetailsEventsChannel.receiveAsFlow()

    // live data
    private val _bill = MutableLiveData<GetBill.GNBBill>().apply {
        value = savedStateHandle.get<GetBill.GNBBill>(
            decode(-1 - MotionEvent.axisFromString(""), charArrayOf()).intern()
        )!!
    }
    val bill: LiveData<GetBill.GNBBill> = _bill

    private val _billType = MutableLiveData<BillType>().apply {
        value = _bill.value!!.billType
    }
    val billType: LiveData<BillType> = _billType

    fun detailUtilityBill(isPaid: Boolean = true): Job = vmScopeLaunch { detailUtilityBillBlock(isPaid) }

    // Loads a utility bill's details as the utility pay screen does; a paid bill's details say whether it can
    // be paid again.
    private suspend fun detailUtilityBillBlock(isPaid: Boolean) {
        showLoader()
        val bill = _bill.value!!
        when (val result = repoPay.detailUtilityBillLoadData(
            bill.ttId!!.trimDot(),
            bill.billId!!.trimDot(),
            bill.paymentStatus!!,
            bill.isPayable!!.trimDot(),
            bill.payableAmount!!.trimDot(),
            bill.registeredConsumerId!!.trimDot()
        )) {
            is Result.Success -> {
                hideLoader()
                val data = result.data
                if (data.response.isSuccessful()) {
                    detailBillLoadData = data
                    _payableLiveData.value = isPaid && data.btnPay
                } else _payableLiveData.value = false
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class BillDetailsEvent

    companion object {
        private val dataBytes = byteArrayOf()
        private const val DATA_VALUE = 232
        private val nameBytes = byteArrayOf()
        private const val NAME_VALUE = 87
        private var cipherKey = -98281335046965428L
        private var charTable = charArrayOf()
        private var charValue = '\u0cf0'

        // Builds a looked-up method's name from the hidden name table, which is not part of this build.
        private fun decodeString(first: Byte, second: Byte, third: Int): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        // Rebuilds a string from its encoded characters through reflectively resolved helpers
        private fun decode(offset: Int, encoded: CharArray): String {
            val state = CharPermuter()
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, encoded, offset)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                val args = arrayOf<Any?>(
                    (chars[state.index].code xor chars[state.index % 4].code).toLong(),
                    state.offset.toLong(),
                    cipherKey
                )
                val decoded = try {
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        val mode = 6 - View.MeasureSpec.getMode(0)
                        val elapsed = SystemClock.elapsedRealtime()
                        val marker = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 53784).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            degreesSign + 106, mode, marker, 1294041955, false,
                            decodeString(zero, minusOne, (minusOne.toInt() and 0x35).toByte().toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 60,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                            (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }
    }
}
