/*
 * Holds a view model for confirming a bundle payee, plus a companion routine that rebuilds strings
 * from encoded character arrays. reviewBill starts callAddBillCompanies with the entered OTP in
 * viewModelScope and returns that Job so the caller can track or cancel it. onResendOtp requests a
 * fresh OTP through callGenerateOTPForAddition(false). Both methods also update the shared
 * companion counters flowSeed and flowState, each kept below 128 by taking the remainder.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

class AddBundlePayeeConfirmVM(
) : BaseViewModel() {

    /**
     * Returns the Job rather than suspending, so the OTP request runs on the view model's
     * lifecycle scope and is cancelled when the view model is cleared.
     */
    fun reviewBill(otp: String): Job {
        val job = viewModelScope.launch {
            callAddBillCompanies(otp)
        }
        val seed = flowSeed + 31
        flowState = seed % 128
        if (seed % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    /**  generate OTP for resend on OTP screen requirement  */
    fun onResendOtp() {
        // The counter is reduced modulo 128, so for example a flowState of 100 gives a seed of 151
        // and stores 23 in flowSeed.
        val seed = flowState + 51
        flowSeed = seed % 128
        val parity = seed % 2
        // The false argument is passed on to callGenerateOTPForAddition when the OTP is resent
        // from the OTP screen.
        callGenerateOTPForAddition(false)
        val next = flowState + 15
        flowSeed = next % 128
        if (next % 2 != 0) {
            val unused = 32 / 0
        }
    }

    companion object {
        /**
         * The byte array and keyMask are inputs to decodeString when a helper method has to be
         * resolved, and charKey is passed to the per-character helper on every call.
         */
        private val keyBytes = byteArrayOf()
        private val keyMask: Int
        private var decodeSeed = 0
        private var decodeState = 0
        private var flowSeed = 0
        private var flowState = 0
        private var charKey = 0

        // Decodes an encoded character array through reflectively resolved helpers and stores the result in out[0].
        private fun decodeChars(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // The same state object is handed to the reflective helpers, so its index, current and
            // shift fields carry the loop position between this routine and those helpers.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index].code
                // The offset is added to each source code before the helper sees it; for example,
                // a source code of 65 with an offset of 3 gives the character with code 68.
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val c = chars[position]
                val key = charKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The lookup tries a cache keyed by a fixed id first and only resolves the
                    // method through MethodLookup.resolve on a miss, so later characters reuse the
                    // same Method.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val first = 448 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                        val third = (59490 - Process.getGidForName("")).toChar()
                        val b = (keyMask and 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, -1656254702, false, decodeString(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in an InvocationTargetException, so
                    // rethrowing its cause makes callers see the helper's own exception rather
                    // than the wrapper.
                    throw e.cause ?: e
                }
                // The character produced by the helper from the shifted code and charKey replaces
                // the shifted character at the same position.
                chars[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val first = 508 - Color.green(0)
                        val second = 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val third = (TextUtils.getOffsetBefore("", 0) + 22441).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.resolve(
                            first, second, third, 1554761600, false, decodeString(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation shifts the text left by that many places; for example, "abcde"
            // with rotation 2 becomes "cdeab". If rotation is larger than length, the array copies
            // throw IndexOutOfBoundsException.
            if (rotation > 0) {
                val seed = decodeSeed + 79
                decodeState = seed % 128
                val parity = seed % 2
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first rotation characters of the copy move to the end of the array.
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                // The remaining characters move to the front, which completes the left rotation.
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val seed = decodeSeed + 119
                    decodeState = seed % 128
                    if (seed % 2 == 0) {
                        reversed[state.index] = chars[length / state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.cached(-490233314)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 508
                                val second = TextUtils.indexOf("", '0', 0) + 4
                                val third = (22441 - View.MeasureSpec.getSize(0)).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = MethodLookup.resolve(
                                    first, second, third, 1554761600, false, decodeString(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Each position takes its mirror from the other end; for example, with
                        // length 4, index 0 reads chars[3].
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.cached(-490233314)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = 508 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val second = TextUtils.indexOf("", '0', 0, 0) + 4
                                val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22441).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = MethodLookup.resolve(
                                    first, second, third, 1554761600, false, decodeString(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed array replaces chars, so the string built below is taken from the
                // reversed order.
                chars = reversed
            }
            val decoded = String(chars)
            val seed = decodeSeed + 117
            decodeState = seed % 128
            if (seed % 2 == 0) {
                val unused = 52 / 0
                out[0] = decoded
                return
            }
            // The result is returned through out[0] rather than a return value, so callers must
            // pass an array with at least one slot.
            out[0] = decoded
        }
    }
}
