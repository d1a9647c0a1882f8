/*
 * Wraps the fragment's navigateBack extension as a zero-argument function reference bound to a
 * receiver, so invoking it navigates back from the aggregator pay bill screen. The owner class is
 * loaded by name when the reference is built. Its function name and signature come from
 * decryptString, which turns pairs of packed ints into characters with a sixteen-round Feistel
 * loop whose keys and round function come from reflectively loaded helpers. The companion's
 * counters are shared static state that invoke and the decrypt loop advance modulo 128 on every
 * step.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import guard.CipherState
import guard.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Arity 0 matches Function0. The receiver must be an AggregatorPayBillFragment, because
 * invokeNavigateBack casts it and any other type fails with ClassCastException only when invoked.
 * Class.forName fails at construction if the owner class is absent.
 */
internal class AggregatorPayBillOnBackPress(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeFunctionName(),
    decodeFunctionSignature(),
    9
), Function0<Any?> {

    /**
     * Delegates to invokeNavigateBack, updating stepA before the call and stepB after it.
     */
    override fun invoke() {
        val entry = stepB + 17
        stepA = entry % 128
        invokeNavigateBack()
        val exit = stepA + 21
        stepB = exit % 128
    }

    fun invokeNavigateBack() {
        val step = stepA + 117
        stepB = step % 128
        (receiver as AggregatorPayBillFragment).navigateBack()
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Byte table that decodeText walks as successive deltas subtracted from a running value.
         */
        private val encodedBytes = ByteArray(0)
        private val cipherSeed = 141
        private var counterA = 0
        private var counterB = 1
        private var stepA = 0
        private var stepB = 1
        /**
         * Key words passed through the reflective transform to build the round schedule. When data
         * is non-empty, decryptString reads schedule entries up to index 17: sixteen round keys
         * plus two final whitening keys.
         */
        private var keyData = IntArray(0)

        /**
         * Decrypts into a one-slot out array and interns the result, which becomes the reference's
         * function name.
         */
        private fun decodeFunctionName(): String {
            val out = arrayOfNulls<Any>(1)
            decryptString(12 - KeyEvent.keyCodeFromString(""), intArrayOf(), out)
            return (out[0] as String).intern()
        }

        /**
         * Same path as decodeFunctionName, but the result becomes the reference's JVM signature.
         */
        private fun decodeFunctionSignature(): String {
            val out = arrayOfNulls<Any>(1)
            decryptString(69 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(), out)
            return (out[0] as String).intern()
        }

        // Decrypts the packed block data two ints at a time with a 16-round Feistel cipher;
        // the key schedule and round helpers are resolved reflectively by the protection runtime.
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // Holds the block position and the left and right halves; the reflective round and
            // advance helpers receive this object and work on it directly.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the final String(chars, 0, length) throws
            // unless length is at most data.size * 2.
            val chars = CharArray(data.size * 2)

            var keys = keyData
            val firstStep = counterA + 43
            counterB = firstStep % 128
            // First pass: every key word goes through a method fetched from ReflectionCache by id
            // and loaded only on a cache miss. Only the size of this pass's output feeds keyCount.
            val transformedKeys = IntArray(keys.size)
            for (index in keys.indices) {
                val value: Int
                try {
                    val args = arrayOf<Any?>(keys[index])
                    var method = ReflectionCache.findCached(-642622809)
                    if (method == null) {
                        val seed = (cipherSeed and 3).toByte()
                        val offset = (seed - 1).toByte()
                        method = ReflectionCache.loadMethod(
                            TextUtils.lastIndexOf("", '0') + 512,
                            ExpandableListView.getPackedPositionType(0L) + 3,
                            (View.resolveSize(0, 0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeText(seed.toInt(), offset, offset.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                transformedKeys[index] = value
            }
            keys = transformedKeys

            val keyCount = keys.size
            val schedule = IntArray(keyCount)
            var source = keyData
            val secondStep = counterB + 9
            counterA = secondStep % 128
            val decodedKeys = IntArray(source.size)
            // Second pass over keyData. If secondStep is odd, index 0 is skipped and stays zero;
            // for example, counterB 0 gives secondStep 9, which is odd, so the pass starts at 1.
            val start = if (secondStep % 2 != 0) 1 else 0
            for (index in start until source.size) {
                val value: Int
                try {
                    val args = arrayOf<Any?>(source[index])
                    var method = ReflectionCache.findCached(-642622809)
                    if (method == null) {
                        val seed = (cipherSeed and 3).toByte()
                        val offset = (seed - 1).toByte()
                        method = ReflectionCache.loadMethod(
                            ExpandableListView.getPackedPositionGroup(0L) + 511,
                            2 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeText(seed.toInt(), offset, offset.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedKeys[index] = value
            }
            source = decodedKeys
            // Copies keyCount transformed words into the schedule that the rounds read.
            System.arraycopy(source, 0, schedule, 0, keyCount)

            state.position = 0
            var step = counterB + 105
            while (true) {
                counterA = step % 128
                // The loop ends once position reaches data.size; out[0] then receives only the
                // first length chars.
                if (state.position >= data.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                val blockStep = counterA + 59
                counterB = blockStep % 128
                // Splits two ints into four 16-bit chars. Since toChar keeps the low 16 bits, the
                // sign fill from shr does not matter. data.size must be even, or data[position +
                // 1] is out of range.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                // Rebuilds each 32-bit half from its chars; for example, chars 0x0001 and 0x0002
                // give (1 shl 16) + 2 = 0x00010002, the original int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // CipherState.scheduleKeys is applied to the schedule before each block's rounds
                // and again after the block is produced.
                CipherState.scheduleKeys(schedule)
                // Each round XORs left with its round key, passes it through CipherState.mix, and
                // lets the reflective round function produce the new right while the old right
                // moves to left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.mix(state.left)
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionCache.findCached(1115630962)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed: Byte = 0
                            method = ReflectionCache.loadMethod(
                                TextUtils.indexOf("", '0') + 536,
                                3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                View.combineMeasuredStates(0, 0).toChar(),
                                -65845012,
                                false,
                                decodeText(seed.toInt(), seed, seed.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the swap from the last round, then whitens the halves with the last two
                // schedule entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // Splits the halves back into four chars; ushr and toChar keep exactly the upper
                // and lower 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.scheduleKeys(schedule)
                // Writes four chars starting at position * 2, matching ints position and position
                // + 1. This lines up only if the advance step moves position by two ints per
                // block.
                chars[state.position * 2] = block[0]
                chars[state.position * 2 + 1] = block[1]
                chars[state.position * 2 + 2] = block[2]
                chars[state.position * 2 + 3] = block[3]
                // Advances the state to the next block
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.findCached(-286704317)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        method = ReflectionCache.loadMethod(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 23,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Recomputes the counter step that the loop top stores into counterA.
                step = counterB + 97
            }
        }

        /**
         * Builds count * 3 + 1 bytes. It starts from 101 - base and subtracts successive table
         * bytes read from index 4 - start * 3; for example, count 2 gives limit 6, so seven bytes
         * are emitted and six table entries are read.
         */
        private fun decodeText(base: Int, start: Byte, count: Short): String {
            val bytes = encodedBytes
            var value = 101 - base
            var index = 4 - start * 3
            val limit = count * 3
            val result = ByteArray(limit + 1)
            var resultIndex = 0
            while (true) {
                result[resultIndex] = value.toByte()
                if (resultIndex == limit) break
                val delta = bytes[index]
                resultIndex++
                index++
                value -= delta
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals limit +
            // 1.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
