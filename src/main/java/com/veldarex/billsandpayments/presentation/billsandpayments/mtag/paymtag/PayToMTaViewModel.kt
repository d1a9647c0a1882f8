/*
 * Holds the state of a single-bill payment screen. The bill model is read once from the
 * SavedStateHandle, under a key string that decode produces, and is exposed through payModel. When
 * the user continues, the model is copied field by field into a new MTagDetailModel and sent
 * through a Channel as a NavigateToAmountScreen event, which the UI collects from
 * payOneBillEvents. The companion supplies decode and methodName: decode turns a slice of
 * encodedChars into a String using reflective per-character calls, optional masking, rotation,
 * reversal and shifting, and methodName builds names for those reflective lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.reflect.IntHolder2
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

class PayToMTaViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Created on first access only.
     */
    val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Runs during construction. decode writes the key into out[0] and the key is interned before
     * lookup. The !! makes construction throw NullPointerException if the handle holds no model
     * under that key.
     */
    private var data: MTagDetailModel = run {
        val out = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), false, out)
        savedStateHandle.get<MTagDetailModel>((out[0] as String).intern())!!
    }

    // Pay one bill
    private val _payModel = MutableStateFlow(data)
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * Read-only view, so only this class can emit new models.
     */
    val payModel: StateFlow<MTagDetailModel>
        get() = _payModel

    //Event
    private val payOneBillEventsChannel = Channel<PayOneBillEvents>()
    /**
     * receiveAsFlow hands each event to a single collector and does not replay it. With the
     * default rendezvous Channel, send suspends until the UI receives.
     */
    val payOneBillEvents = payOneBillEventsChannel.receiveAsFlow()

    sealed class PayOneBillEvents {
        data class NavigateToAmountScreen(val model: MTagDetailModel) : PayOneBillEvents()
    }

    /**
     * The suspending send runs in the launched coroutine, so the click handler returns at once.
     */
    fun onContinueClicked() = vmScopeLaunch {
        payBill()
    }

    suspend fun payBill() {
        // Copies from data, not from _payModel.value, so anything pushed into _payModel is not
        // carried into the event.
        val bill = MTagDetailModel(
            accessKey = data.accessKey,
            companyCode = data.companyCode,
            consumerName = data.consumerName,
            consumerNumber = data.consumerNumber,
            companyName = data.companyName,
            ttId = data.ttId,
            registeredConsumerId = data.registeredConsumerId,
            actualAmount = data.actualAmount,
            payableAmount = data.payableAmount,
            inquiryId = data.inquiryId,
            dueDate =data.dueDate,
            billStatus = data.billStatus,
            billingMonth = data.billingMonth,
            billId = data.billId)

        payOneBillEventsChannel.send(
            PayOneBillEvents.NavigateToAmountScreen(bill),
        )
    }

    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val encodedChars: CharArray? = charArrayOf()

        // Decodes an obfuscated string constant from encodedChars into out[0]
        private fun decode(keys: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            // keys is laid out as start, length, shift, rotation; these are the first four
            // entries.
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            // The unscrambling pass runs only when encodedChars is non-null. It maps every char
            // through a one-int reflective method.
            if (source != null) {
                val unscrambled = CharArray(source.size)
                for (i in source.indices) {
                    // getCached is consulted first, and resolve is used only when it returns null.
                    var lookup: Any? = MethodLookup.getCached(848394456)
                    if (lookup == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        lookup = MethodLookup.resolve(
                            78 - KeyEvent.keyCodeFromString(""),
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 10756).toChar(),
                            -1929568954, false, methodName(0, 2, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    unscrambled[i] = try {
                        (lookup as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause surfaces the original error.
                        throw e.cause ?: e
                    }
                }
                source = unscrambled
            }
            var result = CharArray(length)
            // Takes length chars starting at index start.
            System.arraycopy(source, start, result, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = result[holder.index]
                    if (mask[holder.index].toInt() == 1) {
                        var lookup: Any? = MethodLookup.getCached(-712647920)
                        if (lookup == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            lookup = MethodLookup.resolve(
                                (android.os.Process.myTid() shr 22) + 484,
                                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 33512).toChar(),
                                1810480782, false, methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        masked[position] = try {
                            (lookup as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        var lookup: Any? = MethodLookup.getCached(2099920266)
                        if (lookup == null) {
                            lookup = MethodLookup.resolve(
                                72 - ExpandableListView.getPackedPositionGroup(0L),
                                View.resolveSizeAndState(0, 0, 0) + 6,
                                (Color.green(0) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        masked[position] = try {
                            (lookup as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Feeds this output char into the next position, so each result depends on the
                    // one decoded before it.
                    previous = masked[holder.index]
                    var advance: Any? = MethodLookup.getCached(541561906)
                    if (advance == null) {
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        advance = MethodLookup.resolve(
                            461 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1),
                            6 - View.MeasureSpec.getSize(0),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 54379).toChar(),
                            -1641287252, false, methodName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    // The loop body never sets holder.index itself, so the loop's progress rests
                    // on this call, which receives holder twice.
                    try {
                        (advance as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            // Rotates left by rotation. For example, with length 5 and rotation 2, split is 3:
            // copy[0..1] moves to result[3..4] and copy[2..4] to result[0..2], so "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Builds a reversed copy, turning "cdeab" into "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index++
                }
                result = reversed
            }
            // Subtracts keys[2], which is the same value as shift, from every char code. With
            // shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    result[holder.index] = (result[holder.index].code - keys[2]).toChar()
                    holder.index++
                }
            }
            // The result is handed back through out[0], because the method returns nothing.
            out[0] = String(result)
        }

        // Builds a reflective method name from methodNameBytes
        private fun methodName(b: Byte, i: Int, s: Short): String {
            val source = methodNameBytes
            // The length of the output is driven by s: the buffer holds 1 - s*4 bytes, and the
            // loop stops at index -s*4.
            val scaled = s * 4
            // The first byte is i*2+102, so i = 1 gives 104.
            var value = i * 2 + 102
            var index = b * 3 + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // When methodNameBytes is null, value and index are bumped before the loop. Later
            // passes still dereference it with !!.
            if (source == null) {
                value += index
                index++
            }
            // Each pass stores value as a byte, then adds the next methodNameBytes entry. With s =
            // 0, last is 0, so the method returns after the first byte without reading
            // methodNameBytes.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // This constructor uses a high byte of 0, so each char code equals the
                    // unsigned byte value.
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                value += source!![index]
                index++
            }
        }
    }
}
