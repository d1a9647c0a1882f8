/*
 * Runs the FBR bill inquiry for the current consumer number and routes the outcome. Bills without
 * partial payment go straight to payBill; otherwise the first dataset entry is stored and the
 * screen moves to amount entry. The navigation label is built by decodeInquiryText. That method
 * shifts each char, maps it through a method looked up by id in MethodLookup, then may rotate and
 * reverse the array. Names for the lookups come from buildName, which rebuilds a text from a
 * delta-coded byte table.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

class PayOnlineViewModel : BaseViewModel() {

    /**
     * Bill entry whose typeName goes with the inquiry request.
     */
    private val data: GetBillData.GnbBillList

    /**
     * Both error paths go through sendErrorEvent: an unsuccessful response sends strReturnMessage,
     * and a Result.Error sends its error.
     */
    private fun getFBRInquiry() = vmScopeLaunch {
        showLoader()
        val result = repoPay.getFBRInquiry(consumerNumber.value, data.typeName)
        when(result){
            is Result.Success -> {
                val result = result.data
                if (result.response.isSuccessful())
                    // A null or false isPartialPaymentAllowed counts as not allowed and pays the
                    // first entry at once. The dataset!! assertion throws if a successful response
                    // carries no dataset.
                    if (result.dataset!!.first().isPartialPaymentAllowed != true)
                        payBill(result.dataset.first())
                    else{
                        // Kept in dataSet so later steps on the amount screen can use the inquired
                        // entry.
                        dataSet = result.dataset.first()
                        // convertQuartSecToDecDegrees(0) gives 0.0, so the sign expression below
                        // is 0 and the rotation argument works out to 3.
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoded = arrayOfNulls<Any>(1)
                        decodeInquiryText(
                            View.combineMeasuredStates(0, 0) + 243,
                            charArrayOf(),
                            6 - View.combineMeasuredStates(0, 0),
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 3,
                            false,
                            decoded
                        )
                        // The decoded label comes back through the one-slot out array and is
                        // interned before it is sent.
                        payOnlineEventsChannel.send(PayOnlineEvent.NavigateToAmountScreen(
                            (decoded[0] as String).intern()))
                        hideLoader()
                    }
                else
                    sendErrorEvent(result.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    companion object {
        /**
         * Passed as the second argument to the per-char mapping method.
         */
        private const val DECODE_KEY = -1215772495
        /**
         * Delta table for buildName: each name byte is the previous one plus the next table entry.
         */
        private val NAME_BYTES = byteArrayOf()

        // Rebuilds a text from its encoded chars: shifts each char, maps it through a
        // reflectively resolved method, then optionally rotates and reverses the result.
        private fun decodeInquiryText(
            base: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // IntTriple carries index, current and offset between this loop and the reflected
            // calls, which take it as their arguments.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            // The loop body never advances state.index itself. Progress depends on the method
            // invoked with state at the end of each pass.
            while (state.index < length) {
                state.current = chars[state.index].code
                result[state.index] = (base + state.current).toChar()
                val position = state.index
                val ch = result[position]
                val mapped = try {
                    // Uses the method cached under this id, and otherwise resolves one that takes
                    // two Int parameters.
                    var method = MethodLookup.getCachedMethod(590080652)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            448 - View.resolveSize(0, 0),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (TextUtils.indexOf("", "", 0) + 59491).toChar(),
                            -1656254702,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures, so the cause is rethrown to surface the
                    // underlying exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                result[position] = mapped
                try {
                    var method = MethodLookup.getCachedMethod(-490233314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.resolveMethod(
                            android.os.Process.getGidForName("") + 509,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2,
                            (22440 - TextUtils.indexOf("", '0')).toChar(),
                            1554761600,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by offset, and offset must not exceed length or arraycopy throws.
            // Example: length 6, offset 2, abcdef becomes cdefab. The first copy puts ab at
            // positions 4 and 5, and the second puts cdef at 0 to 3.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills reversed from the tail. As in the first loop, state.index only moves
                    // through the reflected call below.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodLookup.getCachedMethod(-490233314)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val length = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolveMethod(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 507,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                (22441 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                                1554761600,
                                false,
                                buildName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Replaces result so the string built next uses the reversed order.
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method from NAME_BYTES.
        private fun buildName(s: Short, b: Byte, s1: Short): String {
            val bytes = NAME_BYTES
            var value = 99 - b
            // pos starts 4 bytes past s*4 in the table, and last fixes the output at 1 - s1*4
            // bytes. When s1 is 0 only one byte is written, and the table is never read.
            var pos = s * 4 + 4
            val last = 0 - s1 * 4
            val out = ByteArray(1 + last)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to high Latin-1 codes rather than negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                i++
                value += bytes[pos]
                pos++
            }
        }
    }

}
