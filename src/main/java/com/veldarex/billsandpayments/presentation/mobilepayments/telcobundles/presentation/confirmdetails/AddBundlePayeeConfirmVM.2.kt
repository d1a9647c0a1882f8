/*
 * Requests an OTP for adding a bundle payee and reports the outcome through loader and event calls
 * inherited from BaseViewModel. callGenerateOTPForAddition fills the request from the current
 * bundle payment, uses strings built by decodeString where a value is fixed or missing, and
 * branches on the repository Result. decodeString turns a char array into text by running each
 * pair of chars through sixteen rounds of mixing. Two steps of each round are done by a Method
 * fetched through MethodLookup by a numeric id, and lookupName builds the name passed to that
 * lookup.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.viewModelScope
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.launch

class AddBundlePayeeConfirmVM(
    val repoOTP: OTPRepo,
) : BaseViewModel() {

    /**
     * Runs in viewModelScope, so the request is cancelled with the view model. Passing false for
     * sendEvent suppresses only the success event; errors are still reported.
     */
    fun callGenerateOTPForAddition(sendEvent: Boolean = true) =
            viewModelScope.launch {
                showLoader()
                // This fallback is used only when no payment model is loaded. The length
                // expression comes to 2 whenever the fling velocity fits in 16 bits.
                val accessKeyFallback = decodeString(
                    2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    charArrayOf('\ua025', '\u973b')
                ).intern()
                // The consume number and TT_ID default to an empty string when the bundle payment
                // is null, and TT_ID is turned into text before trimDot runs on it.
                when (
                    val result = repoOTP.generateOTPForAddition(
                        _bundlePayment.value?.consumeNumber ?: "",
                        _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY ?: accessKeyFallback,
                        decodeString(11 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                        decodeString(3 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern(),
                        "",
                        _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY
                            ?: decodeString(
                                2 - (ViewConfiguration.getScrollBarSize() shr 8),
                                charArrayOf('\ua025', '\u973b')
                            ).intern(),
                        decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 9, charArrayOf()).intern(),
                        (_bundlePayment.value?.paymentModel?.TT_ID?.toString() ?: "").trimDot()
                    )
                ) {
                    is Result.Success ->
                        with(result.data) {
                            // hideLoader is called only in the Success branch; the Error branch
                            // calls sendErrorEvent alone.
                            hideLoader()
                            // A Success result can still carry a failed response, in which case
                            // strReturnMessage is sent as the error.
                            if (response.isSuccessful) {
                                if (sendEvent) sendOtpGeneratedEvent()
                            } else sendErrorEvent(strReturnMessage)
                        }

                    is Result.Error ->
                        with(result.error) {
                            // The Result's error object itself is passed on, not a message string.
                            sendErrorEvent(this)
                        }
                }
            }

}

/**
 * The two shift keys go through roundKey before use, while the two round keys are passed to the
 * fetched method as raw codes.
 */
private const val FIRST_SHIFT_KEY = '\u53f1'
private const val FIRST_ROUND_KEY = '\ufc99'
private const val SECOND_SHIFT_KEY = '\u62f2'
private const val SECOND_ROUND_KEY = '\ue591'

/**
 * Both lookupName call sites pass 0 as second, so this array is never read.
 */
private val LOOKUP_NAME_BYTES = byteArrayOf()

// Only the low 16 bits of the masked key take part in a round.
private fun roundKey(key: Char): Int =
        (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

// Decodes an obfuscated string: each pair of chars goes through 16 rounds of reflective mixing.
private fun decodeString(length: Int, data: CharArray): String {
    // state.index points at the first char of the current pair.
    val state = CounterHolder()
    val out = CharArray(data.size)
    state.index = 0
    val pair = CharArray(2)
    // data is read two chars at a time, so its size is expected to be even.
    while (state.index < data.size) {
        pair[0] = data[state.index]
        pair[1] = data[state.index + 1]
        // sum starts at 58224 and drops by 40503 after each round, giving 17721 in the second
        // round, so every round mixes in a different value.
        var sum = 58224
        for (round in 0 until 16) {
            val right = pair[1]
            val left = pair[0]
            val mixedLeft = (left.code + sum) xor ((left.code shl 4) + roundKey(FIRST_SHIFT_KEY))
            val shiftedLeft = left.code ushr 5
            val newRight = try {
                // The id is tried in the cache first, and resolve runs only when that returns
                // null. The arguments to resolve evaluate to 392, 10 and the char 52783, the same
                // values as in the second half-round.
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    method = MethodLookup.resolve(
                        Gravity.getAbsoluteGravity(0, 0) + 392,
                        10 - View.getDefaultSize(0, 0),
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 52783).toChar(),
                        742145991,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps what the target threw, so the cause is rethrown when
                // present.
                throw e.cause ?: e
            }
            // The new right half must be stored before the second half-round, which mixes newRight
            // into the left half.
            pair[1] = newRight
            val oldLeft = pair[0]
            val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + roundKey(SECOND_SHIFT_KEY))
            val shiftedRight = newRight.code ushr 5
            val newLeft = try {
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    method = MethodLookup.resolve(
                        392 - Color.red(0),
                        10 - View.MeasureSpec.getSize(0),
                        (52783 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        742145991,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newLeft
            sum -= 40503
        }
        // The finished pair is written back to the same positions it was read from.
        out[state.index] = pair[0]
        out[state.index + 1] = pair[1]
        // The loop relies on this call to move state.index on to the next pair.
        try {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
                // The arguments come to 408, 6 and the char 0 while the elapsed clocks are
                // positive, which they are on a running device.
                method = MethodLookup.resolve(
                    SystemClock.elapsedRealtime().sign + 407,
                    6 - TextUtils.getOffsetAfter("", 0),
                    (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                    -1971867332,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length must not exceed data.size, because only the first length chars of out are kept.
    return String(out, 0, length)
}

/**
 * The result has 1 - 2*second chars, and the first byte is 121 - 3*third. Each later byte adds the
 * LOOKUP_NAME_BYTES entry at index 4 - 2*first and onward.
 */
private fun lookupName(first: Int, second: Int, third: Int): String {
    val doubledSecond = second * 2
    var position = 3 - first * 2
    var value = 121 - third * 3
    val bytes = ByteArray(1 - doubledSecond)
    val last = 0 - doubledSecond
    var index = -1
    while (true) {
        index++
        bytes[index] = value.toByte()
        // With second = 0, last is 0, so the loop returns a one-char string right after writing
        // its first byte.
        if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value += LOOKUP_NAME_BYTES[position]
    }
}
