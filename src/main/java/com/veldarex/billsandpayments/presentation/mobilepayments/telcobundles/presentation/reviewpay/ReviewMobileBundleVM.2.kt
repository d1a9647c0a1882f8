/*
 * Guards the pay step of a bundle review: when the temporary account balance is below the selected
 * package's LOAD amount, an error message event is sent, otherwise callPayBill runs. The error
 * text is rebuilt at call time by PayMessageDecoder, and the companion's decodeString rebuilds
 * texts the same way from a char array. Both decoders ask MethodLookup.cached for a method by
 * numeric id, fall back to MethodLookup.resolve when it returns null, and invoke the method
 * reflectively as static. Reflection failures are rethrown as their cause, so the error raised
 * inside the resolved method surfaces instead of the wrapper.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import decoder.MethodLookup
import app.reflect.CharPermuter
import app.reflect.IntPair

class ReviewMobileBundleVM : BaseViewModel() {

    fun onProceedToPayClicked() = vmScopeLaunch {
        val account = TempAccount.getAccount()
        val balance = account!!.balance.toDouble()
        val billAmount = _bundlePayment.value?.packagesModel?.LOAD

        // The amount goes through its string form and trimDot before parsing, and only a bill
        // strictly greater than the balance is refused, so an amount equal to the balance proceeds
        // to payment.
        if (billAmount.toString().trimDot().toDouble() > balance) {
            // makeMeasureSpec(0, 0) yields 0, so the decoder gets an offset of 127; the decoded
            // text is interned, so repeated failures share one pooled String instance.
            _reviewPayBillEventsChannel.send(
                ReviewPayBillEvent.ShowErrorMessage(
                    PayMessageDecoder.decode(
                        byteArrayOf(), null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null
                    ).intern()
                )
            )
        } else {
            // Reached only when the balance covers the amount.
            callPayBill()
        }
    }

    // Decodes the texts of the pay-on-proceed flow through runtime-resolved transforms.
    private object PayMessageDecoder {
        private val lookupBytes = byteArrayOf()
        private val charset = charArrayOf()
        /**
         * Passed to a resolved method whose Int result is the shift subtracted from every output
         * character.
         */
        private const val key = 2083946315
        private const val useChars = true
        private const val useBytes = true

        fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            val state = IntPair()
            // The source array is replaced once it has been remapped, so every later index reads
            // mapped characters rather than the raw charset.
            var source = charset
            // Every character of the charset is remapped before use.
            val mapped = CharArray(source.size)
            for (index in source.indices) {
                try {
                    // The cache is asked on every character, and resolve runs only when it returns
                    // null.
                    var method = MethodLookup.cached(884647761)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 48,
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    mapped[index] = (method as Method).invoke(null, source[index].code) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps errors thrown by the target, so the cause is
                    // rethrown to keep the original exception type for callers.
                    throw e.cause ?: e
                }
            }
            source = mapped

            val shift: Int
            try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        View.MeasureSpec.getSize(0) + 535,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2,
                        (Color.rgb(0, 0, 0) + 16777216).toChar(), 1592218633, false,
                        lookupName(b, b1, b1 - 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // The shift is computed once per decode call, after the remap, and applies equally
                // to every position.
                shift = (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read back to front, so for three bytes result[0] comes from
                    // bytes[2] and result[2] from bytes[0]; with offset 127 a byte of -127 selects
                    // source[0] and a byte of 0 selects source[127].
                    result[state.index] = source[bytes[state.length - 1 - state.index] + offset] - shift
                    // The loop body never increments state.index itself, so it ends only through
                    // the update the resolved method makes to state.
                    advance(state) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        MethodLookup.resolve(
                            296 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (1 - nanos.compareTo(0L)).toChar(), 2069550276, false,
                            lookupName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(result)
            }

            if (useChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = source[chars[state.length - 1 - state.index].code - offset] - shift
                    advance(state) {
                        MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 296,
                            6 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 2069550276, false,
                            lookupName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(result)
            }

            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = source[ints[state.length - 1 - state.index] - offset] - shift
                state.index++
            }
            return String(result)
        }

        // Moves the decoding position on through a runtime-resolved method.
        private inline fun advance(state: IntPair, resolve: () -> Any) {
            // Shared by both char-producing loops, which differ only in how they resolve the
            // method when the cache is empty.
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    method = resolve()
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of b * 2 + 1 characters: the first is b1 * 4 + 112, and each following
         * one adds the next lookupBytes entry, read from position i + 5 onward, to the previous
         * value.
         */
        private fun lookupName(b: Byte, b1: Byte, i: Int): String {
            val source = lookupBytes
            var value = b1 * 4 + 112
            var position = i + 4
            val last = b * 2
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                // When b is 0 the array holds one slot, so the method returns after storing the
                // first value and never reads lookupBytes.
                if (index == last) {
                    // Each byte is masked to 0..255 so negative bytes become single Latin-1
                    // characters instead of sign-extended codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                index++
                value += step
            }
        }
    }

    companion object {
        /**
         * XORed with a fixed constant to seed the permutation, and also passed unchanged to the
         * per-character decode method.
         */
        private var stringKey: Long = 0L

        // Decodes a text whose first four characters hold the key material.
        private fun decodeString(offset: Int, chars: CharArray): String {
            val state = CharPermuter()
            // The permuted buffer is decoded in place; its first four characters act as a
            // repeating XOR mask and are dropped from the result.
            val buffer = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            state.index = 4
            while (state.index < buffer.size) {
                // keyIndex counts from zero over the payload, so buffer index 6 gets keyIndex 2
                // and is XORed with buffer[2].
                state.keyIndex = state.index - 4
                // The position is captured before the calls below, because the second resolved
                // method receives state and may move state.index before the decoded character is
                // stored.
                val index = state.index
                val value = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                val key = stringKey
                val decoded: Char
                try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            106 - TextUtils.indexOf("", ""),
                            Color.blue(0) + 6,
                            (53785 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 1294041955, false,
                            decodeLookupName(b.toShort(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The decode method receives the masked character code, its payload position
                    // and the key, all widened to Long, and returns the plain character.
                    decoded = (method as Method).invoke(null, value, keyIndex, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back in place is safe for later steps because the mask only ever reads
                // buffer[0..3], which this loop never overwrites.
                buffer[index] = decoded
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 60,
                            7 - threadTime.compareTo(-1L),
                            (43250 - zoomTimeout.compareTo(0L)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four mask characters, so a buffer of length n yields a text of n - 4
            // characters.
            return String(buffer, 4, buffer.size - 4)
        }
    }
}
