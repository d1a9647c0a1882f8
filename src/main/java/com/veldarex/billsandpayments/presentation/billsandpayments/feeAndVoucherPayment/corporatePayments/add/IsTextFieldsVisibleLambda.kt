/*
 * Decides whether text fields are shown from an index and a hide flag, and holds a char decoder
 * driven by a small state holder. The visibility check is a suspend function type whose invoke
 * forwards to invokeSuspend. The decoder works on copies of a seed array and a lookup table. For
 * each encoded char, reflectively resolved methods supply a slot and a target and update the state
 * and the table, and the encoded char is xored with the refreshed seed and the companion's stack
 * fields. decodeName builds string arguments for some of the lookups from encodedBytes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

internal class IsTextFieldsVisibleLambda : suspend (Int, Boolean) -> Boolean {

    override suspend fun invoke(selectedIndex: Int, hideFields: Boolean): Boolean =
        invokeSuspend(selectedIndex, hideFields)

    /**
     * Returns true only for an index other than -1 with the hide flag off: (0, false) gives true,
     * while (-1, false) and (3, true) give false; other negative indexes still count as visible.
     */
    fun invokeSuspend(selectedIndex: Int, hideFields: Boolean): Boolean {
        if (selectedIndex == -1 || hideFields) {
            return false
        }
        return true
    }

    // Stream-style char decoding; the index steps and table updates are resolved
    // and invoked reflectively.
    private fun decryptChars(
        seedChars: CharArray,
        encoded: CharArray,
        xorChar: Char,
        offset: Int,
        table: CharArray,
        output: Array<Any?>
    ) {
        // Holder for position and current, passed to the reflective calls so they can read and
        // change both.
        val state = CharIntHolder()
        // Working copies, so the edits to seeds and lookup leave the caller's arrays unchanged.
        val seeds = seedChars.copyOf()
        val lookup = table.copyOf()
        // Only the first seed is xored with xorChar, and only lookup[2] is shifted by offset.
        seeds[0] = (seeds[0].code xor xorChar.code).toChar()
        lookup[2] = (lookup[2].code + offset).toChar()
        val decoded = CharArray(encoded.size)
        state.position = 0
        // Each pass writes decoded[state.position] and then increments it.
        while (state.position < encoded.size) {
            // slot indexes lookup and target indexes both seeds and lookup, so both results must
            // stay within those arrays.
            val slot = try {
                val args = arrayOf<Any?>(state)
                var method = MethodLookup.cached(-616750766)
                if (method == null) {
                    method = MethodLookup.resolve(
                        TextUtils.indexOf("", '0') + 363,
                        Gravity.getAbsoluteGravity(0, 0) + 6,
                        (48927 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        1699824844,
                        false,
                        decodeName(0, 0, 14),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause lets the exception wrapped by Method.invoke reach the
                // caller.
                throw e.cause ?: e
            }
            val target = try {
                val args = arrayOf<Any?>(state)
                var method = MethodLookup.cached(-2127209001)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60,
                        KeyEvent.normalizeMetaState(0) + 6,
                        (43249 - Color.argb(0, 0, 0, 0)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The seed is picked by position modulo 4, so positions 0 and 4 both use seeds[0].
            val scaledSeed = seeds[state.position % 4].code * 32718
            val slotChar = lookup[slot]
            // This call gets state, the scaled seed and the slot char and returns nothing;
            // seeds[target] is later read from state.current, which this step may set.
            try {
                val args = arrayOf<Any?>(state, scaledSeed, slotChar.code)
                var method = MethodLookup.cached(1900689338)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val first = 374 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    method = MethodLookup.resolve(
                        first,
                        6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (TextUtils.indexOf("", '0', 0, 0) + 58977).toChar(),
                        -819572188,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaledTarget = seeds[target].code * 32718
            val targetChar = lookup[slot]
            val charValue = try {
                val args = arrayOf<Any?>(scaledTarget, targetChar.code)
                var method = MethodLookup.cached(622277679)
                if (method == null) {
                    val first = 448 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val second = 6 - TextUtils.indexOf("", "")
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val third = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 59491).toChar()
                    method = MethodLookup.resolve(
                        first,
                        second,
                        third,
                        -1686416975,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back to lookup and seeds makes each later char depend on the earlier ones.
            lookup[target] = charValue
            seeds[target] = state.current
            // The encoded char is xored with the new seed and with terms built from the three
            // stack fields, then cut to 16 bits by toInt().toChar().
            decoded[state.position] = ((encoded[state.position].code xor seeds[target].code).toLong()
                    xor (stackLong xor 0x44faa26c9055767dL)
                    xor (stackInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (stackChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.position++
        }
        // decoded holds one char per encoded char, so the string length equals encoded.size.
        output[0] = String(decoded)
    }

    private companion object {

        /**
         * stackLong, stackInt and stackChar are vars that enter every decoded char, so changing
         * any of them changes the output.
         */
        @JvmStatic
        private var stackLong: Long = 4970463725918451325L

        @JvmStatic
        private var stackInt: Int = 370162443

        @JvmStatic
        private var stackChar: Char = '\u767d'

        /**
         * Byte steps read by decodeName.
         */
        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()

        @JvmStatic
        private val constantBlockSize: Int = 240

        // Builds a name by accumulating negated byte deltas from encodedBytes.
        @JvmStatic
        private fun decodeName(indexSeed: Byte, lengthSeed: Short, valueSeed: Byte): String {
            // Size shrinks as lengthSeed grows: 0 gives 1 and -1 gives 4, while any positive
            // lengthSeed gives a negative size and ByteArray throws.
            val size = 1 - lengthSeed * 3
            var index = 3 - indexSeed * 2
            val data = encodedBytes
            var value = valueSeed * 4 + 66
            val bytes = ByteArray(size)
            var position = 0
            if (data == null) {
                value = -value + size
            }
            while (true) {
                // index is raised before each byte, so with indexSeed 0 and size 4 the reads are
                // data[4], data[5] and data[6]; each call shown uses lengthSeed 0, so data is
                // never read.
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Steps are subtracted here, while the decodeName in IsButtonEnableLambda adds
                // them.
                value = -data[index] + value
                position = next
            }
        }
    }
}
