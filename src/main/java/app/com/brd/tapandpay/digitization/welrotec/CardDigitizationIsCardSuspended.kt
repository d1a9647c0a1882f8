/*
 * Reports through a suspend callback whether a stored digital card, matched on the last four
 * digits of a given number, is in a state equal to a string produced at runtime by a private
 * decoder. invoke scans CardDigitization.digitalCards, and on a match compares the card's status
 * state with the decoded text, then passes the result to onSuccess. The decoder runs each pair of
 * characters through sixteen rounds, where each half-update is done by a method obtained from
 * MethodLookup, and it calls a second looked-up method on a shared CounterHolder after each pair.
 * The companion's counters are mutable state shared by every instance and are updated as the code
 * runs.
 */
package app.com.brd.tapandpay.digitization.welrotec

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.tapandpay.models.DigitalCard
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import app.reflect.CounterHolder
import reflect.MethodLookup
import kotlin.text.takeLast

/**
 * Implements a suspend function type that takes a CoroutineScope, so an instance can be passed
 * wherever such a block is expected and run inside a coroutine.
 */
internal class CardDigitizationIsCardSuspended(
    private val cardNumber: String,
    private val onSuccess: suspend (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * If the card list is empty or no card matches, onSuccess is never called, so callers get no
     * answer rather than false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (CardDigitization.digitalCards.isNotEmpty()) {
            val check = flowCounterB + 101
            // The counter stays below 128 because of the modulo; for example, flowCounterB = 1
            // gives check = 102, so flowCounterA becomes 102 and the even branch runs.
            flowCounterA = check % 128
            val number: String
            val cards: Iterator<DigitalCard>
            if (check % 2 != 0) {
                val digitalCards: Iterable<DigitalCard> = CardDigitization.digitalCards
                number = cardNumber
                cards = digitalCards.iterator()
                val unreachable = 69 / 0
            } else {
                val digitalCards: Iterable<DigitalCard> = CardDigitization.digitalCards
                number = cardNumber
                cards = digitalCards.iterator()
            }
            var found: DigitalCard?
            // Find the first card whose last four digits match the requested card number
            while (true) {
                // Running out of cards sets found to null, which later skips the callback.
                if (!cards.hasNext()) {
                    val miss = flowCounterB + 21
                    flowCounterA = miss % 128
                    if (miss % 2 != 0) {
                        val filler = 4 / 3
                    }
                    found = null
                    break
                }
                found = cards.next()
                // takeLast(4) returns the whole string when the number has fewer than four
                // characters; for "4000123412341234" it compares against "1234".
                if (found.details.lastFourDigits == number.takeLast(4)) {
                    val hit = flowCounterA + 97
                    flowCounterB = hit % 128
                    break
                }
            }
            // Copying into a local val lets the compiler smart-cast it to non-null after the
            // check.
            val card = found
            if (card != null) {
                val step = flowCounterA + 87
                flowCounterB = step % 128
                val state = card.status.state.toString()
                val length = 9 - Color.blue(0)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                // decrypt writes its decoded string into out[0], which is then compared by value;
                // intern() does not change the result of ==.
                decrypt(length, encoded, out)
                onSuccess(state == (out[0] as String).intern())
            }
        }
    }

    private companion object {
        private val nameOffsets = byteArrayOf()
        private const val NAME_BASE = 66
        private const val ROUND_MASK = 0x6ca76092893fc2dL
        /**
         * These counters are written by decrypt on every pair and every round.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 1
        /**
         * The four Char fields are keys fed into each round of decrypt.
         */
        private var secondRoundKey: Char = '\u2e6f'
        private var secondMixKey: Char = '\u4523'
        private var firstRoundKey: Char = '\u0081'
        private var firstMixKey: Char = '\uf914'

        // Decodes an obfuscated character array in pairs; each round is delegated to reflectively resolved helpers
        @JvmStatic
        private fun decrypt(length: Int, encoded: CharArray, result: Array<Any?>) {
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val block = CharArray(2)
            // holder.index is changed only by the reflected call that receives holder, so the loop
            // ends only if that call moves the index forward.
            while (holder.index < encoded.size) {
                val outerStep = decodeCounterB + 7
                decodeCounterA = outerStep % 128
                block[0] = encoded[holder.index]
                block[1] = encoded[holder.index + 1]
                // sum starts at 58224 and drops by 40503 each round, giving 17721 after the first
                // round and -22782 after the second.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val innerStep = decodeCounterA + 33
                    decodeCounterB = innerStep % 128
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with the round sum and with a key char taken from
                    // firstRoundKey XOR ROUND_MASK, cut to 16 bits by toChar.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val leftKey = firstMixKey
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, leftKey.code)
                        // The method is fetched from the cache by its integer key, and it is
                        // resolved only on a cache miss; the second half-update uses the same key
                        // and signature.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val offset = 392 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val count = 10 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val tag = (KeyEvent.keyCodeFromString("") + 52783).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                offset, count, tag, 742145991, false,
                                lookupName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception, so the cause is rethrown to
                        // surface the helper's own error.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left is updated, so the second
                    // half-update works from the new right value.
                    block[1] = newRight
                    val nextLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val rightKey = secondMixKey
                    val newLeft = try {
                        val args = arrayOf<Any?>(nextLeft.code, mixedRight, shiftedRight, rightKey.code)
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val offset = 392 - View.MeasureSpec.getSize(0)
                            val count = 9 - TextUtils.indexOf("", '0', 0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val tag = (52783 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                offset, count, tag, 742145991, false,
                                lookupName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // After the left half is stored, both halves carry into the next of the
                    // sixteen rounds.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written at the same positions it was read from, so decoded keeps the
                // order of encoded.
                decoded[holder.index] = block[0]
                decoded[holder.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    // A second helper with two Object parameters is looked up the same way; holder
                    // is passed as both arguments.
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        val offset = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 407
                        val friction = ViewConfiguration.getScrollFriction()
                        val count = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 5
                        val tag = View.MeasureSpec.getSize(0).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            offset, count, tag, -1971867332, false,
                            lookupName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tailStep = decodeCounterB + 5
                decodeCounterA = tailStep % 128
                if (tailStep % 2 != 0) {
                    val filler = 5 / 5
                }
            }
            // Only the first length characters of the decoded array form the result.
            result[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved helper from the offset table
        @JvmStatic
        private fun lookupName(base: Short, offset: Int, seed: Short): String {
            // Every call here passes base 0, so size is 1 and the loop writes one byte and returns
            // before reading the table.
            val size = base * 3 + 1
            var position = offset + 4
            var value = 121 - seed * 3
            val source = nameOffsets
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has size
                    // characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = source[position] + value
            }
        }
    }
}
