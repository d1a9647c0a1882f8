/*
 * Adapts the fragment's back navigation into a no-argument function: invoking it casts the bound
 * receiver to AggregatorReviewPaymentsFragment and calls navigateBack. The name and signature
 * given to AdaptedFunctionReference come from decodeInterned, which runs decode on a char array
 * and interns the result. decode works on pairs of chars through sixteen rounds each, with every
 * round's new char returned by a method found through MethodLookup, whose names buildName
 * produces. The companion counters are shared by all instances and advanced on each call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Passes arity 0 and flags 9 to AdaptedFunctionReference together with the owner class and the two
 * decoded names; the receiver given here is the one invokeBack later casts.
 */
internal class OnBackPressAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeInterned(12 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()),
    decodeInterned(KeyEvent.keyCodeFromString("") + 70, charArrayOf()),
    9
), Function0<Any?> {

    /**
     * Advances the shared counters around the back call. Example: with altCounterA 0 the step is
     * 111, so altCounterB becomes 111 and parity is 1, taking the else branch.
     */
    override fun invoke() {
        val step = altCounterA + 111
        altCounterB = step % 128
        val parity = step % 2
        invokeBack()
        val unit: Unit
        if (parity == 0) {
            unit = Unit
            val trap = 43 / 0
        } else {
            unit = Unit
        }
        // Continuing the example, invokeBack leaves altCounterB at 111, so nextStep is 232,
        // altCounterA becomes 104 and the final check sees an even value.
        val nextStep = altCounterB + 121
        altCounterA = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 47 / 0
        }
        return unit
    }

    /**
     * The cast needs the bound receiver to be an AggregatorReviewPaymentsFragment, otherwise a
     * ClassCastException is thrown before navigation; both counter writes target altCounterA, so
     * only the second one remains.
     */
    fun invokeBack() {
        val step = altCounterB + 99
        altCounterA = step % 128
        (receiver as AggregatorReviewPaymentsFragment).navigateBack()
        val nextStep = altCounterB + 105
        altCounterA = nextStep % 128
    }

    /**
     * State here is shared by all instances and rewritten on each call to invoke, invokeBack and
     * decode.
     */
    companion object {
        private val encodedData = byteArrayOf()
        private const val KEY_SEED = 75
        private var flowState = 0
        private var flowStateAlt = 1
        private var altCounterA = 0
        private var altCounterB = 1
        private var charKeyA = '\u8e89'
        private var charKeyD = '\u1645'
        private var longKey = '\u7237'
        private var charKeyB = '\ud752'

        /**
         * Interning makes equal decoded results share one String instance.
         */
        private fun decodeInterned(length: Int, input: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decode(length, input, out)
            return (out[0] as String).intern()
        }

        // Deciphers the input two chars at a time; each cipher round runs through reflectively resolved helpers.
        private fun decode(length: Int, input: CharArray, out: Array<Any?>) {
            val counter = CounterHolder()
            val result = CharArray(input.size)
            counter.position = 0
            val block = CharArray(2)
            // Each pass reads two chars, so an odd-sized input makes input[position + 1] go past
            // the end; an empty input skips the loop and yields an empty result.
            while (counter.position < input.size) {
                val step = flowState + 95
                flowStateAlt = step % 128
                block[0] = input[counter.position]
                block[1] = input[counter.position + 1]
                // sum restarts at 58224 for every pair and drops by 40503 after each of the 16
                // rounds, so it is 17721 in the second round and -22782 in the third.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = flowStateAlt + 21
                    flowState = roundStep % 128
                    val high = block[1]
                    val low = block[0]
                    // Mixes the low char with sum and a key char; converting the long xor through
                    // toInt and toChar keeps only its low 16 bits.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (longKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val lowKey = charKeyB
                    val newHigh = try {
                        val args = arrayOf<Any?>(high.code, mixedLow, shiftedLow, lowKey.code)
                        // Looks up the helper under a fixed key first, and builds lookup arguments
                        // and calls findMethod only when nothing is cached.
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            val lookupA = 392 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val lookupB = 10 - (Process.myTid() shr 22)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // Reduces the thread time to its sign, -1, 0 or 1, before subtracting
                            // it from 52784.
                            val lookupC = (52784 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            val nameSeed: Byte = 0
                            val nameByte: Byte = nameSeed
                            method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 742145991, false,
                                    buildName(nameSeed.toInt(), nameByte, nameByte.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause of a reflective failure, so an exception raised
                        // inside the helper surfaces instead of its wrapper.
                        throw e.cause ?: e
                    }
                    // The high half is replaced before the low half is recomputed, so the second
                    // step of the round uses the new high char.
                    block[1] = newHigh
                    val lowAgain = block[0]
                    val mixedHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val highKey = charKeyD
                    val newLow = try {
                        val args = arrayOf<Any?>(lowAgain.code, mixedHigh, shiftedHigh, highKey.code)
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            val lookupA = ((Process.getThreadPriority(0) + 20) shr 6) + 392
                            val lookupB = ((Process.getThreadPriority(0) + 20) shr 6) + 10
                            val lookupC = (52783 - View.getDefaultSize(0, 0)).toChar()
                            val nameSeed: Byte = 0
                            val nameByte: Byte = nameSeed
                            method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 742145991, false,
                                    buildName(nameSeed.toInt(), nameByte, nameByte.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                result[counter.position] = block[0]
                result[counter.position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cachedMethod(874239138)
                    if (method == null) {
                        val lookupA = View.resolveSizeAndState(0, 0, 0) + 408
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val lookupB = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6
                        val lookupC = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val nameSeed: Byte = 0
                        val nameByte = (nameSeed + 1).toByte()
                        method = MethodLookup.findMethod(lookupA, lookupB, lookupC, -1971867332, false,
                                buildName(nameSeed.toInt(), nameByte, (nameByte - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    // Advances the counter's position to the next pair.
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; a length above the input size makes the String
            // constructor throw.
            out[0] = String(result, 0, length)
        }

        /**
         * Produces count * 2 + 1 bytes: the first is seed * 3 + 118, and each next one subtracts
         * the following entry of encodedData, starting at index 4 - offset * 2.
         */
        private fun buildName(count: Int, seed: Byte, offset: Short): String {
            var value = seed * 3 + 118
            val data = encodedData
            val last = count * 2
            var index = 4 - offset * 2
            val bytes = ByteArray(last + 1)
            var position: Int
            if (data == null) {
                position = 0
                index++
                value += -last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // With count 0, as in every call within decode, the loop writes only the starting
                // byte and returns before reading data.
                if (position == last) {
                    // Each byte becomes the char of the same low 8 bits.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data[index]
                position++
                index++
                value += -delta
            }
        }
    }
}
