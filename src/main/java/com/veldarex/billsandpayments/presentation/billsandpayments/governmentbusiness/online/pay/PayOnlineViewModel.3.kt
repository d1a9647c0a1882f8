/*
 * Runs a bill inquiry for the selected payment mode in a view-model coroutine, then either hands
 * the first returned bill to payBill or reports the failure through the events channel or
 * sendErrorEvent. One request argument is built at run time by decodeChars, which reads characters
 * from keyChars and transforms each through helper methods looked up by reflection and cached by
 * integer id. buildName supplies those helpers' names from the byte table. Several counters in the
 * companion are stepped modulo 128 along the way and shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.IntHolder
import reflect.MethodLookup

// This file is part five of eleven of the view model. It starts the bill inquiry in a
// background job and holds the private helpers that decode its obfuscated strings.
// Used here, declared in other parts:
//   billData: GetBillData?
//   payOnlineEventsChannel: Channel<PayOnlineEvent>
//   repoPay: PaymentsRepoImpl
//   payBill(bill): Job
//   showLoader()
//   selectedItemPosition: MutableStateFlow<Int>
//   consumerNumber: MutableStateFlow<String>
//   abstract class PayOnlineEvent
//   class PayOnlineEvent.ShowErrorMessage : PayOnlineEvent
class PayOnlineViewModel : BaseViewModel() {
    /**
     * Exposed as a plain Java field, with no generated getter.
     */
    @JvmField
    val data: GetBillData.GnbBillList

    /**
     * Returns the launched Job so callers can cancel or join it; the request itself runs inside
     * the coroutine.
     */
    private fun get1BillInquiry(): Job {
        val job = vmScopeLaunch {
            showLoader()

            // billData must be set and selectedItemPosition must be a valid index into
            // oneBillPaymentMode, otherwise this throws inside the coroutine.
            when (val result = repoPay.get1BillInquiry(
                consumerNumber.value,
                billData!!.outDtDataset.oneBillPaymentMode[selectedItemPosition.value].companyCode,
                billData!!.outDtDataset.oneBillPaymentMode[selectedItemPosition.value].paymentModeId.trimDot(),
                run {
                    // The offset and count are derived from platform calls. For example, a
                    // positive minimum volume gives a count of 2 - 1 = 1, and a zero minimum gives
                    // 2 - 0 = 2.
                    val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 47
                    val key = View.combineMeasuredStates(0, 0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val count = 2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    // A one-slot array serves as the out-parameter that decodeChars fills. The
                    // result is interned so equal strings share one instance.
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(offset, key, count, decoded)
                    (decoded[0] as String).intern()
                }
            )) {
                is Result.Success -> {
                    // A transport-level Success can still carry a rejected response, so the
                    // response status picks the branch.
                    when (result.data.response.isSuccessful()) {
                        true -> {
                            // These counter steps keep each counter in 0..127 and do not affect
                            // the inquiry result.
                            accessFrame = (inquiryFrameCount + 15) % 128
                            // Only the first dataset entry is paid. A null dataset or an empty one
                            // throws here.
                            payBill(result.data.dataset!!.first())
                            inquiryFrameCount = (accessFrame + 25) % 128
                        }
                        else -> {
                            // The loader is hidden before the message is sent. A missing return
                            // message becomes an empty string.
                            hideLoader()
                            payOnlineEventsChannel.send(
                                PayOnlineEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty())
                            )
                        }
                    }
                }
                is Result.Error -> {
                    // A Result.Error carries an error object that sendErrorEvent turns into a UI
                    // event.
                    inquiryFrameCount = (accessFrame + 117) % 128
                    sendErrorEvent(result.error)
                }
            }
        }
        // Runs as soon as the launch call returns, whatever the inquiry's outcome.
        creationFrame = (frameCount + 5) % 128
        return job
    }

    public companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1
        @JvmField
        internal var frameCount: Int = 0
        private var boundaryKey: Long = -6634884413442659709L
        @JvmField
        internal var creationFrame: Int = 1

        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 74
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var inquiryFrameCount: Int = 0
        private var accessFrame: Int = 1
        private var keyChars: CharArray = charArrayOf()
        /**
         * Seed passed unchanged as the third value to the mixing helper for every character.
         */
        private var keySeed: Long = 3563921701050781641L

        // Decodes count characters of the key table, starting at offset, through reflected
        // helpers and stores the resulting string in out[0].
        private fun decodeChars(offset: Int, key: Char, count: Int, out: Array<Any?>) {
            // The shared holder is the loop index for both passes. It is handed to a reflected
            // helper that must advance it, because nothing else in either loop changes
            // holder.value.
            val holder = IntHolder()
            val values = LongArray(count)
            holder.value = 0
            while (holder.value < count) {
                val position = holder.value
                // Reads keyChars from offset to offset + count - 1, so the table must hold at
                // least that many characters or this throws.
                val encoded = keyChars[offset + position]
                val charValue: Long = try {
                    // The helper is taken from the cache under a fixed id. Only on a cache miss is
                    // it resolved by name and parameter types.
                    var method: Any? = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = 113 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val second = 6 - Drawable.resolveOpacity(0, 0)
                        val third = (android.os.Process.myPid() shr 22).toChar()
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        // Resolves a static method taking one int, using a name from buildName
                        // with length 0.
                        method = MethodLookup.resolve(
                            first, second, third, 1787546822, false,
                            buildName(b.toInt(), b1.toShort(), (b1 - 2).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception in an InvocationTargetException.
                    // Rethrowing the cause surfaces the real failure, and the wrapper is rethrown
                    // if there is no cause.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method: Any? = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val first = (android.os.Process.myTid() shr 22) + 535
                        val uptime = SystemClock.uptimeMillis()
                        val second = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 2
                        val third = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        // This helper takes three longs and an int: the per-character value, its
                        // position, keySeed and the key character's code.
                        method = MethodLookup.resolve(
                            first, second, third, 6396340, false,
                            buildName(b.toInt(), b1.toShort(), (b1 - 1).toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), keySeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Mixed values are kept as longs until the second pass.
                values[position] = mixed
                try {
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first = 414 - TextUtils.indexOf("", "", 0)
                        val second = 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        // Resolves a two-argument helper that receives the holder twice. The same
                        // id is resolved again in the second loop, so whichever loop misses the
                        // cache first fills it.
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            buildName(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounterB = (decodeCounterA + 43) % 128
            }
            // The second pass narrows each mixed long to its low 16 bits as a char.
            val chars = CharArray(count)
            holder.value = 0
            // Stepped modulo 128 like the other counters; the decoded characters do not depend on
            // these counters.
            decodeCounterA = (decodeCounterB + 59) % 128
            while (holder.value < count) {
                decodeCounterB = (decodeCounterA + 91) % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0') + 415
                        val length = PointF.length(0.0f, 0.0f)
                        val second = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 10
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val third = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            buildName(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty string results when count is 0, since neither loop runs.
            out[0] = String(chars)
        }

        // Builds the name of a reflected helper from the encoded byte table.
        private fun buildName(length: Int, start: Short, offset: Short): String {
            // Every call in this code passes length 0, so last is 0. The loop then writes one byte
            // and returns before reading the table, which makes the name depend only on start.
            var index = offset * 2 + 4
            val last = length * 2
            val bytes = encodedBytes
            // The first output byte is 109 minus twice start. Each later byte, when length is
            // above 0, subtracts the next table entry from the running value.
            var current = 109 - start * 2
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                current = index + -current
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // This String constructor takes each byte as the low 8 bits of a char, with
                    // the high byte set to 0.
                    return java.lang.String(result, 0).toString()
                }
                current += -bytes[index]
                index++
                position = next
            }
        }
    }
}
