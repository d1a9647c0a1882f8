/*
 * Submits a mobile top-up bill through the payments repository and reports the outcome to the
 * screen through an event channel. While the call runs a loader is shown, and it is hidden on both
 * success and error. On success the response field is compared with a string built by the nested
 * decoder: a match continues to the scheduling check, and anything else emits the server's return
 * message as an error. The decoder runs each pair of encoded chars through sixteen two-half
 * rounds, and the mixing step of each half is a reflected method fetched from a lookup cache.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException

class ReviewTopUpViewModel(
    val paymentsRepo: PaymentsRepo
) : BaseViewModel() {

    val data: LiveData<TopUpModel>

    /**
     * Runs inside the view-model scope, so the suspend repository call and the channel sends
     * happen off the caller's thread of control. Each non-null assertion on the table fields
     * throws before any request is sent. The id is parsed and truncated, so a value of 12.0 is
     * sent as "12".
     */
    fun addBill(otp: String) = vmScopeLaunch {
        showLoader()

        when (
            val result = paymentsRepo.addBillCompanies(
                _data.table.ttAccessKey!!,
                _data.table.payType!!,
                _data.nick,
                otp,
                _data.accountNumber,
                _data.table.ttId!!.toDouble().toInt().toString()
            )
        ) {
            is Result.Success -> {
                hideLoader()
                // The cast throws ClassCastException if the success payload is not a GenericModel.
                val response = (result.data as GenericModel).response
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // The sign of the packed position becomes -1, 0 or 1, and adding one gives a
                // decode length of 0, 1 or 2. That length never exceeds the two encoded chars.
                val expected = AddBillStrings.decode(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1,
                    charArrayOf('\u8146', '\u2655')
                ).intern()
                // Only an exact string match counts as success; a null response never matches.
                when (response == expected) {
                    true -> {
                        checkIfUserCanSchedule()
                    }

                    else -> {
                        // Error
                        reviewTopUpEventsChannel.send(
                            ReviewTopUpEvents.ShowErrorMessage(
                                (result.data as GenericModel).strReturnMessage.orEmpty()
                            )
                        )
                    }
                }
            }

            is Result.Error -> {
                // The loader is hidden here as well, so a failed call does not leave it showing.
                hideLoader()
                reviewTopUpEventsChannel.send(ReviewTopUpEvents.ShowErrorMessage(result.error))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Decodes the encoded strings used by addBill; each round's mixing step is looked up by reflection.
    private object AddBillStrings {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 175
        private const val FIRST_SHIFT_KEY = '\u37d8'
        private const val SECOND_SHIFT_KEY = '\ud05c'
        private const val FIRST_MIX_KEY = '\u8795'
        private const val SECOND_MIX_KEY = '\u515c'

        /**
         * Decodes the encoded chars two at a time, writing each pair back to the same indices of
         * the output. It then returns only the first length chars.
         */
        fun decode(length: Int, encoded: CharArray): String {
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < encoded.size) {
                var sum = 58224
                pair[0] = encoded[counter.index]
                // Reads two chars per step, so encoded must have an even size, or this index runs
                // past the end.
                pair[1] = encoded[counter.index + 1]
                var round = 0
                // Each round updates the right char from the left one, then updates the left char
                // from the new right one. The running sum feeds both halves.
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left char is added to the sum and XORed with itself shifted left by four
                    // plus a shifted key. That result, the left char shifted right by five and a
                    // key are the inputs the reflected method combines with the right char.
                    val firstMixed = (left.code + sum) xor ((left.code shl 4) + shiftKey(FIRST_SHIFT_KEY))
                    val firstShifted = left.code ushr 5
                    val newRight: Char
                    try {
                        // The method is resolved only when the cache has nothing for this key; the
                        // arguments passed to resolve come from platform calls.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val seed = (NAME_SEED and 1).toByte()
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                393 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 10,
                                (52784 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                742145991,
                                false,
                                methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        newRight = (method as Method).invoke(
                            null, right.code, firstMixed, firstShifted, FIRST_MIX_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the underlying
                        // cause is rethrown instead of the wrapper.
                        rethrowCause(e)
                    }
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    // The same mixing as the first half, but it is driven by the new right char
                    // and uses the second key pair. That makes the left update depend on this
                    // round's result.
                    val secondMixed = (newRight.code + sum) xor ((newRight.code shl 4) + shiftKey(SECOND_SHIFT_KEY))
                    val secondShifted = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        // Uses the same cache key and method signature as the first half-round.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val seed = (NAME_SEED and 1).toByte()
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 392,
                                9 - TextUtils.indexOf("", '0'),
                                (52783 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                742145991,
                                false,
                                methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        newLeft = (method as Method).invoke(
                            null, oldLeft.code, secondMixed, secondShifted, SECOND_MIX_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    pair[0] = newLeft
                    // The sum falls by the same step each round. Starting at 58224, it ends at
                    // 58224 - 16 * 40503 = -589824 after sixteen rounds, which stays within Int
                    // range.
                    sum -= 40503
                    round++
                }
                // Written only after all sixteen rounds, so partial results never reach the
                // output.
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                // Advances the counter to the next pair
                try {
                    // The outer loop ends only because this reflected call changes counter.index.
                    // The counter object is passed as both arguments.
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val seed: Byte = 0
                        val offset = seed
                        method = MethodLookup.resolve(
                            408 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (Process.myPid() shr 22).toChar(),
                            -1971867332,
                            false,
                            methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
            }
            // Chars beyond length are decoded but dropped; a length of 0 yields an empty string.
            return String(decoded, 0, length)
        }

        /**
         * The char code is XORed with a long constant and narrowed to Int and then Char, so only
         * the low 16 bits of the result remain.
         */
        private fun shiftKey(key: Char): Int =
            (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        /**
         * Returns Nothing, so the compiler treats each catch block as ending the path, and
         * newRight and newLeft are definitely assigned after their try blocks.
         */
        private fun rethrowCause(e: Throwable): Nothing {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun methodName(start: Int, offset: Int, count: Int): String {
            // Every call here passes a count of zero, so length is 0 and the loop returns after
            // its first store without reading the source bytes.
            val length = count * 4
            val source = nameBytes
            var value = 121 - start * 3
            var position = 4 - offset * 3
            val out = ByteArray(length + 1)
            var index = 0
            while (true) {
                // Each step stores the running value, then subtracts the next source byte from it.
                out[index] = value.toByte()
                if (index == length) {
                    // The deprecated constructor uses 0 as the high byte, so each output byte
                    // becomes one char from 0 to 255. The array is one longer than length, so the
                    // string has length + 1 chars.
                    return java.lang.String(out, 0).toString()
                }
                val b = source[position]
                index++
                position++
                value = -b + value
            }
        }
    }
}
