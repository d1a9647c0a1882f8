/*
 * Restores an MTagDetailModel from the SavedStateHandle at construction and keeps the
 * confirm-details screen state in flows: the model, a consumer nickname and which of the Yes/No
 * buttons is selected. Clicks update the selection or send one-off events through a channel, and a
 * pay click sends a rebuilt model to the amount screen. The companion object builds the
 * saved-state key by mixing pairs of chars over sixteen rounds, using helper methods it resolves
 * by reflection. The key has to be decoded while the object is being constructed, because the
 * initializer of data calls decryptString.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class MTagConfirmDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Built on first access only; no member of this class reads it.
     */
    val repoPay by lazy { PaymentsRepoImpl() }
    /**
     * The !! makes construction throw NullPointerException when the handle holds no model under
     * the decoded key, so whatever opens this screen must put the model there.
     */
    private val data: MTagDetailModel = savedStateHandle.get<MTagDetailModel>(
        decryptString(8 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()
    )!!

    /**
     * Seeded with data and private, and nothing in this class assigns it later, so it keeps
     * holding the restored model.
     */
    private val _payModel: MutableStateFlow<MTagDetailModel> =
        kotlinx.coroutines.flow.MutableStateFlow(data)

    /**
     * Starts empty; getConsumerNick exposes the mutable flow itself, so the view can write to it
     * directly.
     */
    private val consumerNick = kotlinx.coroutines.flow.MutableStateFlow("")
    /**
     * Follows onYesClick and onNoClick, where 1 means Yes and 0 means No; the screen opens with
     * Yes selected.
     */
    internal val selectedButtonPosition = kotlinx.coroutines.flow.MutableStateFlow(1)

    sealed class ConfirmDetailsEvent {
        data class NavigateToAmountScreen(val model: MTagDetailModel) : ConfirmDetailsEvent()
        data class ShowSuccessDialog(val msg: String) : ConfirmDetailsEvent()
    }

    /**
     * Created with default capacity, which makes it a rendezvous channel, so send in onPayClicked
     * suspends until a collector takes the event; receiveAsFlow gives each event to one collector
     * only.
     */
    private val confirmDetailsEventsChannel = Channel<ConfirmDetailsEvent>()
    internal val confirmDetailsEvents = confirmDetailsEventsChannel.receiveAsFlow()

    fun getPayModel(): StateFlow<MTagDetailModel> = _payModel
    fun getConsumerNick() = consumerNick
    fun getSelectedButtonPosition() = selectedButtonPosition
    fun getConfirmDetailsEvents() = confirmDetailsEvents

    fun onYesClick() {
        selectedButtonPosition.value = 1
    }

    fun onNoClick() {
        selectedButtonPosition.value = 0
    }

    fun onContinueClicked(nick: String) = vmScopeLaunch {
        addBillCompanies(nick)
    }

    private fun addBillCompanies(nick: String) = vmScopeLaunch {

    }

    fun onPayClicked() = vmScopeLaunch {
        // Copies the current model field by field into a new MTagDetailModel. The first nine
        // arguments are positional, so they must stay in the constructor's parameter order; the
        // last two are passed by name.
        confirmDetailsEventsChannel.send(
            ConfirmDetailsEvent.NavigateToAmountScreen(
                MTagDetailModel(
                    _payModel.value.accessKey.toString(),
                    _payModel.value.paymentModeId.toString(),
                    _payModel.value.paymentModeDescription.toString(),
                    _payModel.value.companyCode.toString(),
                    _payModel.value.paymentMode.toString(),
                    _payModel.value.consumerName,
                    _payModel.value.consumerNumber,
                    _payModel.value.companyName,
                    _payModel.value.ttId.toString(),
                    registeredConsumerId = _payModel.value.registeredConsumerId,
                    billId = _payModel.value.billId
                )
            )
        )
    }

    companion object {
        /**
         * Each key is mixed into every round. KEY_0 and KEY_2 are first XORed with a long and then
         * cut down to their low 16 bits through toInt and toChar.
         */
        private const val KEY_0 = '\u49ce'
        private const val KEY_1 = '\uafb0'
        private const val KEY_2 = '\u4d01'
        private const val KEY_3 = '\u3676'
        /**
         * decodeConstant reads this array after the first byte it produces.
         */
        private val encodedData: ByteArray? = byteArrayOf()

        /** Decodes [input] two chars at a time over 16 rounds and keeps the first [length] chars. */
        private fun decryptString(length: Int, input: CharArray): String {
            // The resolved helper gets this holder as both arguments at the end of each pair, and
            // only that call can move counter.index, since nothing in this function changes it
            // after setting it to 0.
            val counter = CounterHolder()
            val output = CharArray(input.size)
            counter.index = 0
            val block = CharArray(2)
            // Each pass reads input[index] and input[index + 1], so input needs an even length.
            while (counter.index < input.size) {
                block[0] = input[counter.index]
                block[1] = input[counter.index + 1]
                // The sum drops by 40503 each round: round 0 uses 58224, round 1 uses 17721 and
                // round 2 uses -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (KEY_0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newRight = try {
                        // Looked up by a fixed id; MethodLookup.resolve runs only when that lookup
                        // returns null.
                        var method = MethodLookup.findCached(-1840227751)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetAfter("", 0) + 392,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 10,
                                (52782 - TextUtils.indexOf("", '0', 0)).toChar(),
                                742145991,
                                false,
                                decodeConstant((-1).toByte(), 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, left.code ushr 5, KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException; this rethrows the cause, or e itself when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    // The new right char is stored before rightMix is computed, so the second half
                    // of the round uses the updated value; changing this order changes every
                    // output char.
                    block[1] = newRight
                    val first = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newLeft = try {
                        var method = MethodLookup.findCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 393,
                                10 - Drawable.resolveOpacity(0, 0),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 52783).toChar(),
                                742145991,
                                false,
                                decodeConstant((-1).toByte(), 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, first.code, rightMix, newRight.code ushr 5, KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The pair is written at the current index before the helper call advances the
                // counter.
                output[counter.index] = block[0]
                output[counter.index + 1] = block[1]
                try {
                    var method = MethodLookup.findCached(874239138)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val threadMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            408 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 5,
                            (1 - (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1)).toChar(),
                            -1971867332,
                            false,
                            decodeConstant((-1).toByte(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not be larger than input.size, or the String constructor throws
            // IndexOutOfBoundsException.
            return String(output, 0, length)
        }

        /**
         * Produces i * 3 + 1 chars. The first one is 0x79 - y * 3, so y = 0 gives 121 and y = 1
         * gives 118. Every caller passes i = 0, so each result is that single char.
         */
        private fun decodeConstant(b: Byte, i: Int, y: Int): String {
            val x = i * 3 + 1
            val w = (0x79 - y * 3)
            val bs = ByteArray(x)
            var last = w
            var k = b + 4
            var idx = 0
            // When the array is null, the first byte becomes x - k instead of w.
            if (encodedData == null) last = x - k
            while (true) {
                k++
                bs[idx] = last.toByte()
                // The loop stops before reading encodedData for the last byte, so it reads x - 1
                // entries, starting at index b + 5.
                if (++idx == x) break
                val curVal = encodedData!![k]
                last -= curVal
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(bs.size) { (bs[it].toInt() and 0xFF).toChar() })
        }
    }
}
