/*
 * Holds a telco company code as a value whose equality and hash depend only on that code, and
 * whose text form places the code between two strings decoded at run time. toString calls the
 * companion's decrypt twice. decrypt passes pairs of chars through 16 rounds of calls to helper
 * methods fetched from MethodLookup, which are loaded on a cache miss under names built by
 * buildMethodName. A third helper runs after each pair and receives the shared CounterHolder.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

data class TelcosModel(
    val telcoCompanyCode: String
) {
    /**
     * Each call decodes the prefix and suffix again, then interns them so that repeated calls
     * share the same String instances.
     */
    override fun toString(): String {
        val prefixLength = Color.red(0) + 29
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixLength, charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(telcoCompanyCode)
        // TextUtils.indexOf finds no '0' in the empty string and returns -1, so suffixLength is 1
        // and only the first of the two decoded chars is appended.
        val suffixLength = -TextUtils.indexOf("", '0', 0)
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(suffixLength, charArrayOf('\ub94f', '\u2dfb'), suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    /**
     * Only telcoCompanyCode is compared, which matches hashCode below, so models with equal codes
     * behave as the same key in maps and sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelcosModel) return false
        return telcoCompanyCode == other.telcoCompanyCode
    }

    override fun hashCode(): Int {
        return telcoCompanyCode.hashCode()
    }

    companion object {
        private val methodNameBytes: ByteArray = byteArrayOf()

        private val keyCharA: Char = '\u3bd9'
        private val keyCharB: Char = '\u484a'
        private val keyCharC: Char = '\u6106'
        private val keyCharD: Char = '\udf8d'

        /**
         * Before each key char is mixed in, it is XORed with this mask and cut to its low 16 bits.
         */
        private const val MIX_MASK: Long = 0x6ca76092893fc2dL

        // Decodes the given chars pairwise in 16 rounds through reflectively loaded helpers
        // and stores the first `length` chars of the result as a String in out[0].
        private fun decrypt(length: Int, input: CharArray, out: Array<Any?>) {
            // The holder's index is the position of the current pair in both input and result, and
            // it is shared with the per-pair helper call.
            val holder = CounterHolder()
            val result = CharArray(input.size)
            holder.index = 0
            val block = CharArray(2)
            // Each pass reads index and index + 1, so the input is expected to have an even
            // length.
            while (holder.index < input.size) {
                block[0] = input[holder.index]
                block[1] = input[holder.index + 1]
                // delta starts at 58224 and drops by 40503 after each round, so each round gets a
                // different value; for example, the second round uses 17721.
                var delta = 58224
                for (round in 0 until 16) {
                    val c2 = block[1]
                    val c1 = block[0]
                    val mixC1 = (keyCharC.code.toLong() xor MIX_MASK).toInt() and 0xFFFF
                    // The new second char comes from the old second char and a key built from the
                    // first char, delta and keyCharC.
                    val keyKbaB: Int = (c1.code + delta) xor ((c1.code shl 4) + mixC1)
                    val keyKbaA: Int = c1.code ushr 5
                    val temp: Char = try {
                        // The helper is taken from the lookup cache, and MethodLookup.load is
                        // called only when the cache returns null.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                elapsed.sign + 391,
                                10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (View.MeasureSpec.getMode(0) + 52783).toChar(),
                                742145991,
                                false,
                                buildMethodName(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, c2.code, keyKbaB, keyKbaA, keyCharD.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    block[1] = temp
                    val first = block[0]
                    val mixA = (keyCharA.code.toLong() xor MIX_MASK).toInt() and 0xFFFF
                    // This half is keyed on the second char just computed, so the two updates in a
                    // round must stay in this order.
                    val keyAbkA: Int = (temp.code + delta) xor ((temp.code shl 4) + mixA)
                    val keyAbkB: Int = temp.code ushr 5
                    val temp2: Char = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 392,
                                ExpandableListView.getPackedPositionGroup(0L) + 10,
                                (uptime.sign + 52782).toChar(),
                                742145991,
                                false,
                                buildMethodName(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, first.code, keyAbkA, keyAbkB, keyCharB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = temp2
                    delta -= 40503
                }
                // After all 16 rounds, the transformed pair is written to the same positions it
                // was read from.
                result[holder.index] = block[0]
                result[holder.index + 1] = block[1]
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                        val zero: Byte = 0
                        method = MethodLookup.load(
                            Process.getGidForName("") + 409,
                            6 - fractionSign,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            -1971867332,
                            false,
                            buildMethodName(zero.toInt(), zero.toShort(), (zero + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which lets the suffix call decode a pair but
            // use just one char.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective lookup name from methodNameBytes.
        private fun buildMethodName(count: Int, offset: Short, seed: Byte): String {
            var index = 3 - offset * 2
            // Both callers pass a count of 0, so size is 1 and the returned name is a single char.
            val size = count * 2 + 1
            val source: ByteArray? = methodNameBytes
            // A seed of 0 gives 118 and a seed of 1 gives 121, so the four-int helper and the
            // two-object helper are loaded under different names.
            var value = seed * 3 + 118
            val bytes = ByteArray(size)
            var pos: Int
            if (source == null) {
                pos = 0
                value = index + -size
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                // When size is 1, the method returns right after the first write, so
                // methodNameBytes is never indexed and can be empty.
                if (++pos == size) {
                    // Each byte is masked with 0xFF, so values above 127 become chars from 128 to
                    // 255 rather than negative codes.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += -source!![index]
            }
        }
    }
}
